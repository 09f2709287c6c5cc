/**
 * Back button of the batch screen: returns to the screen where the files of the batch were ticked.
 */
final class ProgressCancelListener implements CommandListener {
    private final FileOperationScreen owner;

    ProgressCancelListener(FileOperationScreen owner) {
        this.owner = owner;
    }

    public final void handleCommand(CommandEvent event) {
        owner.parentScreen.show();
    }
}
