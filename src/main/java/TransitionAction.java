/**
 * Transitions button of the settings: turns transitions off or on and shows the new state.
 */
final class TransitionAction implements Action {
    private final SettingsDialog owner;
    private final Button button;

    TransitionAction(SettingsDialog owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    public void execute(Event event) {
        Settings.enabled = Settings.enabled == 1 ? 0 : 1;
        button.setLabel(Settings.enabled == 1 ? "Вкл" : "Выкл");
    }
}
