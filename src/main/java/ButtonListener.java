import javax.microedition.lcdui.Display;

/**
 * Told whenever a button of the window is pressed: answers with a short vibration as click feedback.
 */
class ButtonListener implements CommandListener2 {
    private final MainWindow layout;

    ButtonListener(MainWindow layout) {
        this.layout = layout;
    }

    /** For the listeners of other windows that extend this one. */
    ButtonListener() {
        this(null);
    }

    public void execute(Event event) {
        Display.getDisplay(ZipMidlet.midlet).vibrate(30);
    }
}
