// Stand-in for the invented UI toolkit: the start screen's choice (a RadioButton of a group).
public class ExtractItem extends RadioButton {

    public ExtractItem(String label) {
        super(label);
    }

    /** Adds a listener told when the item gets the focus. */
    public void setItemListener(Object listener) {
        focusListeners.addElement(listener);
    }
}
