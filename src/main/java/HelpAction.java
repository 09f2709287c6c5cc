/**
 * Help button action: shows the help tabs.
 */
final class HelpAction implements Action {
    /**
     * Holds a ZipUtilityWindow, MainWindow or MainScreen, one per constructor, so one action class
     * serves all three windows.
     */
    private final Object owner;

    HelpAction(ZipUtilityWindow owner) {
        this.owner = owner;
    }

    HelpAction(MainWindow owner) {
        this.owner = owner;
    }

    HelpAction(MainScreen owner) {
        this.owner = owner;
    }

    /**
     * Each window type has its own static help method taking the owner; a null owner matches no
     * branch and does nothing.
     */
    public void execute(Event event) {
        if (owner instanceof ZipUtilityWindow) {
            ZipUtilityWindow.showHelp((ZipUtilityWindow) owner);
        } else if (owner instanceof MainWindow) {
            MainWindow.showHelpDialog((MainWindow) owner);
        } else if (owner instanceof MainScreen) {
            MainScreen.showHelp((MainScreen) owner);
        }
    }
}
