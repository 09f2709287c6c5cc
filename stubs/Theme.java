// Stand-in for the invented UI toolkit's theme access: the current theme's style and the transitions forms keep.
public final class Theme {
    private static final DialogTransition TRANSITION = new DialogTransition();

    public static TileLayer current() {
        return TileLayer.theme();
    }

    public static DialogTransition dialogTransition() {
        return TRANSITION;
    }

    public static DialogTransition formTransition() {
        return TRANSITION;
    }

    public static DialogTransition screenTransition() {
        return TRANSITION;
    }

    public static DialogTransition switchTransition() {
        return TRANSITION;
    }
}
