// Stand-in for the invented UI toolkit: the MainWindow group's button (an ActionItem).
public class IconButton extends ActionItem {
    /** What the button stands for, for its listeners. */
    int actionCode;

    public IconButton() {
    }

    public IconButton(String label) {
        super(label);
    }

    public IconButton(Icon icon) {
        setIcon(icon);
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public void setColor(Graphics style) {
        setStyle(style);
    }

    public void setGraphics(Graphics style) {
        setStyle(style);
    }

    /** Adds a listener told when the button is pressed. */
    public void setCommandListener(Object listener) {
        actionListeners.addElement(listener);
    }

    public void setNeighbor(IconButton below) {
        setNextFocusDown(below);
    }
}
