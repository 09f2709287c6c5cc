/**
 * A file box of mode 3 was ticked or cleared: its full path joins or leaves the selections.
 */
final class CheckListener implements CommandListener2 {
    private final FileBrowser browser;

    CheckListener(FileBrowser browser) {
	this.browser = browser;
    }

    public final void execute(Event event) {
	// Box names carry a leading space, hence trim().
	String path = FileBrowser.getCurrentPath(this.browser) + ((FileItem) event.getSource()).getName().trim();
	if (!this.browser.selectedPaths.removeElement(path)) {
	    this.browser.selectedPaths.addElement(path);
	}
    }
}
