/**
 * Back command of the settings frame: shows the window's frame again, in the settings now chosen.
 */
final class SettingsBackListener implements Action {
    private final SettingsScreen settings;

    SettingsBackListener(SettingsScreen settings) {
        this.settings = settings;
    }

    public void execute(Event event) {
        SettingsScreen.getLayout(settings).frame.show();
    }
}
