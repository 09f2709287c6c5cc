/**
 * Item listener of the browser's file list.
 */
final class ItemHandler implements ItemListener
{
   private final FileBrowserForm owner;

   ItemHandler(FileBrowserForm owner)
   {
      this.owner = owner;
   }

   /**
    * The list has the focus: the form offers the commands for its entries, by the browsing mode.
    */
   public final void execute(Event event)
   {
      DialogHelper.addCommands(FileBrowserForm.getMode(owner) == 3
         ? new Command[] {FileBrowserForm.getOpenCommand(owner), FileBrowserForm.getDoneCommand(owner),
                          FileBrowserForm.getHomeCommand(owner), FileBrowserForm.getCloseCommand(owner)}
         : new Command[] {FileBrowserForm.getOpenCommand(owner), owner.selectCommand,
                          FileBrowserForm.getNewFolderCommand(owner), FileBrowserForm.getDeleteCommand(owner),
                          FileBrowserForm.getHomeCommand(owner), FileBrowserForm.getCloseCommand(owner)}, owner);
   }
}
