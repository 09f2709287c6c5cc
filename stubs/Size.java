// Stand-in for the invented UI toolkit: the MainScreen group's size value (a Dimension).
public class Size extends Dimension {
    public Size(int width, int height) {
        super(width, height);
    }
}
