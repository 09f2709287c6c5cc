// Stand-in for the invented UI toolkit: the MainScreen group's radio item; the first item of a
// DirectoryGroup shows the whole group as one exclusive lcdui ChoiceGroup.
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Item;

public class DirectoryItem extends Component {
    final String label;
    DirectoryGroup group;
    private javax.microedition.lcdui.ChoiceGroup peer;
    private javax.microedition.lcdui.Command pick;

    public DirectoryItem(String label) {
        this.label = label;
    }

    /** Item event listeners and actions hear when the item is chosen. */
    public void addItemEventListener(ItemEventListener listener) {
        focusListeners.addElement(listener);
    }

    public void setAction(Action action) {
        focusListeners.addElement(action);
    }

    /** Command listeners hear when the item's command is used on it. */
    public void addCommandListener(Object listener) {
        actionListeners.addElement(listener);
    }

    public void setSelected(boolean selected) {
        if (selected) {
            group.selected = this;
        } else if (group.selected == this) {
            group.selected = null;
        }
        changed();
    }

    void render(Dialog form) {
        if (group.items.elementAt(0) != this) {
            return;
        }
        peer = new javax.microedition.lcdui.ChoiceGroup(null, Choice.EXCLUSIVE);
        for (int i = 0; i < group.items.size(); i++) {
            peer.append(((DirectoryItem) group.items.elementAt(i)).label, null);
            peer.setFont(i, font());
        }
        if (group.selected != null) {
            peer.setSelectedIndex(group.items.indexOf(group.selected), true);
        }
        if (pick == null) {
            pick = new javax.microedition.lcdui.Command("Ok", javax.microedition.lcdui.Command.ITEM, 1);
        }
        peer.setDefaultCommand(pick);
        peer.setItemCommandListener(Toolkit.BRIDGE);
        form.append(peer, this);
    }

    void stateChanged(Item item) {
        group.select((DirectoryItem) group.items.elementAt(peer.getSelectedIndex()));
    }

    void activate(Item item) {
        stateChanged(item);
        group.selected.fire(group.selected.actionListeners, null, group.selected);
    }
}
