/**
 * Back and change-files buttons of the operation screen: opens a new browser in the screen's mode, so
 * another file, folder or set of files can be chosen.
 */
final class OperationListener implements CommandListener {
    private final FileOperationScreen owner;

    OperationListener(FileOperationScreen owner) {
        this.owner = owner;
    }

    public final void handleCommand(CommandEvent event) {
        new FileBrowserForm(owner).startBrowse(FileOperationScreen.getMode(owner));
    }
}
