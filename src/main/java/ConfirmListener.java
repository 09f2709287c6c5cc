import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

/**
 * Ok of the browser's New Folder dialog: makes the typed folder (or "New Folder") in the current
 * folder and lists it again; a clash or failure is told in the dialog's label, which stays open.
 */
final class ConfirmListener implements Action {
    private final FileBrowser browser;
    private final TextInput input;
    private final Label errorLabel;
    private final Dialog dialog;

    ConfirmListener(FileBrowser browser, TextInput input, Label errorLabel, Dialog dialog) {
	this.browser = browser;
	this.input = input;
	this.errorLabel = errorLabel;
	this.dialog = dialog;
    }

    public final void execute(Event event) {
	try {
	    String name = this.input.getText();
	    FileConnection fc = (FileConnection) Connector.open("file:///" + FileBrowser.getCurrentPath(this.browser)
		    + (name.length() > 0 ? name : "New Folder") + "/");
	    if (fc.exists()) {
		this.errorLabel.setText("This Folder exists.");
		return;
	    }
	    fc.mkdir();
	    fc.close();
	    this.dialog.dismiss();
	    this.browser.reloadFolder();
	} catch (Exception e) {
	    this.errorLabel.setText(e.toString());
	}
    }
}
