// Stand-in for the invented UI toolkit's command listener of forms and buttons.
public interface CommandListener {
    void handleCommand(CommandEvent event);
}
