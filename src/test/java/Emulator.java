import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;
import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/** Test helper: runs MicroEmulator in this JVM (as Headless does) and acts as the user would. */
final class Emulator {
    private static Common common;

    private Emulator() {
    }

    /** Starts the MIDlet class with fsRoot as the JSR-75 file-system root; once per JVM. */
    static MIDlet start(File fsRoot, String midletClass) throws Exception {
        Class<?> main = Class.forName(midletClass);
        EmulatorContext ctx = new EmulatorContext() {
            final DisplayComponent component = new NoUiDisplayComponent();
            final InputMethod input = new J2SEInputMethod();
            final DeviceDisplay display = new J2SEDeviceDisplay(this);
            final FontManager fonts = new J2SEFontManager();
            public DisplayComponent getDisplayComponent() { return component; }
            public InputMethod getDeviceInputMethod() { return input; }
            public DeviceDisplay getDeviceDisplay() { return display; }
            public FontManager getDeviceFontManager() { return fonts; }
            public InputStream getResourceAsStream(String name) { return main.getResourceAsStream(name); }
            public boolean platformRequest(String url) { return false; }
        };
        common = new Common(ctx);
        common.registerImplementation("org.microemu.cldc.file.FileSystem",
                Map.of("fsRoot", fsRoot.getAbsolutePath()), false);
        common.initParams(new ArrayList<>(List.of("--rms", "memory", "--appclassloader", "system", midletClass)), // it removes what it reads
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                J2SEDevice.class);
        common.initMIDlet(true);
        settle();
        return MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the MIDlet again after it ended, as the emulator does at its start. */
    static void restart() throws Exception {
        common.initMIDlet(true);
        settle();
    }

    static Display display() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet());
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Lets the toolkit queue (if any) and lcdui's event queue run: idle, two round trips, twice. */
    static void settle() throws Exception {
        for (int i = 0; i < 4; i++) {
            if (i % 2 == 0) toolkitIdle();
            CountDownLatch done = new CountDownLatch(1);
            display().callSerially(done::countDown);
            if (!done.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("lcdui event queue stuck");
        }
    }

    private static void toolkitIdle() throws Exception {
        Method idle;
        try {
            idle = Class.forName("Toolkit").getDeclaredMethod("idle");
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return;
        }
        idle.setAccessible(true);
        idle.invoke(null);
    }

    static Displayable current() {
        return display().getCurrent();
    }

    /** The commands lcdui shows for the current displayable. */
    static Command[] commands() {
        Vector<?> commandUis = access().getCurrentUI().getCommandsUI();
        Command[] result = new Command[commandUis.size()];
        for (int i = 0; i < result.length; i++) result[i] = ((org.microemu.device.ui.CommandUI) commandUis.get(i)).getCommand();
        return result;
    }

    /** Chooses the command with this label on the current displayable. */
    static void fire(String label) throws Exception {
        Displayable d = current();
        for (Command c : commands()) {
            if (label.equals(c.getLabel())) {
                serially(() -> access().commandAction(c, d));
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + d);
    }

    /** The text an item shows: a StringItem's or TextField's, a toolkit label's or a one-entry choice's (a button). */
    static String text(Item item) {
        return item instanceof StringItem ? ((StringItem) item).getText()
                : item instanceof javax.microedition.lcdui.TextField ? ((javax.microedition.lcdui.TextField) item).getString()
                : item instanceof CustomItem ? item.toString()
                : item instanceof ChoiceGroup && ((ChoiceGroup) item).size() == 1 ? ((ChoiceGroup) item).getString(0) : null;
    }

    /** Whether the item shows a toolkit button (a one-entry choice), not a list or check item. */
    static boolean button(Item item) throws Exception {
        Object owner = ((Map<?, ?>) field(Dialog.class, "owners").get(Dialog.current)).get(item);
        return owner instanceof Button && !(owner instanceof CheckItem) && !(owner instanceof RadioButton);
    }

    /** The item of the current Form whose label or text is this string. */
    static Item item(String labelOrText) {
        Form form = (Form) current();
        for (int i = 0; i < form.size(); i++) {
            Item it = form.get(i);
            if (labelOrText.equals(it.getLabel()) || labelOrText.equals(text(it))) return it;
        }
        throw new AssertionError("no item " + labelOrText + " on " + form.getTitle());
    }

    /** Activates the item's default (else first) item command, as the select key does. */
    static void press(Item item) throws Exception {
        Command defaultCommand = (Command) field(Item.class, "defaultCommand").get(item);
        Command command = defaultCommand != null ? defaultCommand
                : (Command) ((Vector<?>) field(Item.class, "commands").get(item)).get(0);
        ItemCommandListener l = (ItemCommandListener) field(Item.class, "commandListener").get(item);
        serially(() -> l.commandAction(command, item));
    }

    /** Changes a choice as the user would and tells the Form's ItemStateListener. */
    static void select(ChoiceGroup group, int index, boolean selected) throws Exception {
        Form form = (Form) current();
        ItemStateListener l = (ItemStateListener) field(Form.class, "itemStateListener").get(form);
        serially(() -> {
            group.setSelectedIndex(index, selected);
            if (l != null) l.itemStateChanged(group);
        });
    }

    /** How many file connections are open now (the emulator's own list of them). */
    static int openFiles() throws Exception {
        Object files = org.microemu.microedition.ImplFactory.getCGFImplementation("file:///");
        return ((List<?>) field(files.getClass(), "openConnection").get(files)).size();
    }

    private static void serially(Runnable r) throws Exception {
        display().callSerially(r);
        settle();
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
