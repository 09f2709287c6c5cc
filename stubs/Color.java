// Stand-in for the invented UI toolkit: the MainWindow group's colours (rounded corners: lcdui items draw none, so the arcs are dropped).
public final class Color {
    public static int fromRgb(int arcWidth, int arcHeight, int rgb) {
        return rgb;
    }

    public static int rgb(int arcWidth, int arcHeight, int rgb) {
        return rgb;
    }

    public static int white() {
        return 0xFFFFFF;
    }
}
