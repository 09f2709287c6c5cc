/**
 * Start button of the batch screen (mode 3): asks for the target folder and packs the listed files.
 */
final class BatchCompressAction implements Action {
    private final FileOperationScreen owner;

    BatchCompressAction(FileOperationScreen owner) {
        this.owner = owner;
    }

    public final void execute(Event event) {
        FileOperationScreen.runOperation(owner);
    }
}
