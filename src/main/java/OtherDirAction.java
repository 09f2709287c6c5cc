/**
 * Choosing another folder: runOperation then opens a folder browser for the target once the choice is closed.
 */
final class OtherDirAction implements Action {
    private final FileOperationScreen owner;

    OtherDirAction(FileOperationScreen owner) {
        this.owner = owner;
    }

    public final void execute(Event event) {
        owner.quickMode = true;
    }
}
