/*
 * Checks making and deleting folders in the mode 1 browser. The MIDlet starts once in @BeforeAll
 * over a tree with c/old/ and e/ holding a.zip and a folder with two files. Each test opens one
 * drive and closes with two Закрыть, up to the drive list and out of the browser. newFolder and
 * delete wrap the popups of Создать папку and Удалить.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Set;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A new folder in the browser; delete a file and a folder with files after Да, Нет keeps them. */
class FolderJobTest {
    @TempDir
    static File root;

    @BeforeAll
    static void start() throws Exception {
        for (String f : new String[] {"c/old/", "e/a.zip", "e/full/x.txt", "e/full/y.txt"}) {
            File file = new File(root, f);
            // A file entry gets its parent folders made first, since createNewFile needs them.
            if (f.endsWith("/")) file.mkdirs(); else file.getParentFile().mkdirs();
            if (!f.endsWith("/")) file.createNewFile();
        }
        Emulator.start(root, "ZipMidlet");
    }

    /** Создать папку in the open folder with this typed name, then Ок. */
    static void newFolder(String name) throws Exception {
        BrowseJobTest.pick("old/");
        Emulator.fire("Создать папку");
        Form popup = (Form) Emulator.current();
        for (int i = 0; i < popup.size(); i++) {
            // The name is set on the text field directly, without notifying the form's listener.
            if (popup.get(i) instanceof TextField) ((TextField) popup.get(i)).setString(name);
        }
        Emulator.press(Emulator.item("Ок"));
    }

    @Test
    void createFolder() throws Exception {
        BrowseJobTest.browse(1);
        BrowseJobTest.open("c/");
        newFolder("mine");
        assertTrue(new File(root, "c/mine").isDirectory());
        assertTrue(BrowseJobTest.shown().contains("mine/"));
        newFolder("mine");
        // A second folder with the same name shows "This Folder exists." and changes nothing.
        Emulator.item("This Folder exists.");
        Emulator.fire("Закрыть");
        assertEquals(Set.of("mine/", "old/"), BrowseJobTest.shown());
        newFolder("");
        newFolder("");
        // An empty name gives "New Folder", and a second empty name gives "New Folder[1]" instead
        // of a clash.
        assertTrue(new File(root, "c/New Folder").isDirectory());
        assertTrue(new File(root, "c/New Folder[1]").isDirectory());
        assertEquals(0, Emulator.openFiles());
        Emulator.fire("Закрыть");
        Emulator.fire("Закрыть");
    }

    /** Удалить on the entry, then the answer. */
    static void delete(String name, String answer) throws Exception {
        BrowseJobTest.pick(name);
        Emulator.fire("Удалить");
        // shown() is sorted, so this asserts the question is the first string in that order.
        assertEquals("Действительно удалить \"" + name + "\"?", BrowseJobTest.shown().iterator().next());
        Emulator.press(Emulator.item(answer));
    }

    @Test
    void deleteEntries() throws Exception {
        BrowseJobTest.browse(1);
        BrowseJobTest.open("e/");
        // Нет leaves the file in place.
        delete("a.zip", "Нет");
        assertTrue(new File(root, "e/a.zip").exists());
        delete("a.zip", "Да");
        // A folder that still holds files is deleted with its contents after Да.
        delete("full/", "Да");
        assertFalse(new File(root, "e/a.zip").exists() || new File(root, "e/full").exists());
        // After deleting, the browser stays in e/.
        assertEquals("e/", BrowseJobTest.title());
        assertEquals(0, Emulator.openFiles());
        Emulator.fire("Закрыть");
        Emulator.fire("Закрыть");
    }
}
