/**
 * Command listener of a popup dialog: closes it.
 */
final class CloseDialogAction implements Action
{
   private final Object owner;
   private final Dialog dialog;

   CloseDialogAction(FileBrowserForm owner, PopupDialog dialog)
   {
      this.owner = owner;
      this.dialog = dialog;
   }

   CloseDialogAction(MainWindow owner, Dialog dialog)
   {
      this.owner = owner;
      this.dialog = dialog;
   }

   /**
    * Any command of the popup closes it and shows the screen it covered.
    */
   public final void execute(Event event)
   {
      dialog.dismiss();
   }
}
