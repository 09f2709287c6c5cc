/**
 * Up button: the menu panel (help, about, exit, settings) takes the place of the up-button panel.
 */
final class ScrollUpAction implements Action {
    private final MainScreen owner;

    ScrollUpAction(MainScreen owner) {
        this.owner = owner;
    }

    public final void execute(Event event) {
        owner.mainForm.replace(MainScreen.getButtonPanel(owner), MainScreen.getMenuPanel(owner), Theme.screenTransition());
    }
}
