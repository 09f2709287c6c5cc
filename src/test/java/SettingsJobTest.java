/*
 * Walks the settings screen through the emulator: opens it from the start form's menu row, changes
 * the toggle, font, compression and theme, closes it, exits, and reads records 1 to 3 of the Data
 * store. It then overwrites the values in memory, restarts so they are read back, changes them
 * again and checks that the second exit overwrites the records.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Transitions, theme, font and level change what they name, and are saved for the next start. */
class SettingsJobTest {
    @TempDir
    static File root;

    static ChoiceGroup box(int index) {
        return (ChoiceGroup) ((Form) Emulator.current()).get(index);
    }

    @Test
    void settingsChangeAndStay() throws Exception {
        new File(root, "c").mkdirs();
        Emulator.start(root, "ZipMidlet");
        Form main = (Form) Emulator.current();
        // The start form's last item shows the menu row, from which Настройки can then be reached.
        Emulator.press(main.get(main.size() - 1));
        Emulator.press(ExitHelpJobTest.before("Настройки"));
        assertEquals("Настройки", Emulator.current().getTitle());

        Emulator.press(Emulator.item("Вкл"));
        Emulator.item("Выкл");
        Emulator.select(box(5), 1, true); // font Segoe
        assertEquals("Segoe", Appearance.getInstance().getFontFamily());
        Emulator.select(box(7), 1, true); // best compression
        assertEquals("9", ZipArchiver.compressionLevel);
        Emulator.select(box(3), 1, true); // Plain theme locks the font box
        assertEquals("LowRes", Appearance.getInstance().getFontFamily());
        assertFalse(((Form) Emulator.current()).get(5) instanceof ChoiceGroup);
        Emulator.fire("Закрыть");
        assertSame(main, Emulator.current());

        Emulator.fire("Выход");
        ExitHelpJobTest.yes();
        // Record 1 holds the theme's font name, record 2 the compression level and record 3 the
        // toggle, each as a string.
        RecordStore store = RecordStore.openRecordStore("Data", false);
        assertEquals("LowRes", new String(store.getRecord(1)));
        assertEquals("9", new String(store.getRecord(2)));
        assertEquals("0", new String(store.getRecord(3)));
        store.closeRecordStore();

        // A new start reads them back.
        Settings.enabled = 1;
        // Both values differ from the saved ones (enabled 1 against 0, level -1 against 9), so
        // matching values after the restart can only come from the store.
        ZipArchiver.compressionLevel = "-1";
        DialogHelper.initResources("System");
        Emulator.restart();
        assertEquals(0, Settings.enabled);
        assertEquals("9", ZipArchiver.compressionLevel);
        assertEquals("LowRes", Appearance.getInstance().getFontFamily());

        // Changed again, a second exit overwrites them.
        main = (Form) Emulator.current();
        Emulator.press(main.get(main.size() - 1));
        Emulator.press(ExitHelpJobTest.before("Настройки"));
        Emulator.press(Emulator.item("Выкл"));
        // After Выкл is pressed, record 3 below reads "1" where it read "0" after Вкл, and this
        // index gives level "0" where index 1 gave "9".
        Emulator.select(box(7), 3, true); // no compression
        Emulator.fire("Закрыть");
        Emulator.fire("Выход");
        ExitHelpJobTest.yes();
        store = RecordStore.openRecordStore("Data", false);
        assertEquals("LowRes", new String(store.getRecord(1)));
        assertEquals("0", new String(store.getRecord(2)));
        assertEquals("1", new String(store.getRecord(3)));
        store.closeRecordStore();
    }
}
