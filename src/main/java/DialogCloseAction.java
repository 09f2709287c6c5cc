/**
 * Command listener of the help dialog: its only command (Выход) closes it.
 */
final class DialogCloseAction implements Action {
    private final ZipUtilityWindow owner;
    private final Dialog2 dialog;

    DialogCloseAction(ZipUtilityWindow owner, Dialog2 dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void execute(Event event) {
        dialog.dismiss();
    }
}
