// Stand-in for the invented UI toolkit's command event; every toolkit event is one.
public class CommandEvent extends Event {
    CommandEvent(Command command, Object source, Object data) {
        super(command, source, data);
    }
}
