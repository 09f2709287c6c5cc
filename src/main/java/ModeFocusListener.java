/**
 * Told when one of the start screen's three choices gets the focus: the focused choice becomes the
 * chosen one and sets the screen's mode.
 */
final class ModeFocusListener implements CommandListener {
    private final StartScreen screen;

    ModeFocusListener(StartScreen screen) {
        this.screen = screen;
    }

    public void handleCommand(CommandEvent e) {
        ExtractItem item = (ExtractItem) e.getSource();
        item.setSelected(true);
        StartScreen.setMode(screen, item == screen.extractItem ? 1 : item == screen.compressFolderItem ? 2 : 3);
    }
}
