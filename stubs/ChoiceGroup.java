// Stand-in for the invented UI toolkit: the MainWindow group's choice list (a ComboBox).
public class ChoiceGroup extends ComboBox {

    public ChoiceGroup() {
    }

    public ChoiceGroup(String[] items) {
        super(items);
    }

    public void add(String item) {
        addItem(item);
    }
}
