// Stand-in for the invented UI toolkit's dialog layout: children in order, in the given number of columns.
public class DialogLayout {
    final int columns;

    public DialogLayout(int columns) {
        this.columns = columns;
    }
}
