// Stand-in for the invented UI toolkit's button group: keeps one of its radio buttons selected.
import java.util.Vector;

public class ButtonGroup {
    final Vector buttons = new Vector();

    public void add(RadioButton button) {
        buttons.addElement(button);
        button.group = this;
    }
}
