/**
 * Action that passes events on to its window.
 */

final class ShowAboutAction implements Action
{
   private final ZipUtilityWindow owner;

   ShowAboutAction(ZipUtilityWindow owner)
   {
      this.owner = owner;
   }

   /**
    * The event's kind is ignored; every event shows the owner's about view.
    */
   public final void execute(Event event)
   {
      ZipUtilityWindow.showAbout(owner);
   }
}
