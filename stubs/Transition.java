// Stand-in for the invented UI toolkit: the MainWindow group's transition (kind, direction, length in ms); nothing animates it.
public class Transition extends DialogTransition {
    final int kind;
    final boolean forward;
    final int duration;

    private Transition(int kind, boolean forward, int duration) {
        this.kind = kind;
        this.forward = forward;
        this.duration = duration;
    }

    public static Transition get(int kind, boolean forward, int duration) {
        return new Transition(kind, forward, duration);
    }
}
