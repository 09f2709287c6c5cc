// Stand-in for the invented UI toolkit's appearance: tells the name of the current theme.
public final class Appearance {
    private static final Appearance instance = new Appearance();

    public static Appearance getInstance() {
        return instance;
    }

    public String getFontFamily() {
        return ThemeManager.getInstance().name;
    }
}
