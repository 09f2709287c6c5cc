final class NameListener implements Action
{
   private final ZipArchiver owner;

   NameListener(ZipArchiver owner)
   {
      this.owner = owner;
   }

   /**
    * Keeps the archive name in step with the text typed into the name field.
    */
   public final void execute(Event event)
   {
      owner.archiveName = owner.nameInput.getText();
   }
}
