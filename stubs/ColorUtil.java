// Stand-in for the invented UI toolkit's colour helpers: colour values and rounded borders.
public final class ColorUtil {
    /** A rounded border: arc width, arc height, colour. */
    public static int[] createBorder(int arcWidth, int arcHeight, int color) {
        return new int[] {arcWidth, arcHeight, color};
    }

    public static int rgb(int red, int green, int blue) {
        return (red << 16 | green << 8 | blue) & 0xFFFFFF;
    }
}
