// Stand-in for the invented UI toolkit: the MainScreen group's button (a Button).
public class ActionItem extends Button {

    public ActionItem() {
    }

    public ActionItem(String label) {
        super(label);
    }

    public ActionItem(ImageResource icon) {
        super(icon);
    }

    public void addButtonListener(Object listener) {
        addListener(listener);
    }

    public void addCommandListener(Object listener) {
        addListener(listener);
    }

    public void setAction(Action action) {
        actionListeners.addElement(action);
    }

    public void setImage(ImageResource image) {
        setIcon(image);
    }

    public void setItemStyle(ItemStyle style) {
        setStyle(style);
    }
}
