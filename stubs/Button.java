// Stand-in for the invented UI toolkit's button: a widget (a one-entry lcdui ChoiceGroup with an
// item command: in this emulator only choice groups, text fields and gauges take the focus, so a
// StringItem button could not be reached with the keys) or, added with addButton, a soft key (an
// lcdui Command).
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Item;

public class Button extends Component {
    String label;
    Image icon;
    Object font;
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

    public void setFont(Object font) {
        this.font = font;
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
        Item item = new javax.microedition.lcdui.ChoiceGroup(null, Choice.EXCLUSIVE, new String[] {label == null ? "" : label},
                new javax.microedition.lcdui.Image[] {icon == null ? null : icon.img});
        if (enabled) {
            if (press == null) {
                press = new javax.microedition.lcdui.Command(label == null ? "Ok" : label, javax.microedition.lcdui.Command.ITEM, 1);
            }
            item.setDefaultCommand(press);
            item.setItemCommandListener(Toolkit.BRIDGE);
        }
        form.append(item, this);
    }

    /** The select key on the focused button. */
    void stateChanged(Item item) {
        if (enabled) {
            activate(item);
        }
    }
}
