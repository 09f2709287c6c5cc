import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

/**
 * Yes of the browser's delete dialog: deletes the chosen entry (a folder with the files in it) and
 * lists the folder again; a failure is shown in a message.
 */
final class DeleteConfirmListener implements Action {
    private final FileBrowser browser;
    private final Dialog dialog;

    DeleteConfirmListener(FileBrowser browser, Dialog dialog) {
	this.browser = browser;
	this.dialog = dialog;
    }

    public final void execute(Event event) {
	this.dialog.dismiss();
	try {
	    // Folder names end in "/", so entry names can be appended to the folder's URL.
	    String url = "file:///" + FileBrowser.getCurrentPath(this.browser) + this.browser.fileList.getSelected().toString();
	    FileConnection fc = (FileConnection) Connector.open(url);
	    if (fc.isDirectory()) {
		for (Enumeration en = fc.list(); en.hasMoreElements();) {
		    FileConnection child = (FileConnection) Connector.open(url + en.nextElement());
		    child.delete();
		    child.close();
		}
	    }
	    fc.delete();
	    fc.close();
	} catch (Exception e) {
	    FileBrowser.getAlerts(this.browser).showMessage("Error", e.toString());
	}
	this.browser.reloadFolder();
    }
}
