// Stand-in for the invented UI toolkit's action listener: called with the event when its component or command is used.
public interface Action {
    void execute(Event event);
}
