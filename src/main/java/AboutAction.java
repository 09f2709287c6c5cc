/**
 * About button action: shows the program's version and contact.
 */
final class AboutAction implements Action {
    /**
     * Typed Object because the two constructors store either a MainWindow or a MainScreen; execute
     * picks the call by its run-time type.
     */
    private final Object owner;

    AboutAction(MainWindow owner) {
        this.owner = owner;
    }

    AboutAction(MainScreen owner) {
        this.owner = owner;
    }

    public void execute(Event event) {
        // A null owner matches neither type and is ignored.
        if (owner instanceof MainWindow) {
            MainWindow.showAboutDialog((MainWindow) owner);
        } else if (owner instanceof MainScreen) {
            MainScreen.showAbout((MainScreen) owner);
        }
    }
}
