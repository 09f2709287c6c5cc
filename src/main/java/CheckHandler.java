/**
 * Item listener of the browser's check items.
 */
final class CheckHandler implements ItemListener
{
   private final FileBrowserForm owner;

   CheckHandler(FileBrowserForm owner)
   {
      this.owner = owner;
   }

   /**
    * The focused check item becomes the one Open acts on, and the form offers the commands for
    * ticking files.
    */
   public final void execute(Event event)
   {
      owner.selectedItem = (CheckItem) event.getSource();
      DialogHelper.addCommands(new Command[] {FileBrowserForm.getOpenCommand(owner),
         FileBrowserForm.getDoneCommand(owner), FileBrowserForm.getHomeCommand(owner),
         FileBrowserForm.getCloseCommand(owner)}, owner);
   }
}
