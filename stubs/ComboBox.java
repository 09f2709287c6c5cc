// Stand-in for the invented UI toolkit's combo box: an lcdui EXCLUSIVE ChoiceGroup (this emulator tells no one of a
// choice made in a POPUP group's list), a plain text line while disabled.
import java.util.Vector;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class ComboBox extends Component {
    private final Vector items = new Vector();
    private int selected;
    private boolean changed;

    public ComboBox() {
    }

    public ComboBox(String[] items) {
        for (int i = 0; i < items.length; i++) {
            this.items.addElement(items[i]);
        }
    }

    public void addItem(String item) {
        items.addElement(item);
        changed();
    }

    public int getSelectedIndex() {
        return selected;
    }

    public void setSelectedIndex(int index) {
        selected = index;
        changed();
    }

    /** Whether the last choice of the user changed the selection. */
    public boolean isChanged() {
        return changed;
    }

    void render(Dialog form) {
        if (!enabled) {
            form.append(new StringItem(null, (String) items.elementAt(selected)), this);
            return;
        }
        String[] names = new String[items.size()];
        items.copyInto(names);
        ChoiceGroup box = new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE, names, null);
        for (int i = 0; i < names.length; i++) {
            box.setFont(i, font());
        }
        box.setSelectedIndex(selected, true);
        form.append(box, this);
    }

    void stateChanged(Item item) {
        int index = ((ChoiceGroup) item).getSelectedIndex();
        changed = index != selected;
        selected = index;
        activate(item);
    }
}
