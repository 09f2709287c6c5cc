import java.util.Vector;

/**
 * The selection of a list moved. In the browser the soft keys follow the chosen entry; on the
 * batch screen a chosen file can be deleted from the batch.
 */
final class SelectionListener implements CommandListener2 {
    private final FileBrowser browser;
    private final FileOperationScreen screen;

    SelectionListener(FileBrowser browser) {
	this.browser = browser;
	this.screen = null;
    }

    SelectionListener(FileOperationScreen screen) {
	this.browser = null;
	this.screen = screen;
    }

    public final void execute(Event event) {
	if (this.screen != null) {
	    Command delete = FileOperationScreen.getDeleteCommand(this.screen);
	    if (FileOperationScreen.getMode(this.screen) == 3 && !this.screen.commands.contains(delete)) {
		this.screen.addCommand(delete);
	    }
	    return;
	}
	FileBrowser b = this.browser;
	int mode = FileBrowser.getMode(b);
	boolean folder = b.fileList.getSelected().toString().endsWith("/");
	Vector keys = new Vector();
	// Mode 1 opens folders and selects zip files, mode 2 opens or selects folders, mode 3 opens
	// roots and hands on the ticks with Done.
	if (folder) {
	    keys.addElement(FileBrowser.getViewCommand(b));
	}
	if (mode == 2 || (mode == 1 && !folder)) {
	    keys.addElement(b.selectCommand);
	}
	if (mode == 3) {
	    keys.addElement(FileBrowser.getDoneCommand(b));
	} else if (!FileBrowser.getCurrentPath(b).equals("")) {
	    keys.addElement(FileBrowser.getNewFolderCommand(b));
	    keys.addElement(FileBrowser.getDeleteCommand(b));
	}
	keys.addElement(FileBrowser.getBackCommand(b));
	keys.addElement(FileBrowser.getStartCommand(b));
	Button[] buttons = new Button[keys.size()];
	keys.copyInto(buttons);
	// The layout keeps them too, so closing its exit dialog with No puts them back.
	FileBrowser.getLayout(b).setButtons(buttons);
	AppDialogs.addButtons(buttons, b);
    }
}
