/**
 * Exit button action: asks whether to quit the program.
 */
final class ExitAction implements Action {
    /**
     * Stores whichever of the three window types the constructor received; execute sends it to
     * that type's own exit prompt.
     */
    private final Object owner;

    ExitAction(ZipUtilityWindow owner) {
        this.owner = owner;
    }

    ExitAction(MainWindow owner) {
        this.owner = owner;
    }

    ExitAction(MainScreen owner) {
        this.owner = owner;
    }

    /**
     * The types are tested in constructor order; a null owner matches none, so nothing is shown.
     */
    public void execute(Event event) {
        if (owner instanceof ZipUtilityWindow) {
            ZipUtilityWindow.showExitDialog((ZipUtilityWindow) owner);
        } else if (owner instanceof MainWindow) {
            MainWindow.showExitDialog((MainWindow) owner);
        } else if (owner instanceof MainScreen) {
            MainScreen.showExitScreen((MainScreen) owner);
        }
    }
}
