// Stand-in for the invented UI toolkit's container: holds components, in border places or in order.
import java.util.Vector;

public class Container extends Component {
    private static final String[] PLACES = {"North", "West", "Center", "East", "South"};
    final Vector children = new Vector();
    final Vector places = new Vector();
    Object layout;
    boolean opaque;

    public void setLayout(Object layout) {
        this.layout = layout;
    }

    public void setOpaque(boolean opaque) {
        this.opaque = opaque;
    }

    public void add(Component component) {
        add(null, component);
    }

    public void addComponent(Component component) {
        add(null, component);
    }

    public void addItem(Component component) {
        add(null, component);
    }

    public void addComponentAt(String place, Component component) {
        add(place, component);
    }

    /** A component added at a place takes the place of the one there before. */
    public void add(String place, Component component) {
        int at = place == null ? -1 : places.indexOf(place);
        if (at >= 0) {
            ((Component) children.elementAt(at)).parent = null;
            children.setElementAt(component, at);
        } else {
            children.addElement(component);
            places.addElement(place == null ? "" : place);
        }
        component.parent = this;
        changed();
    }

    public void replace(Component old, Component component, Object transition) {
        int at = children.indexOf(old);
        if (at < 0) {
            throw new IllegalArgumentException("not in this container");
        }
        old.parent = null;
        children.setElementAt(component, at);
        component.parent = this;
        changed();
    }

    public void remove(Component component) {
        int at = children.indexOf(component);
        if (at >= 0) {
            children.removeElementAt(at);
            places.removeElementAt(at);
            component.parent = null;
            changed();
        }
    }

    public void removeAll() {
        for (int i = 0; i < children.size(); i++) {
            ((Component) children.elementAt(i)).parent = null;
        }
        children.removeAllElements();
        places.removeAllElements();
        changed();
    }

    public void revalidate() {
        changed();
    }

    /** Children in North, West, Center, East, South order, then the unplaced ones in the order added. */
    void render(Dialog form) {
        for (int p = 0; p <= PLACES.length; p++) {
            String place = p < PLACES.length ? PLACES[p] : "";
            for (int i = 0; i < children.size(); i++) {
                Component child = (Component) children.elementAt(i);
                if (place.equals(places.elementAt(i)) && child.visible) {
                    child.render(form);
                }
            }
        }
    }
}
