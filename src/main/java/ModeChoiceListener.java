/**
 * Told when one of the start screen's three choices is chosen: sets the screen's mode to it.
 */
final class ModeChoiceListener implements CommandListener2 {
    private final StartScreen screen;

    ModeChoiceListener(StartScreen screen) {
        this.screen = screen;
    }

    public void execute(Event event) {
        Button item = event.getSource();
        StartScreen.setMode(screen, item == screen.extractItem ? 1 : item == screen.compressFolderItem ? 2 : 3);
    }
}
