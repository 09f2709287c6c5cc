// Stand-in for the invented UI toolkit: the MainWindow group's text area (a MessageLabel).
public class HelpText extends MessageLabel {
    boolean wrapping = true;

    public HelpText(String text) {
        super(text);
    }

    public void setLayoutMode(int alignment) {
        setAlignment(alignment);
    }

    /** Kept for the widget; lcdui wraps a text item by itself. */
    public void setWrapping(boolean wrapping) {
        this.wrapping = wrapping;
    }
}
