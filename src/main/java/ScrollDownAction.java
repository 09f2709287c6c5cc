/**
 * Down button: the up-button panel takes the place of the menu panel again.
 */
final class ScrollDownAction implements Action {
    private final MainScreen owner;

    ScrollDownAction(MainScreen owner) {
        this.owner = owner;
    }

    public final void execute(Event event) {
        owner.mainForm.replace(MainScreen.getMenuPanel(owner), MainScreen.getButtonPanel(owner), Theme.screenTransition());
    }
}
