// Stand-in for the invented UI toolkit: the MainWindow group's access to the form on the display.
public final class AppContext {
    private static final AppContext instance = new AppContext();

    public static AppContext getInstance() {
        return instance;
    }

    public Dialog getFrame() {
        return Dialog.current;
    }
}
