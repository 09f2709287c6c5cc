/**
 * The one settings state of the program: the transitions flag (1 = on) with the transition the
 * forms keep, and the look every form and panel takes.
 */
final class Settings {
    static int enabled = 1;
    private static final Settings instance = new Settings();
    private final int borderWidth = 1;

    static Settings getInstance() {
        return instance;
    }

    /** The transition for swapping panels, or null while transitions are off. */
    static DialogTransition getTransition() {
        return enabled == 1 ? Theme.switchTransition() : null;
    }

    /** The style of the current theme. */
    static TileLayer defaultStyle() {
        return Theme.current();
    }

    int getBorderWidth() {
        return borderWidth;
    }
}
