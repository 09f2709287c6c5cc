// Stand-in for the invented UI toolkit: the MainScreen group's list of the files of a batch (an
// exclusive lcdui ChoiceGroup); its value is the chosen entry.
import java.util.Vector;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Item;

public class ProgressGauge extends Component {
    private final Vector entries;
    private int selected;
    int maxValue;
    private javax.microedition.lcdui.ChoiceGroup peer;

    public ProgressGauge(Vector entries) {
        this.entries = entries;
    }

    public Object getValue() {
        return entries.elementAt(selected);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    void render(Dialog form) {
        peer = new javax.microedition.lcdui.ChoiceGroup(null, Choice.EXCLUSIVE);
        for (int i = 0; i < entries.size(); i++) {
            peer.append(entries.elementAt(i).toString(), null);
            peer.setFont(i, font());
        }
        if (selected < entries.size()) {
            peer.setSelectedIndex(selected, true);
        }
        form.append(peer, this);
    }

    void stateChanged(Item item) {
        selected = peer.getSelectedIndex();
        fire(actionListeners, null, getValue());
    }
}
