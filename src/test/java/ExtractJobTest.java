import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipOutputStream;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Extract a zip beside it or into another folder, never outside the target, closing every file; a file that is no zip shows Ошибка. */
class ExtractJobTest {
    @TempDir
    static File root;

    /** The n-th list (choice group that is no button) of the current form. */
    static ChoiceGroup list(int n) throws Exception {
        Form form = (Form) Emulator.current();
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof ChoiceGroup && !Emulator.button(form.get(i)) && n-- == 0) return (ChoiceGroup) form.get(i);
        }
        throw new AssertionError("no list " + n);
    }

    /** Picks the entry with this name in the first list. */
    static void pick(String name) throws Exception {
        ChoiceGroup list = list(0);
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).trim().equals(name)) {
                Emulator.select(list, i, true);
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** Opens the folders of the path in the browser, picks its last name and fires the command. */
    static void browse(String command, String... path) throws Exception {
        for (int i = 0; i < path.length - 1; i++) {
            pick(path[i]);
            Emulator.fire("Открыть");
        }
        pick(path[path.length - 1]);
        Emulator.fire(command);
    }

    /** On the start screen, chooses the job (0 extract, 1 folder, 2 files) and goes on to the browser. */
    static void job(int index) throws Exception {
        Emulator.select(list(0), index, true);
        Emulator.press(Emulator.item("Продолжить"));
    }

    static TextField field() {
        Form form = (Form) Emulator.current();
        for (int i = 0; i < form.size(); i++) {
            if (form.get(i) instanceof TextField) return (TextField) form.get(i);
        }
        throw new AssertionError("no text field");
    }

    /** Types the text into the form's text field as the user would. */
    static void type(String text) throws Exception {
        TextField field = field();
        java.lang.reflect.Field f = Form.class.getDeclaredField("itemStateListener");
        f.setAccessible(true);
        ItemStateListener listener = (ItemStateListener) f.get(Emulator.current());
        Emulator.display().callSerially(() -> {
            field.setString(text);
            listener.itemStateChanged(field);
        });
        Emulator.settle();
    }

    static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(root, path).toPath()));
    }

    @Test
    void extractBesideAndElsewhere() throws Exception {
        new File(root, "c/d").mkdirs();
        new File(root, "c/out").mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "c/d/a.zip")))) {
            for (String[] e : new String[][] {{"../x", "bad"}, {"x.txt", "hello"}, {"sub/", ""}, {"sub/y.txt", "world"}, {"sub/../../z", "bad"}, {"p/q/r.txt", "deep"}}) {
                zip.putNextEntry(new java.util.zip.ZipEntry(e[0]));
                zip.write(e[1].getBytes());
            }
        }
        new File(root, "c/d.zip.d").mkdirs(); // a folder whose name holds ".zip"
        Files.write(new File(root, "c/d.zip.d/bad.zip").toPath(), "not a zip".getBytes());
        Emulator.start(root, "ZipMidlet");

        job(0);
        browse("Выбор", "c/", "d/", "a.zip");
        assertEquals("c/d/a.zip", field().getString());
        Emulator.press(Emulator.item("Готово"));
        Emulator.fire("Ok"); // Стандартная папка is preselected
        Emulator.fire("Ok");
        Emulator.fire("Ok");
        assertEquals("hello", read("c/d/a/x.txt"));
        assertEquals("world", read("c/d/a/sub/y.txt"));
        assertEquals("deep", read("c/d/a/p/q/r.txt")); // no entries for p/ and p/q/
        assertFalse(new File(root, "c/d/x").exists() || new File(root, "c/d/z").exists());
        assertEquals(0, Emulator.openFiles());

        job(0);
        browse("Выбор", "c/", "d/", "a.zip");
        Emulator.press(Emulator.item("Готово"));
        Emulator.select(list(0), 1, true); // Другая папка
        Emulator.fire("Ok");
        browse("Выбор", "c/", "out/");
        Emulator.fire("Ok");
        Emulator.fire("Ok");
        assertEquals("hello", read("c/out/a/x.txt"));
        assertEquals("world", read("c/out/a/sub/y.txt"));

        job(0);
        browse("Выбор", "c/", "d.zip.d/", "bad.zip");
        Emulator.press(Emulator.item("Готово"));
        Emulator.fire("Ok");
        Emulator.fire("Ok");
        assertEquals("Ошибка", Emulator.current().getTitle());
        Emulator.fire("Ok");
        Emulator.item("Продолжить");
        assertEquals(0, Emulator.openFiles());
    }
}
