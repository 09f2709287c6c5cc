/**
 * Forwards each event to ArchiveDialog.showFolderChoice for the dialog given at construction.
 */
final class FolderAction implements Action
{
   private final ArchiveDialog owner;

   FolderAction(ArchiveDialog owner)
   {
      this.owner = owner;
   }

   public final void execute(Event event)
   {
      ArchiveDialog.showFolderChoice(owner);
   }
}
