/**
 * When the font combo box has changed, maps selection index 0, 1 or 2 to the font name "System",
 * "Segoe" or "Comic" through DialogHelper.setFontName; any other index, or no change, leaves the
 * font name as it is.
 */
final class FontFamilyAction implements Action {
    public void execute(Event event) {
        if (fonts.isChanged()) {
            if (fonts.getSelectedIndex() == 0) {
                DialogHelper.setFontName("System");
            } else if (fonts.getSelectedIndex() == 1) {
                DialogHelper.setFontName("Segoe");
            } else if (fonts.getSelectedIndex() == 2) {
                DialogHelper.setFontName("Comic");
            }
        }
    }

    private final SettingsDialog owner;

    private final ComboBox fonts;

    FontFamilyAction(final SettingsDialog ownerRef, final ComboBox fontsRef) {
        this.owner = ownerRef;
        this.fonts = fontsRef;
    }
}
