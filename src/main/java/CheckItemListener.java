/**
 * A file box of mode 3 got the focus: it becomes the item View opens, and the soft keys follow it.
 */
final class CheckItemListener implements CommandListener {
    private final FileBrowser browser;

    CheckItemListener(FileBrowser browser) {
	this.browser = browser;
    }

    public final void handleCommand(CommandEvent e) {
	FileBrowser b = this.browser;
	b.selectedItem = (FileItem) e.getSource();
	Button[] keys = b.selectedItem.getName().endsWith("/")
		? new Button[] { FileBrowser.getViewCommand(b), FileBrowser.getDoneCommand(b), FileBrowser.getBackCommand(b), FileBrowser.getStartCommand(b) }
		: new Button[] { FileBrowser.getDoneCommand(b), FileBrowser.getBackCommand(b), FileBrowser.getStartCommand(b) };
	// The layout keeps them too, so closing its exit dialog with No puts them back.
	FileBrowser.getLayout(b).setButtons(keys);
	AppDialogs.addButtons(keys, b);
    }
}
