import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * The MIDlet that starts the program: reads the settings saved on exit (record store "Data",
 * records 1 to 3 = theme, compression level, transitions flag) and shows the start screen.
 */
public final class ZipMidlet extends MIDlet {
    public static MIDlet midlet;
    public static RecordStore store;

    protected void startApp() {
        midlet = this;
        try {
            store = RecordStore.openRecordStore("Data", true);
            if (store.getNumRecords() >= 3) {
                DialogHelper.initResources(new String(store.getRecord(1)));
                ZipArchiver.compressionLevel = new String(store.getRecord(2));
                Settings.enabled = Integer.parseInt(new String(store.getRecord(3)));
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new MainMenu(this).show();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
