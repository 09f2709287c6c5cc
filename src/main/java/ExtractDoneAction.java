final class ExtractDoneAction implements Action
{
   private final ArchiveDialog owner;

   ExtractDoneAction(ArchiveDialog owner)
   {
      this.owner = owner;
   }

   /**
    * The archive is chosen; every event opens the folder choice of the owner dialog.
    */
   public final void execute(Event event)
   {
      ArchiveDialog.showFolderChoice(owner);
   }
}
