// Stand-in for the invented UI toolkit: a widget border, none or rounded with arc sizes and a colour.
public class BorderStyle {
    final int arcWidth;
    final int arcHeight;
    final int color;

    private BorderStyle(int arcWidth, int arcHeight, int color) {
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
        this.color = color;
    }

    public static BorderStyle createEmpty() {
        return new BorderStyle(0, 0, -1);
    }

    public static BorderStyle createRounded(int arcWidth, int arcHeight, int color) {
        return new BorderStyle(arcWidth, arcHeight, color);
    }
}
