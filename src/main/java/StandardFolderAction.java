final class StandardFolderAction implements Action
{
   private final ArchiveDialog owner;

   StandardFolderAction(ArchiveDialog owner)
   {
      this.owner = owner;
   }

   /**
    * The standard folder is chosen: the folder choice then works beside the archive or folder.
    */
   public final void execute(Event event)
   {
      owner.otherFolder = false;
   }
}
