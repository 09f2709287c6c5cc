/**
 * Start button of the compress screen (mode 2): asks for the target folder and packs the folder.
 */
final class CompressAction implements Action {
    private final FileOperationScreen owner;

    CompressAction(FileOperationScreen owner) {
        this.owner = owner;
    }

    public final void execute(Event event) {
        FileOperationScreen.runOperation(owner);
    }
}
