// Stand-in for the invented UI toolkit: the MainScreen group's form timer (a Timing).
public final class TimeoutHelper {
    public static Timing create(int delay, boolean repeat) {
        return Timing.create(delay, repeat);
    }
}
