// Stand-in for the invented UI toolkit's grid layout: rows by columns, children in order.
public class LayoutConfig {
    final int rows;
    final int columns;

    public LayoutConfig(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
