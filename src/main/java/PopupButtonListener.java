/**
 * Item listener of the browser's popup buttons.
 */
final class PopupButtonListener implements ItemListener
{
   private final FileBrowserForm owner;

   PopupButtonListener(FileBrowserForm owner)
   {
      this.owner = owner;
   }

   /**
    * The button that got the focus stays the focused one of its popup, also when the popup is
    * rebuilt after the press (as when a message is shown in it).
    */
   public final void execute(Event event)
   {
      Dialog popup = event.getSource().form();
      if (popup != null && popup.focused != event.getSource())
         popup.setFocused(event.getSource());
   }
}
