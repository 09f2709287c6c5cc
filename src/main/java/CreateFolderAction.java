/*
 * Creates a folder in the file browser's current directory, using the name typed into a dialog's
 * text field and the FileConnection API. When a name is given, the folder is made only if it does
 * not exist yet; otherwise the status label reports it and the dialog is shown again. With an
 * empty name, the code tries "New Folder", then "New Folder[1]", "New Folder[2]" and so on until
 * it finds a free name. On success the dialog is dismissed and the browser reloads its listing,
 * and any exception's message goes to the status label.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

final class CreateFolderAction implements Action {
    public void execute(Event event) {
        try {
            if (nameField.getText().length() > 0) {
                // The URL is the current path plus the typed name plus a trailing slash, since
                // FileConnection treats a path ending in "/" as a directory, which mkdir needs.
                final FileConnection fc1 = (FileConnection) Connector.open(
                        "file:///" + FileBrowserForm.getCurrentPath(fileBrowser) +
                                nameField.getText() + "/");

                try {
                    if (!fc1.exists()) {
                        fc1.mkdir();
                        this.dialog.dismiss();
                        this.fileBrowser.refreshFolder();
                    } else {
                        this.statusLabel.setText("This Folder exists.");
                        dialog.show();
                    }
                } finally {
                    // Closing in finally releases the connection even when exists or mkdir throws;
                    // the outer catch then reports the error.
                    fc1.close();
                }
            } else {
                // No name given: pick the first free "New Folder" name
                int i = 1;
                // Example: if "New Folder/" and "New Folder[1]/" both exist, the loop moves i from
                // 1 to 2, and "New Folder[2]/" is created.
                FileConnection fc1 = (FileConnection) Connector.open(
                        "file:///" + FileBrowserForm.getCurrentPath(fileBrowser) +
                                "New Folder/");
                while (fc1.exists()) {
                    // Each probed connection is closed before the next one opens, so only the last
                    // one, pointing at the free name, stays open for mkdir.
                    fc1.close();
                    fc1 = (FileConnection) Connector.open(
                            "file:///" + FileBrowserForm.getCurrentPath(fileBrowser) +
                                "New Folder[" + String.valueOf(i) + "]" + "/");
                    i = i + 1;
                }
                try {
                    fc1.mkdir();
                    this.dialog.dismiss();
                    // The listing is reloaded only after mkdir succeeds, so the new folder shows
                    // up in it.
                    fileBrowser.refreshFolder();
                } finally {
                    fc1.close();
                }
            }
        } catch (Exception e) {
            this.statusLabel.setText(e.getMessage());
        }
    }

    private final FileBrowserForm fileBrowser;

    private final TextField nameField;

    private final Label statusLabel;

    private final Dialog2 dialog;

    CreateFolderAction(final FileBrowserForm fileBrowserRef,
            final TextField nameFieldRef, final Label statusLabelRef,
            final Dialog2 dialogRef) {
        this.fileBrowser = fileBrowserRef;
        this.nameField = nameFieldRef;
        this.statusLabel = statusLabelRef;
        this.dialog = dialogRef;
    }
}
