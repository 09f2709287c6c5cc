/**
 * Back command of the settings frame: shows the window's frame again, in the settings now chosen.
 */
final class BackListener2 implements Action {
    private final SettingsScreen settings;

    BackListener2(SettingsScreen settings) {
        this.settings = settings;
    }

    public void execute(Event event) {
        SettingsScreen.getLayout(settings).frame.show();
    }
}
