/*
 * Checks the start form through the emulator: its header text, the three choices with the first
 * selected, the soft-key labels in order, that pressing the arrow after Продолжить shows and then
 * hides the menu row with Настройки, and that the second choice with Продолжить opens the folder
 * picker.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The start screen (three choices, Продолжить, the window's header and menu) opens the browser in the chosen mode. */
class StartJobTest {
    @TempDir
    static File root;

    /** The item after Продолжить: the up arrow, or the down arrow while the menu row shows. */
    static Item arrow() {
        Form form = (Form) Emulator.current();
        Item go = Emulator.item("Продолжить");
        // Stops one short of the end so that get(i + 1) stays in range; a Продолжить that is
        // absent or last falls through to the AssertionError.
        for (int i = 0; i < form.size() - 1; i++) {
            if (form.get(i) == go) return form.get(i + 1);
        }
        throw new AssertionError("no arrow");
    }

    static boolean shows(String text) {
        Form form = (Form) Emulator.current();
        for (int i = 0; i < form.size(); i++) {
            if (text.equals(Emulator.text(form.get(i)))) return true;
        }
        return false;
    }

    @Test
    void startScreenOpensBrowser() throws Exception {
        new File(root, "c").mkdirs();
        Emulator.start(root, "ZipMidlet");
        Form main = (Form) Emulator.current();
        assertEquals("Zip Utility v3.0", Emulator.text(main.get(0))); // header, back arrow hidden
        ChoiceGroup choices = (ChoiceGroup) main.get(2);
        assertEquals("Распаковка zip Папку в zip Файл в zip", choices.getString(0) + " " + choices.getString(1) + " " + choices.getString(2));
        assertTrue(choices.isSelected(0) && shows("Продолжить") && !shows("Настройки"));
        StringBuilder commands = new StringBuilder();
        for (Command c : Emulator.commands()) commands.append(c.getLabel()).append(';');
        assertEquals("Выход;Справка;О прог..;", commands.toString());

        // The first press shows the menu row; the second, on the arrow found after Продолжить at
        // that moment, hides it again.
        Emulator.press(arrow());
        assertTrue(shows("Помощь") && shows("О программе") && shows(" Выход") && shows("Настройки"));
        Emulator.press(arrow());
        assertFalse(shows("Настройки"));

        // Index 1 is Папку в zip, and the screen that follows Продолжить must have the title Выбор
        // папки.
        Emulator.select((ChoiceGroup) ((Form) Emulator.current()).get(2), 1, true);
        Emulator.press(Emulator.item("Продолжить"));
        assertEquals("Выбор папки", Emulator.current().getTitle());
    }
}
