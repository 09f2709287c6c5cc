// Stand-in for the invented UI toolkit's screen manager: stands for the screen on the display.
public final class ScreenManager {
    private static final ScreenManager instance = new ScreenManager();

    public static ScreenManager getInstance() {
        return instance;
    }

    /** The screen on the display, which this manager stands for. */
    public ScreenManager getCurrent() {
        return this;
    }

    /** Rebuilds the form on the display, if any, in the current theme. */
    public void refreshTheme() {
        if (Dialog.current != null) {
            Dialog.current.refresh();
        }
    }
}
