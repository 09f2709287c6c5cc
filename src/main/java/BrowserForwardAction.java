/**
 * Action of the forward button of the browser's window.
 */
final class BrowserForwardAction implements Action
{
   private final FileBrowserForm owner;

   BrowserForwardAction(FileBrowserForm owner)
   {
      this.owner = owner;
   }

   /**
    * Goes on with the choice: the ticked files when sharing, otherwise the selected entry.
    */
   public final void execute(Event event)
   {
      if (FileBrowserForm.getMode(owner) == 3)
         owner.shareSelection();
      else
         FileBrowserForm.confirm(owner);
   }
}
