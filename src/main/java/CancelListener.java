/**
 * Cancel of the browser's New Folder dialog: closes it, back to the browser.
 */
final class CancelListener implements Action {
    private final FileBrowser browser;
    private final Dialog dialog;

    CancelListener(FileBrowser browser, Dialog dialog) {
	this.browser = browser;
	this.dialog = dialog;
    }

    public final void execute(Event event) {
	this.dialog.dismiss();
    }
}
