// Stand-in plumbing for the invented UI toolkit: the one toolkit event thread, and the bridge
// from MicroEmulator's lcdui callbacks (commands, item commands, item state) to the toolkit's
// forms and listeners.
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.ItemStateListener;
import org.microemu.MIDletBridge;

final class Toolkit implements Runnable, javax.microedition.lcdui.CommandListener, ItemCommandListener, ItemStateListener {
    static final Toolkit BRIDGE = new Toolkit(null, null, null);
    private static final java.util.Vector queue = new java.util.Vector();
    private static Thread thread;
    private static boolean waiting;

    private final Dialog form;
    private final javax.microedition.lcdui.Command command;
    private final Item item;

    private Toolkit(Dialog form, javax.microedition.lcdui.Command command, Item item) {
        this.form = form;
        this.command = command;
        this.item = item;
    }

    static javax.microedition.lcdui.Display display() {
        return javax.microedition.lcdui.Display.getDisplay(MIDletBridge.getCurrentMIDlet());
    }

    /** Queues work for the toolkit event thread. */
    static void post(Runnable task) {
        synchronized (queue) {
            queue.addElement(task);
            if (thread == null) {
                thread = new Thread(BRIDGE, "toolkit-events");
                thread.setDaemon(true);
                thread.start();
            }
            queue.notifyAll();
        }
    }

    /** Blocks until the toolkit event thread has nothing left to do (used by tests). */
    public static void idle() throws InterruptedException {
        synchronized (queue) {
            while (thread != null && (!queue.isEmpty() || !waiting)) {
                queue.wait(20);
            }
        }
    }

    private static Runnable next() throws InterruptedException {
        synchronized (queue) {
            while (queue.isEmpty()) {
                waiting = true;
                queue.notifyAll();
                queue.wait();
            }
            waiting = false;
            Runnable task = (Runnable) queue.elementAt(0);
            queue.removeElementAt(0);
            return task;
        }
    }

    /** Modal wait: returns once done[0] is set, running the queued events meanwhile when called on the event thread. */
    static void waitFor(boolean[] done) {
        try {
            while (!done[0]) {
                if (Thread.currentThread() == thread) {
                    runSafely(next());
                } else {
                    synchronized (queue) {
                        queue.wait(20);
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void wake() {
        synchronized (queue) {
            queue.notifyAll();
        }
    }

    public void run() {
        if (this != BRIDGE) {
            if (item != null) {
                form.itemUsed(item, command != null);
            } else {
                form.commandUsed(command);
            }
            return;
        }
        try {
            for (;;) {
                runSafely(next());
            }
        } catch (InterruptedException e) {
            thread = null;
        }
    }

    private static void runSafely(Runnable task) {
        try {
            task.run();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Calls a listener of any toolkit kind with the event. */
    static void dispatch(Object listener, Event event) {
        if (listener instanceof Action) {
            ((Action) listener).execute(event);
        } else if (listener instanceof CommandListener) {
            ((CommandListener) listener).handleCommand((CommandEvent) event);
        }
    }

    static void dispatchAll(java.util.Vector listeners, Event event) {
        for (int i = 0; i < listeners.size() && !event.isConsumed(); i++) {
            dispatch(listeners.elementAt(i), event);
        }
    }

    public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
        post(new Toolkit(Dialog.current, c, null));
    }

    public void commandAction(javax.microedition.lcdui.Command c, Item i) {
        post(new Toolkit(Dialog.current, c, i));
    }

    public void itemStateChanged(Item i) {
        post(new Toolkit(Dialog.current, null, i));
    }
}
