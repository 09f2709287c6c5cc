/*
 * Checks compression through the UI. Настройки first sets the level to the entry at index 3, Без
 * сжатия. Then a folder is zipped beside itself, the same folder goes into c/out/, and chosen
 * files and folders go into c/out/pack.zip. entries opens each result with java.util.zip and
 * compares every named entry with its source file. Each check also needs the 3000-byte file's
 * compressed size to be at least its length, which holds only if the data was stored without
 * shrinking.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipFile;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A folder into a zip beside it or elsewhere; ticked files into a named zip; both at the level chosen in Настройки. */
class CompressJobTest {
    @TempDir
    static File root;

    /**
     * 3000 copies of 'a' would deflate to far fewer bytes, so a compressed size of 3000 or more
     * shows that the level from Настройки was applied.
     */
    static final byte[] ONE_TXT = new byte[3000];

    /** The zip's entries by name; checks their count and each named entry's data against the file after it. */
    static Map<String, java.util.zip.ZipEntry> entries(String zip, String... namesAndFiles) throws Exception {
        Map<String, java.util.zip.ZipEntry> entries = new TreeMap<>();
        try (ZipFile file = new ZipFile(new File(root, zip))) {
            file.stream().forEach(e -> entries.put(e.getName(), e));
            // namesAndFiles alternates an entry name and a source path under root, so half its
            // length is the expected entry count; for example, four arguments expect exactly two
            // entries, and any extra entry fails.
            assertEquals(namesAndFiles.length / 2, entries.size());
            for (int i = 0; i < namesAndFiles.length; i += 2) {
                byte[] data = file.getInputStream(file.getEntry(namesAndFiles[i])).readAllBytes();
                assertArrayEquals(Files.readAllBytes(new File(root, namesAndFiles[i + 1]).toPath()), data);
            }
        }
        return entries;
    }

    @Test
    void compressFolderAndFiles() throws Exception {
        new File(root, "c/f/s").mkdirs();
        new File(root, "c/out").mkdirs();
        Arrays.fill(ONE_TXT, (byte) 'a');
        Files.write(new File(root, "c/f/one.txt").toPath(), ONE_TXT);
        Files.write(new File(root, "c/f/s/two.txt").toPath(), "two".getBytes());
        Files.write(new File(root, "c/g.txt").toPath(), "gee".getBytes());
        Emulator.start(root, "ZipMidlet");

        Form main = (Form) Emulator.current();
        // The last item of the start form is the up arrow, which shows the menu row where
        // Настройки is found.
        Emulator.press(main.get(main.size() - 1));
        Emulator.press(ExitHelpJobTest.before("Настройки"));
        Emulator.select(SettingsJobTest.box(7), 3, true); // Без сжатия
        Emulator.fire("Закрыть");
        ExtractJobTest.job(1);
        ExtractJobTest.browse("Выбор", "c/", "f/");
        Emulator.press(Emulator.item("Готово"));
        Emulator.fire("Ok"); // Стандартная папка
        Emulator.fire("Ok");
        Emulator.fire("Ok");
        // Zipping folder f beside itself gives c/f.zip, with entry names relative to f, so the
        // subfolder appears as s/two.txt.
        assertTrue(entries("c/f.zip", "one.txt", "c/f/one.txt", "s/two.txt", "c/f/s/two.txt").get("one.txt").getCompressedSize() >= ONE_TXT.length);

        ExtractJobTest.job(1);
        ExtractJobTest.browse("Выбор", "c/", "f/");
        Emulator.press(Emulator.item("Готово"));
        // Index 1 of the first list, Другая папка, sends the job through a second browse for the
        // target folder.
        Emulator.select(ExtractJobTest.list(0), 1, true); // Другая папка
        Emulator.fire("Ok");
        ExtractJobTest.browse("Выбор", "c/", "out/");
        Emulator.fire("Ok");
        Emulator.fire("Ok");
        assertTrue(entries("c/out/f.zip", "one.txt", "c/f/one.txt", "s/two.txt", "c/f/s/two.txt").get("one.txt").getCompressedSize() >= ONE_TXT.length);
        // After two archives have been written, no file connection may stay open.
        assertEquals(0, Emulator.openFiles());

        ExtractJobTest.job(2);
        ExtractJobTest.pick("c/");
        Emulator.fire("Открыть");
        // In mode 3 each entry sits in a one-entry list of its own, so lists are searched by their
        // trimmed first string; the loop has no bound and ends through list's AssertionError if
        // the name is missing.
        for (String name : new String[] {"f/", "g.txt", "out/"}) {
            for (int i = 0; ; i++) {
                if (ExtractJobTest.list(i).getString(0).trim().equals(name)) {
                    Emulator.select(ExtractJobTest.list(i), 0, true);
                    break;
                }
            }
        }
        Emulator.fire("Готово");
        ExtractJobTest.pick("c/out/");
        Emulator.fire("Удалить файл");
        // Removing c/out/ from the chosen set leaves f/ and g.txt.
        assertEquals(2, ExtractJobTest.list(0).size());
        Emulator.press(Emulator.item("Готово"));
        Emulator.fire("Ok"); // Инфо: choose the folder
        ExtractJobTest.browse("Выбор", "c/", "out/");
        // The typed name "pack" becomes c/out/pack.zip.
        ExtractJobTest.type("pack");
        Emulator.fire("Ok");
        Emulator.fire("Ok");
        // When a folder is among several chosen items, its entries keep the folder name as a
        // prefix, as in f/one.txt.
        assertTrue(entries("c/out/pack.zip", "f/one.txt", "c/f/one.txt", "f/s/two.txt", "c/f/s/two.txt", "g.txt", "c/g.txt").get("f/one.txt").getCompressedSize() >= ONE_TXT.length);

        ExtractJobTest.job(2);
        ExtractJobTest.pick("c/");
        Emulator.fire("Открыть");
        Emulator.select(ExtractJobTest.list(0), 0, true);
        Emulator.fire("Готово");
        // Removing the only chosen item empties the list.
        Emulator.fire("Удалить файл");
        assertEquals(0, ExtractJobTest.list(0).size());
        java.lang.reflect.Field defaultCommand = Item.class.getDeclaredField("defaultCommand");
        defaultCommand.setAccessible(true);
        // With nothing chosen, Готово has no default command, which is read from Item's private
        // field by reflection.
        assertNull(defaultCommand.get(Emulator.item("Готово")));
    }
}
