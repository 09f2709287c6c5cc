// Stand-in for the invented UI toolkit: the MainWindow group's dialog defaults (transition, theme name, message listener).
public final class DialogSupport {
    /** Closes the message dialog whose button was chosen. */
    private static final DialogListener CLOSE = new DialogListener() {
        public void execute(Event event) {
            Dialog.current.dismiss();
        }
    };

    public static DialogTransition getDefaultOptions() {
        return Settings.getTransition();
    }

    public static DialogTransition getDefaultTheme() {
        return Settings.getTransition();
    }

    public static DialogListener getListener() {
        return CLOSE;
    }

    /** The name of the current theme. */
    public static String getTheme() {
        return Appearance.getInstance().getFontFamily();
    }
}
