final class ArchiveBackAction implements Action
{
   private final ArchiveDialog owner;

   ArchiveBackAction(ArchiveDialog owner)
   {
      this.owner = owner;
   }

   /**
    * Returns to the browser where the files of the archive were ticked.
    */
   public final void execute(Event event)
   {
      owner.parentFrame.show();
   }
}
