// Stand-in for the invented UI toolkit's form and dialog: shows as an lcdui Form built from its
// component tree, with its commands as lcdui Commands.
import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;

public class Dialog extends Container {
    /** The form on the display. */
    static Dialog current;
    String title;
    /** Soft keys: Commands, and Buttons used as commands. */
    final Vector commands = new Vector();
    final Vector commandListeners = new Vector();
    Dialog previous;
    /** Kept by the form; nothing animates or fires them. */
    Object transition, timer;
    Object commandListener;
    boolean modal;
    Settings settings;
    Component focused;
    Form view;
    private final Hashtable owners = new Hashtable();
    /** Listeners told when the default button closes this dialog. */
    final Vector windowListeners = new Vector();
    Command defaultCommand;

    public Dialog() {
    }

    public Dialog(String title) {
        this.title = title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (view != null) {
            view.setTitle(title);
        }
    }

    public void addCommand(Command command) {
        commands.addElement(command);
        refresh();
    }

    public void addButton(Button button) {
        commands.addElement(button);
        refresh();
    }

    public void removeAllCommands() {
        for (int i = 0; view != null && i < commands.size(); i++) {
            view.removeCommand(peer(commands.elementAt(i)));
        }
        commands.removeAllElements();
        refresh();
    }

    public void addWindowListener(Object listener) {
        windowListeners.addElement(listener);
    }

    /** The command that closes this dialog; its window listeners are told then. */
    public void setDefaultButton(Command command) {
        defaultCommand = command;
        addCommand(command);
    }

    /** Takes the current theme as this form's style and rebuilds it. */
    public void applySettings() {
        setStyle(TileLayer.theme());
    }

    public void repaint() {
        refresh();
    }

    public void applyStyle(TileLayer style) {
        setStyle(style);
    }

    public void setTransition(Object transition) {
        this.transition = transition;
    }

    public void setTimer(Object timer) {
        this.timer = timer;
    }

    /** Replaces the listener set before; listeners added with addCommandListener or setListener stay. */
    public void setCommandListener(Object listener) {
        commandListeners.removeElement(commandListener);
        commandListener = listener;
        commandListeners.addElement(listener);
    }

    /** The form's own listener of its commands. */
    public void setListener(Object listener) {
        addCommandListener(listener);
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public Settings getSettings() {
        return settings;
    }

    public void addCommandListener(Object listener) {
        commandListeners.addElement(listener);
    }

    /** Shows this form; a popup remembers the form it covers, which dismiss shows again. */
    public void show() {
        if (current != this) {
            previous = current;
        }
        reveal();
    }

    public void dismiss() {
        if (current == this && previous != null) {
            previous.reveal();
        }
    }

    final void reveal() {
        current = this;
        refresh();
        Toolkit.display().setCurrent(view);
    }

    /** Rebuilds the lcdui form of the shown dialog from the component tree and commands. */
    public void refresh() {
        if (current != this) {
            return;
        }
        if (view == null) {
            view = new Form(title == null ? "" : title);
            view.setCommandListener(Toolkit.BRIDGE);
            view.setItemStateListener(Toolkit.BRIDGE);
        }
        view.setTitle(title);
        view.deleteAll();
        owners.clear();
        render(this);
        for (int i = 0; i < commands.size(); i++) {
            view.addCommand(peer(commands.elementAt(i)));
        }
        if (focused != null) {
            focusItem(focused);
        }
    }

    private static javax.microedition.lcdui.Command peer(Object command) {
        return command instanceof Command ? ((Command) command).peer() : ((Button) command).commandPeer();
    }

    /** Adds an item of the given component to the form being built. */
    final void append(Item item, Component owner) {
        view.append(item);
        owners.put(item, owner);
    }

    public void setFocused(Component component) {
        focused = component;
        if (component != null) {
            focusItem(component);
            component.fire(component.focusListeners, null, null);
        }
    }

    public void setFocusComponent(Component component) {
        setFocused(component);
    }

    private void focusItem(Component component) {
        if (current == this) {
            for (int i = 0; i < view.size(); i++) {
                if (owners.get(view.get(i)) == component) {
                    Toolkit.display().setCurrentItem(view.get(i));
                    return;
                }
            }
        }
    }

    void commandUsed(javax.microedition.lcdui.Command used) {
        for (int i = 0; i < commands.size(); i++) {
            Object command = commands.elementAt(i);
            if (peer(command) == used) {
                Event event = command instanceof Command
                        ? new CommandEvent((Command) command, null, null) : new CommandEvent(null, command, null);
                if (command instanceof Command) {
                    ((Command) command).execute(event);
                }
                Toolkit.dispatchAll(commandListeners, event);
                if (command == defaultCommand) {
                    dismiss();
                    Toolkit.dispatchAll(windowListeners, event);
                }
                return;
            }
        }
    }

    void itemUsed(Item item, boolean byCommand) {
        Component owner = (Component) owners.get(item);
        if (owner != null) {
            focused = owner;
        }
        if (owner != null && byCommand) {
            owner.activate(item);
        } else if (owner != null) {
            owner.stateChanged(item);
        }
    }

    /** Kept by the dialog, like transition; nothing animates it. */
    Object inTransition;
    /** Milliseconds after which a modal dialog closes by itself; 0: never. */
    long timeout;

    public void setInTransition(Object transition) {
        inTransition = transition;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /** The listener hears the dialog's commands (and closes it). */
    public void setOnClose(Object listener) {
        addCommandListener(listener);
    }

    public void setPosition(String position, boolean modal) {
        showAt(position, modal);
    }

    /** Shows the dialog (lcdui places it full screen); a modal one returns once a command or its timeout has closed it. */
    public void showAt(String position, boolean modal) {
        show();
        if (modal) {
            final boolean[] closed = {false};
            addCommandListener(new Action() {
                public void execute(Event event) {
                    closed[0] = current != Dialog.this;
                    Toolkit.wake();
                }
            });
            if (timeout > 0) {
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(timeout);
                        } catch (InterruptedException e) {
                        }
                        Toolkit.post(new Runnable() {
                            public void run() {
                                dismiss();
                                closed[0] = true;
                            }
                        });
                    }
                }.start();
            }
            Toolkit.waitFor(closed);
        }
    }

    /** Modal message: returns when the listener has closed it on the user's choice of a button. */
    public static void show(String title, String text, Button defaultButton, Button[] buttons, int type, Object icon,
            long timeout, DialogListener listener) {
        show(title, new Label(text), buttons, type, icon, timeout, listener);
    }

    public static void show(String title, Component body, Button[] buttons, int type, Object icon, long timeout,
            DialogListener listener) {
        Dialog dialog = new Dialog(title);
        dialog.add(body);
        for (int i = 0; i < buttons.length; i++) {
            dialog.addButton(buttons[i]);
        }
        dialog.addCommandListener(listener);
        dialog.setTimeout(timeout);
        dialog.showAt("Center", true);
    }
}
