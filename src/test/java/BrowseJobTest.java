/*
 * Drives the MIDlet in the emulator over a temporary file tree and checks the file browser in its
 * three modes. The @BeforeAll method builds the drives c/ and e/ and starts the MIDlet once, so
 * both tests share one running program, and each ends by finding Продолжить to prove it is back on
 * the start screen. browse chooses a mode and presses Продолжить. pick, open and shown act on or
 * read the current Form's choice groups, skipping those that Emulator.button reports as toolkit
 * buttons.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Browse the roots and folders in the three modes and hand the choice on; На главную from the browser. */
class BrowseJobTest {
    @TempDir
    static File root;

    @BeforeAll
    static void start() throws Exception {
        // A name ending in "/" becomes a folder and any other becomes an empty file;
        // "c/docs/x.txt" can be created because "c/docs/sub/" comes earlier and mkdirs has made
        // c/docs.
        for (String f : new String[] {"c/docs/sub/", "c/docs/x.txt", "c/a.zip", "c/b.txt", "e/"}) {
            File file = new File(root, f);
            if (f.endsWith("/")) file.mkdirs(); else file.createNewFile();
        }
        Emulator.start(root, "ZipMidlet");
    }

    /** From the start screen: chooses mode 1, 2 or 3 and Продолжить. */
    static void browse(int mode) throws Exception {
        // mode is 1-based, so browse(2) picks the entry at index 1, "Папку в zip".
        pick(new String[] {"Распаковка zip", "Папку в zip", "Файл в zip"}[mode - 1]);
        Emulator.press(Emulator.item("Продолжить"));
    }

    /** The names in the choice groups of the current form, or the texts of its text fields. */
    static Set<String> shown() throws Exception {
        // A TreeSet lets the result be compared with Set.of regardless of order, and equal names
        // collapse into one.
        Set<String> names = new TreeSet<>();
        Form form = (Form) Emulator.current();
        for (int i = 0; i < form.size(); i++) {
            Item item = form.get(i);
            if (item instanceof TextField) names.add(((TextField) item).getString());
            for (int j = 0; item instanceof ChoiceGroup && !Emulator.button(item) && j < ((ChoiceGroup) item).size(); j++) names.add(((ChoiceGroup) item).getString(j));
        }
        return names;
    }

    /** Picks (or ticks) the entry with this name, as the user would. */
    static void pick(String name) throws Exception {
        Form form = (Form) Emulator.current();
        for (int i = 0; i < form.size(); i++) {
            // The first entry with this name in any list wins, and only one entry is selected
            // before returning.
            for (int j = 0; form.get(i) instanceof ChoiceGroup && !Emulator.button(form.get(i)) && j < ((ChoiceGroup) form.get(i)).size(); j++) {
                if (((ChoiceGroup) form.get(i)).getString(j).equals(name)) {
                    Emulator.select((ChoiceGroup) form.get(i), j, true);
                    return;
                }
            }
        }
        // The failure message lists everything that is shown, to make a wrong name easy to see.
        throw new AssertionError(name + " not in " + shown());
    }

    static void open(String name) throws Exception {
        pick(name);
        Emulator.fire("Открыть");
    }

    static String title() {
        return Emulator.current().getTitle();
    }

    @Test
    void browseModes() throws Exception {
        browse(1);
        assertEquals("Выбор файла", title());
        // The root listing of mode 1 shows only the drives.
        assertEquals(Set.of("c/", "e/"), shown());
        open("c/");
        assertEquals("c/", title());
        // In mode 1, c/ shows a.zip and docs/ but not b.txt, and docs/ below shows sub/ but not
        // x.txt, so only zip files and folders are listed.
        assertEquals(Set.of("a.zip", "docs/"), shown());
        open("docs/");
        assertEquals("c/docs/", title());
        assertEquals(Set.of("sub/"), shown());
        // Each Закрыть goes up one folder; at the drive list a further Закрыть leaves the browser.
        Emulator.fire("Закрыть");
        assertEquals("c/", title());
        Emulator.fire("Закрыть");
        assertEquals("Выбор файла", title());
        // Backing out to the drive list must leave no file connection open.
        assertEquals(0, Emulator.openFiles());
        Emulator.fire("Закрыть");
        browse(1);
        open("c/");
        pick("a.zip");
        // Выбор hands the full path, here "c/a.zip", on to the next form, where it appears as a
        // text field's text.
        Emulator.fire("Выбор");
        assertTrue(shown().contains("c/a.zip"), shown().toString());
        Emulator.fire("На главную");

        browse(2);
        open("c/");
        // Mode 2 lists folders only, so a.zip and b.txt are hidden.
        assertEquals(Set.of("docs/"), shown());
        pick("docs/");
        Emulator.fire("Выбор");
        assertTrue(shown().contains("c/docs/"), shown().toString());
        Emulator.fire("На главную");

        browse(3);
        open("c/");
        // Mode 3 lists files and folders with a leading space, and several can be ticked before
        // Готово hands all of them on.
        assertEquals(Set.of(" a.zip", " b.txt", " docs/"), shown());
        pick(" b.txt");
        pick(" docs/");
        Emulator.fire("Готово");
        assertTrue(shown().containsAll(Set.of("c/b.txt", "c/docs/")), shown().toString());
        Emulator.fire("На главную");
        // Emulator.item throws if Продолжить is absent, so this line asserts the start screen.
        Emulator.item("Продолжить");
    }

    @Test
    void homeFromBrowser() throws Exception {
        browse(1);
        open("c/");
        open("docs/");
        pick("sub/");
        // На главную returns to the start screen even from two folders deep.
        Emulator.fire("На главную");
        Emulator.item("Продолжить");
    }
}
