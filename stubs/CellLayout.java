// Stand-in for the invented UI toolkit: a grid layout of rows and columns (the form shows children in order).
public class CellLayout {
    final int rows;
    final int columns;

    public CellLayout(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
}
