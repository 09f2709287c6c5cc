/**
 * Interpolation class that calculates intermediate values for linear,
 * ease-in/ease-out and decelerating transitions.
 * 
 */
public final class Interpolator {
    /**
     * Used by the linear and ease modes; velocity and deceleration keep their zero defaults.
     */
    private Interpolator(final int start, final int end, final int dur) {
        this.start = start;
        this.end = end;
        this.duration = dur;
    }

    /**
     * The duration is the time in milliseconds for the speed to fall to zero. Example: velocity
     * 2.0 and deceleration 0.0004 give 2.0 / 0.0004 = 5000 ms.
     */
    private Interpolator(final int start, final float velocity, final float deceleration) {
        this.start = start;
        this.velocity = velocity;
        this.deceleration = deceleration;
        this.duration = (int) (Math.abs(velocity) / deceleration);
    }

    /**
     * Simple linear movement.
     */
    public static Interpolator linear(final int start, final int end,
            final int dur) {
        final Interpolator i = new Interpolator(start, end, dur);
        i.mode = LINEAR;
        return i;
    }

    /**
     * Simple easy in and out function for motion.
     */
    public static Interpolator easeInOut(final int start, final int end,
            final int dur) {
        final Interpolator i = new Interpolator(start, end, dur);
        i.mode = EASY;
        return i;
    }

    /**
     * Motion from an initial velocity that slows down at a fixed rate. The
     * last argument is not used.
     */
    public static Interpolator decelerate(final int start,
            final float velocity, final float deceleration) {
        // Because of the fixed rate, the stopping time depends only on the velocity. The end value
        // stays 0 in this mode and is never read.
        final Interpolator i = new Interpolator(start, velocity, 0.0004f);
        i.mode = DECELERATE;
        return i;
    }

    /**
     * Must be called before getValue. With startTime still 0, the elapsed time is huge: the linear
     * and ease modes return end, and decelerate jumps to its final distance.
     */
    public void start() {
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Does not loop or repeat. 
     * 
     */
    public boolean isFinished() {
        // The transition counts as finished only once strictly more than duration ms have passed
        // since start.
        return (this.startTime + this.duration < System.currentTimeMillis());
    }

    /**
     * Returns the value for the current time.
     */
    public int getValue() {
        if (mode == EASY) {
            if (isFinished())
                return end;

            // Calculate how far along we are
            final float t = this.duration;
            // The elapsed time is capped at the duration.
            final float ct = Math.min((int) (System.currentTimeMillis() - startTime), t);
            final int c = Math.abs(this.end - this.start);
            final float half = t / 2.0F;
            // The acceleration a is chosen so that the first half covers half the distance, since
            // a*half²/2 = c/2. Example: 0 to 100 over 1000 ms gives half 500 and a 0.0004; at ct
            // 500 the value is 50, and at ct 1000 it is 0.0004*(-250000+1000000-500000) = 100.
            final float a = c / (half * half);

            final int current;
            if (start < end) {
                if (ct > half)
                    current = start
                            + (int) (a * (-half * half + half * 2.0F * ct - (ct * ct / 2.0F)));
                else
                    // Accelerating
                    current = start + (int) (a * ct * ct / 2.0F);
            } else {
                // For a falling transition, time is mirrored and measured back from the end. At ct
                // 0, ctt equals t, so the value is end + c = start; at ct t it is end.
                final float ctt = t - ct;
                if (ctt > half) {
                    current = end
                            + (int) (a * (-half * half + half * 2.0F * ctt - (ctt * ctt / 2.0F)));
                } else {
                    // Accelerating
                    current = end + (int) (a * ctt * ctt / 2.0F);
                }
            }
            return current;
        } else if (mode == DECELERATE) {
            // Elapsed time is capped at the duration, where the speed reaches zero.
            final int timeDelta = Math.min((int) (System.currentTimeMillis() - startTime), this.duration);

            // The distance is |v|*t - d*t²/2. Example: v 2.0 and d 0.0004 with a duration of 5000
            // ms give 10000 - 5000 = 5000 at the end, after which the value stays there. The sign
            // of the velocity picks the direction.
            final int distance = (int) ((Math.abs(this.velocity) * timeDelta) - (this.deceleration * ((float) timeDelta * timeDelta / 2F)));
            return this.velocity < 0 ? start - distance : start + distance;
        } else {
            // Linear
            if (isFinished())
                return end;
            
            final float t = this.duration;
            final float ct = (int) (System.currentTimeMillis() - startTime);
            final int c = this.end - this.start;
            // The value is proportional to elapsed time; for example 0 to 200 over 1000 ms gives
            // 50 at 250 ms. It is then clamped so it never moves past end in either direction.
            final int current = (int) (start + ((ct / t) * c));
            return (end < start) ? Math.max(end, current) : Math.min(end, current);
        }
    }
    
    /**
     * Mode codes stored in mode; getValue treats any code other than EASY and DECELERATE as
     * linear.
     */
    private static final int LINEAR = 0;
    private static final int EASY   = 1;
    private static final int DECELERATE = 2;

    /**
     * The length in milliseconds, compared against System.currentTimeMillis.
     */
    private int duration;
    private long startTime;

    private int mode;

    private int start;
    private int end;
    
    private float  deceleration;
    private float  velocity;
}
