// Stand-in for the invented UI toolkit: the browser's check item (a Button, so events carry it), a one-entry MULTIPLE lcdui ChoiceGroup.
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Item;

public class CheckItem extends Button {
    boolean selected;

    public CheckItem(String text) {
        super(text);
    }

    public String getText() {
        return label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        changed();
    }

    void render(Dialog form) {
        javax.microedition.lcdui.ChoiceGroup box = new javax.microedition.lcdui.ChoiceGroup(null, Choice.MULTIPLE);
        box.append(label, null);
        box.setFont(0, font());
        box.setSelectedIndex(0, selected);
        if (preferredSize != null) {
            box.setPreferredSize(preferredSize.width, -1);
        }
        form.append(box, this);
    }

    /** The user ticked or cleared it: it has the focus, then it is used. */
    void stateChanged(Item item) {
        selected = ((javax.microedition.lcdui.ChoiceGroup) item).isSelected(0);
        activate(item);
    }
}
