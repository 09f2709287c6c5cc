// Stand-in for the invented UI toolkit: the MainScreen group's grid layout (a LayoutConfig: rows by columns).
public class GridArrangement extends LayoutConfig {
    public GridArrangement(int rows, int columns) {
        super(rows, columns);
    }
}
