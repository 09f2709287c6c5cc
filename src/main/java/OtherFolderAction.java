final class OtherFolderAction implements Action
{
   private final ArchiveDialog owner;

   OtherFolderAction(ArchiveDialog owner)
   {
      this.owner = owner;
   }

   /**
    * Another folder is chosen: the folder choice then opens the folder browser.
    */
   public final void execute(Event event)
   {
      owner.otherFolder = true;
   }
}
