import javax.microedition.lcdui.Display;

/**
 * Told whenever a button or box of the window gets the focus or is used: answers with a short
 * vibration as click feedback.
 */
final class ClickHandler implements ItemListener {
    private final ZipUtilityWindow owner;

    ClickHandler(ZipUtilityWindow owner) {
        this.owner = owner;
    }

    public void execute(Event event) {
        Display.getDisplay(ZipMidlet.midlet).vibrate(30);
    }
}
