// Stand-in for the invented UI toolkit: the MainScreen group's layout of a panel (a DialogLayout).
public class Layout extends DialogLayout {
    public Layout(int columns) {
        super(columns);
    }
}
