// Stand-in for the invented UI toolkit's radio button: its group shows as one lcdui EXCLUSIVE ChoiceGroup.
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;

public class RadioButton extends Button {
    boolean selected;
    ButtonGroup group;

    public RadioButton(String label) {
        super(label);
    }

    /** Selecting one button of a group clears the others. */
    public void setSelected(boolean selected) {
        if (selected && group != null) {
            for (int i = 0; i < group.buttons.size(); i++) {
                ((RadioButton) group.buttons.elementAt(i)).selected = false;
            }
        }
        this.selected = selected;
        changed();
    }

    private java.util.Vector members() {
        if (group != null) {
            return group.buttons;
        }
        java.util.Vector alone = new java.util.Vector();
        alone.addElement(this);
        return alone;
    }

    /** The first button of a group shows the whole group; the others show nothing of their own. */
    void render(Dialog form) {
        java.util.Vector members = members();
        if (members.elementAt(0) != this) {
            return;
        }
        ChoiceGroup choice = new ChoiceGroup(null, Choice.EXCLUSIVE);
        for (int i = 0; i < members.size(); i++) {
            RadioButton button = (RadioButton) members.elementAt(i);
            choice.append(button.label, button.icon == null ? null : button.icon.img);
            choice.setFont(i, font());
            if (button.selected) {
                choice.setSelectedIndex(i, true);
            }
        }
        form.append(choice, this);
    }

    /** The user chose a button of the group: it becomes the selected one and its listeners hear of it. */
    void stateChanged(Item item) {
        RadioButton chosen = (RadioButton) members().elementAt(((ChoiceGroup) item).getSelectedIndex());
        chosen.setSelected(true);
        chosen.fire(chosen.actionListeners, null, null);
    }
}
