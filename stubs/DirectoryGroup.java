// Stand-in for the invented UI toolkit: the MainScreen group's radio group of DirectoryItems (one exclusive lcdui ChoiceGroup).
import java.util.Vector;

public class DirectoryGroup extends Component {
    final Vector items = new Vector();
    DirectoryItem selected;

    public void add(DirectoryItem item) {
        items.addElement(item);
        item.group = this;
    }

    public void addItem(DirectoryItem item) {
        add(item);
    }

    /** Selects the item; a newly chosen one tells its item listeners and actions. */
    void select(DirectoryItem item) {
        if (item != selected) {
            selected = item;
            item.fire(item.focusListeners, null, item);
        }
    }
}
