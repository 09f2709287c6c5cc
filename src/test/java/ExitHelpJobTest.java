/*
 * Checks the help, about and exit flows from the start form. before finds the icon button just
 * ahead of a menu-row label. yes sends Да directly instead of through Emulator.fire, because the
 * MIDlet ends and its display can no longer be waited on. commands joins the labels with ";" so a
 * whole command set is compared as one string.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.microemu.MIDletBridge;

/** Help (four tabs, closed by Выход), about, exit with Нет and with Да. */
class ExitHelpJobTest {
    @TempDir
    static File root;

    /** The item just before the one with this text (the icon button of a menu-row label). */
    static Item before(String text) {
        Form form = (Form) Emulator.current();
        Item label = Emulator.item(text);
        // The search starts at index 1 because the item before it is needed; a label at index 0
        // falls through to the AssertionError.
        for (int i = 1; i < form.size(); i++) {
            if (form.get(i) == label) return form.get(i - 1);
        }
        throw new AssertionError(text);
    }

    static String commands() {
        StringBuilder s = new StringBuilder();
        for (Command c : Emulator.commands()) s.append(c.getLabel()).append(';');
        return s.toString();
    }

    /** Chooses Да, which ends the MIDlet (Emulator.fire would wait on its display afterwards). */
    static void yes() throws Exception {
        Displayable shown = Emulator.current();
        for (Command c : Emulator.commands()) {
            if (c.getLabel().equals("Да")) Emulator.display().callSerially(() -> Emulator.access().commandAction(c, shown));
        }
        // Polls every 10 ms, for at most 500 rounds (about five seconds), until the current MIDlet
        // is no longer a ZipMidlet.
        for (int i = 0; i < 500 && MIDletBridge.getCurrentMIDlet() instanceof ZipMidlet; i++) Thread.sleep(10);
    }

    @Test
    void helpAboutExit() throws Exception {
        new File(root, "c").mkdirs();
        Emulator.start(root, "ZipMidlet");
        Form main = (Form) Emulator.current();
        Emulator.press(main.get(main.size() - 1)); // the up arrow shows the menu row
        Emulator.press(before("Помощь"));
        // The first item of the help form is a choice of four tabs.
        assertEquals(4, ((ChoiceGroup) ((Form) Emulator.current()).get(0)).size());
        Set<String> pages = new HashSet<>();
        for (int i = 0; i < 4; i++) {
            Emulator.select((ChoiceGroup) ((Form) Emulator.current()).get(0), i, true);
            Item page = ((Form) Emulator.current()).get(1);
            pages.add(Emulator.text(page));
        }
        // Each of the four tabs must show a different text in the second item.
        assertEquals(4, pages.size());
        Emulator.fire("Выход");
        // Выход returns to the very same start Form object.
        assertSame(main, Emulator.current());

        Emulator.fire("О прог..");
        assertEquals("О программе", Emulator.current().getTitle());
        assertTrue(Emulator.text(((Form) Emulator.current()).get(0)).startsWith("Zip Utility v3.0"));
        Emulator.fire("Ok");
        assertSame(main, Emulator.current());

        // The exit label is matched with its leading space.
        Emulator.press(before(" Выход"));
        assertEquals("Да;Нет;", commands());
        Emulator.item("Выйти?");
        Emulator.fire("Нет");
        Emulator.item("Помощь");
        // Нет restores the start form with exactly these three commands, in this order.
        assertEquals("Выход;Справка;О прог..;", commands());

        Emulator.fire("Выход");
        yes();
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof ZipMidlet);
    }
}
