/**
 * Action of the browser's check items.
 */
final class CheckboxHandler implements Action
{
   private final FileBrowserForm owner;

   CheckboxHandler(FileBrowserForm owner)
   {
      this.owner = owner;
   }

   /**
    * Ticking an entry adds its full path to the selection; clearing the tick removes it.
    */
   public final void execute(Event event)
   {
      String path = FileBrowserForm.getCurrentPath(owner) + ((CheckItem) event.getSource()).getText().trim();
      if (!owner.selected.removeElement(path))
         owner.selected.addElement(path);
   }
}
