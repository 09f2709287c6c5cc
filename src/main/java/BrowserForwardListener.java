/**
 * The header's forward button of the browser: confirms the chosen entry, or in mode 3 hands on the
 * ticked entries.
 */
final class BrowserForwardListener implements CommandListener {
    private final FileBrowser browser;

    BrowserForwardListener(FileBrowser browser) {
	this.browser = browser;
    }

    public final void handleCommand(CommandEvent e) {
	if (FileBrowser.getMode(this.browser) == 3) {
	    this.browser.saveSelections();
	} else {
	    FileBrowser.runConfirmSelection(this.browser);
	}
    }
}
