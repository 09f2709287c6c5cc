import javax.microedition.lcdui.Display;

/**
 * Told whenever a button of the main screen is pressed: answers with a short vibration as click
 * feedback, through the screen's own MIDlet.
 */
final class MainButtonListener extends ButtonListener {
    private final MainScreen owner;

    MainButtonListener(MainScreen owner) {
        this.owner = owner;
    }

    public void execute(Event event) {
        Display.getDisplay(MainScreen.getMidlet(owner)).vibrate(30);
    }
}
