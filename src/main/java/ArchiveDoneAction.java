final class ArchiveDoneAction implements Action
{
   private final ArchiveDialog owner;

   ArchiveDoneAction(ArchiveDialog owner)
   {
      this.owner = owner;
   }

   /**
    * The files are chosen; every event opens the folder choice of the owner dialog.
    */
   public final void execute(Event event)
   {
      ArchiveDialog.showFolderChoice(owner);
   }
}
