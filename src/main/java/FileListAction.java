final class FileListAction implements ItemListener
{
   private final ArchiveDialog owner;

   FileListAction(ArchiveDialog owner)
   {
      this.owner = owner;
   }

   /**
    * The list has the focus or a file of it is chosen: the dialog offers to delete it or to go home.
    */
   public final void execute(Event event)
   {
      Command[] commands = new Command[] { ArchiveDialog.getDeleteButton(owner), ArchiveDialog.getHomeButton(owner) };
      owner.window.setButtons(commands);
      DialogHelper.addCommands(commands, owner);
   }
}
