// Stand-in for the invented UI toolkit's button: a widget (an lcdui BUTTON item with an item
// command) or, added with addButton, a soft key (an lcdui Command).
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

public class Button extends Component {
    String label;
    Image icon;
    Object fontName;
    private javax.microedition.lcdui.Command press;
    private javax.microedition.lcdui.Command softKey;

    public Button() {
    }

    public Button(String label) {
        this.label = label;
    }

    public Button(Image icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        changed();
    }

    public void setIcon(Image icon) {
        this.icon = icon;
        changed();
    }

    public void setFont(Object fontName) {
        this.fontName = fontName;
    }

    public void addActionListener(Object listener) {
        actionListeners.addElement(listener);
    }

    javax.microedition.lcdui.Command commandPeer() {
        if (softKey == null) {
            softKey = new javax.microedition.lcdui.Command(label, javax.microedition.lcdui.Command.SCREEN, 1);
        }
        return softKey;
    }

    void render(Dialog form) {
        Item item = label == null && icon != null
                ? (Item) new ImageItem(null, icon.img, Item.LAYOUT_DEFAULT, "", Item.BUTTON)
                : new StringItem(null, label == null ? "" : label, Item.BUTTON);
        if (enabled) {
            if (press == null) {
                press = new javax.microedition.lcdui.Command(label == null ? "Ok" : label, javax.microedition.lcdui.Command.ITEM, 1);
            }
            item.setDefaultCommand(press);
            item.setItemCommandListener(Toolkit.BRIDGE);
        }
        form.append(item, this);
    }
}
