/**
 * The header's back button of the browser: one folder up, or out of the browser at the roots.
 */
final class BrowserBackListener implements Action {
    private final FileBrowser browser;

    BrowserBackListener(FileBrowser browser) {
	this.browser = browser;
    }

    public final void execute(Event event) {
	if (FileBrowser.getCurrentPath(this.browser).equals("")) {
	    this.browser.parent.show();
	} else {
	    this.browser.goUp();
	}
    }
}
