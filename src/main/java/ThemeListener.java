/**
 * Theme list of the settings: Plain applies the low resolution theme and fixes the font list;
 * Default applies the theme of the chosen font.
 */
final class ThemeListener implements Action {
    private final SettingsScreen settings;
    private final ChoiceGroup theme;
    private final ChoiceGroup font;

    ThemeListener(SettingsScreen settings, ChoiceGroup theme, ChoiceGroup font) {
        this.settings = settings;
        this.theme = theme;
        this.font = font;
    }

    public void execute(Event event) {
        boolean plain = theme.getSelectedIndex() == 1;
        font.setScrollable(!plain);
        AppDialogs.loadResources(plain ? "LowRes" : FontListener.THEMES[font.getSelectedIndex()]);
    }
}
