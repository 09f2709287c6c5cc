/**
 * An entry of the browser's list was used: a folder (name ending in "/") is opened, a file is
 * confirmed.
 */
final class FileListActions implements FileListListener {
    private final FileBrowser browser;

    FileListActions(FileBrowser browser) {
	this.browser = browser;
    }

    public final void execute(Event event) {
	if (this.browser.fileList.getSelected().toString().endsWith("/")) {
	    this.browser.enterSelected();
	} else {
	    FileBrowser.runConfirmSelection(this.browser);
	}
    }
}
