// Stand-in for the invented UI toolkit's tabbed panel: an exclusive choice of tab titles, then the chosen tab's
// content (this emulator tells no one of a choice made in a POPUP group's list).
import java.util.Vector;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;

public class TabbedPanel extends Container {
    private final Vector titles = new Vector();
    private int selected;

    public void addTab(String title, Component content) {
        titles.addElement(title);
        add(content);
    }

    void render(Dialog form) {
        String[] names = new String[titles.size()];
        titles.copyInto(names);
        ChoiceGroup tabs = new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE, names, null);
        tabs.setSelectedIndex(selected, true);
        form.append(tabs, this);
        ((Component) children.elementAt(selected)).render(form);
    }

    void stateChanged(Item item) {
        selected = ((ChoiceGroup) item).getSelectedIndex();
        changed();
    }
}
