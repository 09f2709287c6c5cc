// Stand-in for the invented UI toolkit's soft-key command; shown as an lcdui Command.
public class Command {
    private final String name;
    private final int action;
    private javax.microedition.lcdui.Command peer;

    public Command(String name) {
        this(name, 0);
    }

    public Command(String name, int action) {
        this.name = name;
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public int getAction() {
        return action;
    }

    /** Runs when the command is chosen, before the form's listeners; consuming the event stops them. */
    public void execute(Event event) {
    }

    javax.microedition.lcdui.Command peer() {
        if (peer == null) {
            peer = new javax.microedition.lcdui.Command(name, javax.microedition.lcdui.Command.SCREEN, 1);
        }
        return peer;
    }
}
