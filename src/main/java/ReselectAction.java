final class ReselectAction implements Action
{
   private final ArchiveDialog owner;

   ReselectAction(ArchiveDialog owner)
   {
      this.owner = owner;
   }

   /**
    * Opens a new browser in the owner's mode, so another file, folder or set of files can be chosen.
    */
   public final void execute(Event event)
   {
      new FileBrowserForm(owner).startBrowse(ArchiveDialog.getMode(owner));
   }
}
