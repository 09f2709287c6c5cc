import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

final class DeleteAction implements Action {
    private final FileBrowserForm fileBrowser;
    
    private final Dialog2 refresher;
    
    DeleteAction(final FileBrowserForm fileBrowserRef,
            final Dialog2 refresherRef) {
        this.fileBrowser = fileBrowserRef;
        this.refresher = refresherRef;
    }
    
    /**
     * A plain delete is tried first. On any failure, the entry is treated as a folder whose
     * contents are removed before it is deleted again.
     */
    public void execute(Event event) {
        try {
            final FileConnection fc2 = (FileConnection) Connector.open("file:///" +
                    FileBrowserForm.getCurrentPath(this.fileBrowser) +
                    this.fileBrowser.fileList.getSelectedItem().toString());
            try {
                fc2.delete();
            } finally {
                fc2.close();
            }
            this.refresher.dismiss();
            fileBrowser.refreshFolder();
        } catch (Exception ex) {
            try {
                final String currentPath = "file:///" +
                    FileBrowserForm.getCurrentPath(this.fileBrowser) +
                    this.fileBrowser.fileList.getSelectedItem().toString();

                final FileConnection conn = (FileConnection) Connector.open(
                    currentPath, Connector.READ_WRITE);

                try {
                    // If the entry does not exist, nothing is deleted and the dialog stays open.
                    if (conn.exists()) {
                        conn.setWritable(true);
                        
                        // Remove content of directory prior to delete
                        final Enumeration listEnum = conn.list();
                        // Only direct entries are deleted. A non-empty subfolder fails its delete and
                        // ends in the catch below.
                        while (listEnum.hasMoreElements()) {
                            final String nextEntry = (String) listEnum.nextElement();
                            final FileConnection conn1 = (FileConnection) Connector.open(
                                currentPath + "/" + nextEntry, Connector.READ_WRITE);
                            
                            try {
                                conn1.setWritable(true);
                                conn1.delete();
                            } finally {
                                conn1.close();
                            }
                        }

                        conn.delete();
                        fileBrowser.refreshFolder();
                        this.refresher.dismiss();
                    }
                } finally {
                    conn.close();
                }
            } catch (Exception e) {
                // Any failure in the second attempt closes the dialog and shows the exception text
                // in an alert.
                this.refresher.dismiss();
                FileBrowserForm.getAlertManager(this.fileBrowser).showMessage("\u041e\u0448\u0438\u0431\u043a\u0430", e.toString());
            }
        }
    }
}
