// Stand-in for the invented UI toolkit: the MainWindow group's box layout (a DialogLayout).
public class BoxLayout extends DialogLayout {
    public BoxLayout(int axis) {
        super(axis);
    }
}
