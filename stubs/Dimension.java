// Stand-in for the invented UI toolkit's size value.
public class Dimension {
    final int width;
    final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
