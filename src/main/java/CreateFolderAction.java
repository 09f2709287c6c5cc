import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

final class CreateFolderAction implements Action {
    public void execute(Event event) {
        try {
            // A typed name creates that folder, or reports that it exists and keeps the dialog
            // open. The trailing slash marks a directory URL for FileConnection.
            if (screen.getText().length() > 0) {
                final FileConnection fc1 = (FileConnection) Connector.open(
                        "file:///" + FileBrowserForm.getCurrentPath(fileBrowser) +
                                screen.getText() + "/");

                try {
                    if (!fc1.exists()) {
                        fc1.mkdir();
                        this.listener.dismiss();
                        this.fileBrowser.refreshFolder();
                    } else {
                        this.alerts.setText("This Folder exists.");
                        listener.show();
                    }
                } finally {
                    fc1.close();
                }
            } else {
                // No name given: pick the first free "New Folder" name
                int i = 1;
                FileConnection fc1 = (FileConnection) Connector.open(
                        "file:///" + FileBrowserForm.getCurrentPath(fileBrowser) +
                                "New Folder/");
                // Tries "New Folder", then "New Folder[1]", "New Folder[2]" and so on, until one
                // does not exist.
                while (fc1.exists()) {
                    fc1.close();
                    fc1 = (FileConnection) Connector.open(
                            "file:///" + FileBrowserForm.getCurrentPath(fileBrowser) +
                                "New Folder[" + String.valueOf(i) + "]" + "/");
                    i = i + 1;
                }
                try {
                    fc1.mkdir();
                    this.listener.dismiss();
                    fileBrowser.refreshFolder();
                } finally {
                    fc1.close();
                }
            }
        } catch (Exception e) {
            // Any failure shows the exception message in the label and leaves the dialog open.
            this.alerts.setText(e.getMessage());
        }
    }

    private final FileBrowserForm fileBrowser;

    private final TextField screen;

    private final Label alerts;

    private final Dialog2 listener;

    CreateFolderAction(final FileBrowserForm fileBrowserRef,
            final TextField screenRef, final Label alertsRef,
            final Dialog2 listenerRef) {
        this.fileBrowser = fileBrowserRef;
        this.screen = screenRef;
        this.alerts = alertsRef;
        this.listener = listenerRef;
    }
}
