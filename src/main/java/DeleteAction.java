/*
 * Deletes the entry selected in the file browser's list from the current directory. A plain delete
 * is tried first. If it throws, for example because a directory is not empty, the entry is
 * reopened read-write and made writable. Each entry listed inside it is then deleted, followed by
 * the entry itself. On success the dialog is dismissed and the listing reloaded; if the second
 * attempt also fails, the dialog is dismissed and the exception text is shown through the
 * browser's alert manager.
 */
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

final class DeleteAction implements Action {
    private final FileBrowserForm fileBrowser;
    
    private final Dialog2 dialog;
    
    DeleteAction(final FileBrowserForm fileBrowserRef,
            final Dialog2 dialogRef) {
        this.fileBrowser = fileBrowserRef;
        this.dialog = dialogRef;
    }
    
    public void execute(Event event) {
        try {
            // The URL is built from the current path and the selected list item's text.
            final FileConnection fc = (FileConnection) Connector.open("file:///" +
                    FileBrowserForm.getCurrentPath(this.fileBrowser) +
                    this.fileBrowser.fileList.getSelectedItem().toString());
            try {
                fc.delete();
            } finally {
                fc.close();
            }
            // The dialog is dismissed and the listing refreshed only after delete returns without
            // an exception.
            this.dialog.dismiss();
            fileBrowser.refreshFolder();
        } catch (Exception ex) {
            try {
                final String url = "file:///" +
                    FileBrowserForm.getCurrentPath(this.fileBrowser) +
                    this.fileBrowser.fileList.getSelectedItem().toString();

                final FileConnection conn = (FileConnection) Connector.open(
                    url, Connector.READ_WRITE);

                try {
                    // If the entry no longer exists, nothing is deleted and the dialog stays open
                    // without a refresh.
                    if (conn.exists()) {
                        conn.setWritable(true);
                        
                        // Remove content of directory prior to delete
                        final Enumeration listEnum = conn.list();
                        while (listEnum.hasMoreElements()) {
                            final String nextEntry = (String) listEnum.nextElement();
                            final FileConnection child = (FileConnection) Connector.open(
                                url + "/" + nextEntry, Connector.READ_WRITE);
                            
                            try {
                                child.setWritable(true);
                                child.delete();
                            } finally {
                                child.close();
                            }
                        }

                        // The parent is deleted only after every child has been removed; the
                        // refresh comes before the dismiss here, the reverse of the first path.
                        conn.delete();
                        fileBrowser.refreshFolder();
                        this.dialog.dismiss();
                    }
                } finally {
                    conn.close();
                }
            } catch (Exception e) {
                this.dialog.dismiss();
                // The message text is the exception's toString, so it includes the exception class
                // name as well as its detail.
                FileBrowserForm.getAlertManager(this.fileBrowser).showMessage("\u041e\u0448\u0438\u0431\u043a\u0430", e.toString());
            }
        }
    }
}
