/**
 * A button of the browser's New Folder or delete dialog was pressed: the browser's focus goes
 * back to its list, for when the dialog closes.
 */
final class DialogButtonListener implements CommandListener2 {
    private final FileBrowser browser;

    DialogButtonListener(FileBrowser browser) {
	this.browser = browser;
    }

    public final void execute(Event event) {
	this.browser.setFocused(this.browser.fileList);
    }
}
