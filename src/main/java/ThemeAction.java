/**
 * Theme box of the settings: Plain takes the LowRes theme and locks the font box; Стандартно
 * unlocks it and takes the theme of the chosen font.
 */
final class ThemeAction implements Action {
    private final SettingsDialog owner;
    private final ComboBox themes;
    private final ComboBox fonts;

    ThemeAction(SettingsDialog owner, ComboBox themes, ComboBox fonts) {
        this.owner = owner;
        this.themes = themes;
        this.fonts = fonts;
    }

    public void execute(Event event) {
        if (themes.isChanged()) {
            fonts.setEnabled(themes.getSelectedIndex() == 0);
            if (themes.getSelectedIndex() == 1) {
                DialogHelper.initResources("LowRes");
            } else {
                DialogHelper.setFontName(new String[] {"System", "Segoe", "Comic"}[fonts.getSelectedIndex()]);
            }
        }
    }
}
