/**
 * No of the browser's delete dialog: closes it, back to the browser.
 */
final class DeleteCancelListener implements Action {
    private final FileBrowser browser;
    private final Dialog dialog;

    DeleteCancelListener(FileBrowser browser, Dialog dialog) {
	this.browser = browser;
	this.dialog = dialog;
    }

    public final void execute(Event event) {
	this.dialog.dismiss();
    }
}
