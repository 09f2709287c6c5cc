// Stand-in for the invented UI toolkit's base widget; each widget shows as native lcdui Items on its form.
import java.util.Vector;
import javax.microedition.lcdui.Item;

public class Component implements UiComponent {
    Container parent;
    boolean visible = true;
    boolean enabled = true;
    TileLayer style;
    Dimension preferredSize;
    int alignment;
    Component nextFocusDown;
    boolean scrollable;
    int borderWidth;
    Object listener;
    /** Listeners told when the component is used (pressed, chosen). */
    final Vector actionListeners = new Vector();
    /** Listeners told when the component gets the focus (named by setFocused, or used). */
    final Vector focusListeners = new Vector();

    /** Appends this component's lcdui items to the form being built. */
    void render(Dialog form) {
    }

    /** An item command of one of this component's items was used. */
    void activate(Item item) {
        fire(focusListeners, null, null);
        fire(actionListeners, null, null);
    }

    /** The user changed the state of one of this component's items. */
    void stateChanged(Item item) {
    }

    final void fire(Vector listeners, Command command, Object data) {
        Toolkit.dispatchAll(listeners, new CommandEvent(command, this, data));
    }

    /** The form showing this component, or null. */
    final Dialog form() {
        Component c = this;
        while (c.parent != null) {
            c = c.parent;
        }
        return c instanceof Dialog ? (Dialog) c : null;
    }

    final void changed() {
        Dialog form = form();
        if (form != null) {
            form.refresh();
        }
    }

    /** Item font of the style or, without one, of the current theme. */
    final javax.microedition.lcdui.Font font() {
        return style != null && style.font != null ? style.font : TileLayer.theme().font;
    }

    public TileLayer getStyle() {
        if (style == null) {
            style = new TileLayer();
        }
        return style;
    }

    public TileLayer getPeer() {
        return getStyle();
    }

    public void setStyle(TileLayer style) {
        this.style = style;
        changed();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        changed();
    }

    public void setPreferredSize(Dimension size) {
        preferredSize = size;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setNextFocusDown(Component next) {
        nextFocusDown = next;
    }

    /** Kept for the widget; an lcdui Form scrolls by itself. */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setPreferredWidth(int width) {
        setWidth(width);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    /** The one listener set this way; a later call replaces it. */
    public void setListener(Object listener) {
        actionListeners.removeElement(this.listener);
        this.listener = listener;
        actionListeners.addElement(listener);
    }

    /** Item listeners hear of the focus; other listeners of presses. */
    public void addListener(Object listener) {
        (listener instanceof ItemListener ? focusListeners : actionListeners).addElement(listener);
    }

    public void addItemListener(Object listener) {
        focusListeners.addElement(listener);
    }

    public void setWidth(int width) {
        setPreferredSize(new Dimension(width, preferredSize == null ? -1 : preferredSize.height));
    }
}
