/**
 * Font list of the settings: applies the theme of the chosen font.
 */
final class FontListener implements Action {
    /** The themes of the list's fonts, in its order. */
    static final String[] THEMES = {"System", "Segoe", "Comic"};
    private final SettingsScreen settings;
    private final ChoiceGroup font;

    FontListener(SettingsScreen settings, ChoiceGroup font) {
        this.settings = settings;
        this.font = font;
    }

    public void execute(Event event) {
        AppDialogs.loadResources(THEMES[font.getSelectedIndex()]);
    }
}
