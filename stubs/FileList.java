// Stand-in for the invented UI toolkit's file list: its entries as one exclusive lcdui ChoiceGroup.
import java.util.Vector;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Item;

public class FileList extends Component {
    private final Vector entries;
    private int selected;
    private int visibleRows;
    /** Listeners told when the user picks another entry. */
    final Vector selectionListeners = new Vector();
    private javax.microedition.lcdui.Command use;

    public FileList(Vector entries) {
        this.entries = entries;
    }

    public void addSelectionListener(Object listener) {
        selectionListeners.addElement(listener);
    }

    public void setSelectionListener(Object listener) {
        selectionListeners.removeAllElements();
        selectionListeners.addElement(listener);
    }

    /** The chosen entry, or null when the list is empty. */
    public Object getSelectedItem() {
        return selected < entries.size() ? entries.elementAt(selected) : null;
    }

    public Object getSelected() {
        return getSelectedItem();
    }

    public Object getSelection() {
        return getSelectedItem();
    }

    public void setVisibleRows(int rows) {
        visibleRows = rows;
    }

    public void setSize(Dimension size) {
        setPreferredSize(size);
    }

    void render(Dialog form) {
        javax.microedition.lcdui.ChoiceGroup list = new javax.microedition.lcdui.ChoiceGroup(null, Choice.EXCLUSIVE);
        for (int i = 0; i < entries.size(); i++) {
            list.append(entries.elementAt(i).toString(), null);
            list.setFont(i, font());
        }
        if (selected < entries.size()) {
            list.setSelectedIndex(selected, true);
        }
        if (!actionListeners.isEmpty()) {
            if (use == null) {
                use = new javax.microedition.lcdui.Command("Ok", javax.microedition.lcdui.Command.ITEM, 1);
            }
            list.setDefaultCommand(use);
            list.setItemCommandListener(Toolkit.BRIDGE);
        }
        form.append(list, this);
    }

    /** The user picked an entry: the list has the focus, then the selection listeners hear of the entry. */
    void stateChanged(Item item) {
        selected = ((javax.microedition.lcdui.ChoiceGroup) item).getSelectedIndex();
        fire(focusListeners, null, getSelectedItem());
        fire(selectionListeners, null, getSelectedItem());
    }

    void activate(Item item) {
        fire(focusListeners, null, getSelectedItem());
        fire(actionListeners, null, getSelectedItem());
    }
}
