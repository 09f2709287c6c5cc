/**
 * Back button of a start screen opened from another frame: shows that frame again.
 */
final class BackListener implements Action {
    private final StartScreen screen;

    BackListener(StartScreen screen) {
        this.screen = screen;
    }

    public void execute(Event event) {
        screen.owner.show();
    }
}
