/**
 * Choosing the default folder: runOperation then works next to the source, without a browser.
 */
final class DefaultDirAction implements Action {
    private final FileOperationScreen owner;

    DefaultDirAction(FileOperationScreen owner) {
        this.owner = owner;
    }

    public final void execute(Event event) {
        owner.quickMode = false;
    }
}
