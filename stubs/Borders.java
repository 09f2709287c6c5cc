// Stand-in for the invented UI toolkit: the MainScreen group's border factory (ColorUtil's rounded border).
public final class Borders {
    public static int[] rounded(int arcWidth, int arcHeight, int color) {
        return ColorUtil.createBorder(arcWidth, arcHeight, color);
    }
}
