/**
 * Action of the No button of the browser's delete prompt.
 */
final class DeleteCancelAction implements Action
{
   private final FileBrowserForm owner;
   private final PopupDialog dialog;

   DeleteCancelAction(FileBrowserForm owner, PopupDialog dialog)
   {
      this.owner = owner;
      this.dialog = dialog;
   }

   /**
    * Closes the prompt and deletes nothing.
    */
   public final void execute(Event event)
   {
      dialog.dismiss();
   }
}
