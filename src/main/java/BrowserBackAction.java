/**
 * Action of the back button of the browser's window.
 */
final class BrowserBackAction implements Action
{
   private final FileBrowserForm owner;

   BrowserBackAction(FileBrowserForm owner)
   {
      this.owner = owner;
   }

   /**
    * Works as the Close command: shows the parent folder, or at the roots the screen before.
    */
   public final void execute(Event event)
   {
      owner.execute(new CommandEvent(FileBrowserForm.getCloseCommand(owner), null, null));
   }
}
