// Stand-in for the invented UI toolkit: the MainWindow group's theme access (the one theme state of ThemeManager).
public final class ResourceStore {
    private static final ResourceStore instance = new ResourceStore();

    public static ResourceStore get() {
        return instance;
    }

    public static ResourceStore getInstance() {
        return instance;
    }

    public String getTheme() {
        return Appearance.getInstance().getFontFamily();
    }

    /** Makes the theme entry the current theme. */
    public void setBundle(Object entry) {
        ThemeManager.getInstance().setThemeProps(entry);
    }
}
