/**
 * Start button of the extract screen (mode 1): asks for the target folder and extracts the archive.
 */
final class ExtractAction implements Action {
    private final FileOperationScreen owner;

    ExtractAction(FileOperationScreen owner) {
        this.owner = owner;
    }

    public final void execute(Event event) {
        FileOperationScreen.runOperation(owner);
    }
}
