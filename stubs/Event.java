// Stand-in for the invented UI toolkit's event: which command or component was used, and with what data.
public class Event {
    private final Command command;
    final Object source;
    final Object data;
    private boolean consumed;

    Event(Command command, Object source, Object data) {
        this.command = command;
        this.source = source;
        this.data = data;
    }

    public Command getCommand() {
        return command;
    }

    /** The button (or check item) that was used, null for other sources. */
    public Button getSource() {
        return source instanceof Button ? (Button) source : null;
    }

    public Object getData() {
        return data;
    }

    public void consume() {
        consumed = true;
    }

    boolean isConsumed() {
        return consumed;
    }
}
