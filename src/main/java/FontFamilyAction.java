final class FontFamilyAction implements Action {
    /**
     * Acts only when the selection changed. Indexes 0 to 2 map to font names; any other index
     * leaves the font as it was.
     */
    public void execute(Event event) {
        if (prefs.isChanged()) {
            if (prefs.getSelectedIndex() == 0) {
                DialogHelper.setFontName("System");
            } else if (prefs.getSelectedIndex() == 1) {
                DialogHelper.setFontName("Segoe");
            } else if (prefs.getSelectedIndex() == 2) {
                DialogHelper.setFontName("Comic");
            }
        }
    }

    private final SettingsDialog owner;

    private final ComboBox prefs;

    FontFamilyAction(final SettingsDialog ownerRef, final ComboBox prefsRef) {
        this.owner = ownerRef;
        this.prefs = prefsRef;
    }
}
