// Stand-in for the invented UI toolkit's timer setting of a form (delay and repeat), kept by the form.
public class Timing {
    final int delay;
    final boolean repeat;

    private Timing(int delay, boolean repeat) {
        this.delay = delay;
        this.repeat = repeat;
    }

    public static Timing create(int delay, boolean repeat) {
        return new Timing(delay, repeat);
    }
}
