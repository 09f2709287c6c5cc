/**
 * Told when one of the start screen's three choices gets the focus: the focused choice becomes the
 * chosen one and sets the screen's mode.
 */
final class CommandListenerImpl implements CommandListener {
    private final StartScreen screen;

    CommandListenerImpl(StartScreen screen) {
        this.screen = screen;
    }

    public void handleCommand(CommandEvent e) {
        ExtractItem item = (ExtractItem) e.getSource();
        item.setSelected(true);
        StartScreen.setMode(screen, item == screen.extractItem ? 1 : item == screen.compressFolderItem ? 2 : 3);
    }
}
