// Stand-in for the invented UI toolkit: the MainWindow group's row layout (a LayoutConfig: rows, columns).
public class FlowLayout extends LayoutConfig {
    public FlowLayout(int rows, int columns) {
        super(rows, columns);
    }
}
