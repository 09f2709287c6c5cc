// Stand-in for the invented UI toolkit's theme access: the current theme's style and the transitions forms keep.
public final class Theme {
    private static final DialogTransition SLIDE = new DialogTransition();

    public static TileLayer current() {
        return TileLayer.theme();
    }

    public static DialogTransition dialogTransition() {
        return SLIDE;
    }

    public static DialogTransition formTransition() {
        return SLIDE;
    }

    public static DialogTransition screenTransition() {
        return SLIDE;
    }

    public static DialogTransition switchTransition() {
        return SLIDE;
    }
}
