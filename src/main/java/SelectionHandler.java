/**
 * Selection listener of the browser's file list.
 */
final class SelectionHandler implements SelectionCallback
{
   private final FileBrowserForm owner;

   SelectionHandler(FileBrowserForm owner)
   {
      this.owner = owner;
   }

   /**
    * The title shows the full path of the entry just picked, the one a choice would hand on.
    */
   public final void execute(Event event)
   {
      owner.setTitle(FileBrowserForm.getCurrentPath(owner) + event.getData());
   }
}
