// Stand-in for the invented UI toolkit: the wait screen and modal message dialog.
public class WaitScreen extends Dialog implements Action {
    private final boolean[] closed = {false};

    public WaitScreen(String title) {
        super(title);
    }

    public void hide() {
        dismiss();
    }

    /** Modal message: returns when the user picks one of the commands. */
    public static void show(String title, String text, Command defaultCommand, Command[] commands, int type,
            Object image, long timeout, DialogTransition transition) {
        show(title, new Label(text), commands, type, image, timeout, transition);
    }

    /** Modal dialog with the component as its body: returns when the user picks one of the commands. */
    public static void show(String title, UiComponent body, Command[] commands, int type, Object image,
            long timeout, DialogTransition transition) {
        WaitScreen screen = new WaitScreen(title);
        screen.add((Component) body);
        for (int i = 0; i < commands.length; i++) {
            screen.addCommand(commands[i]);
        }
        screen.setCommandListener(screen);
        screen.show();
        Toolkit.waitFor(screen.closed);
        screen.dismiss();
    }

    public void execute(Event event) {
        closed[0] = true;
        Toolkit.wake();
    }
}
