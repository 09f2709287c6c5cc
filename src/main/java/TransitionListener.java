/**
 * Transitions button of the settings: turns transitions on or off and shows the new state.
 */
final class TransitionListener implements Action {
    private final SettingsScreen settings;
    private final IconButton button;

    TransitionListener(SettingsScreen settings, IconButton button) {
        this.settings = settings;
        this.button = button;
    }

    public void execute(Event event) {
        Settings.enabled = Settings.enabled == 1 ? 0 : 1;
        button.getStyle().setBackground(Settings.enabled == 1 ? 0xFFFFFF : 0);
        button.setLabel(Settings.enabled == 1 ? "On" : "Off");
    }
}
