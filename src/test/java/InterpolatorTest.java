import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import org.junit.jupiter.api.Test;

class InterpolatorTest {
    /** As if start() had been called elapsed ms ago. */
    private static Interpolator startedAgo(Interpolator i, long elapsed) throws Exception {
        Field f = Interpolator.class.getDeclaredField("startTime");
        f.setAccessible(true);
        f.setLong(i, System.currentTimeMillis() - elapsed);
        return i;
    }

    @Test
    void linearClampsAtItsEnd() throws Exception {
        assertEquals(50, startedAgo(Interpolator.linear(0, 200, 1000), 250).getValue(), 2);
        assertEquals(200, startedAgo(Interpolator.linear(0, 200, 1000), 5000).getValue());
    }

    @Test
    void easeInOutIsHalfWayAtHalfTime() throws Exception {
        assertEquals(50, startedAgo(Interpolator.easeInOut(0, 100, 100000), 50000).getValue());
        // Downward runs the same curve backwards: at a quarter it is where upward is at three quarters.
        assertEquals(87, startedAgo(Interpolator.easeInOut(100, 0, 100000), 25000).getValue());
        assertEquals(100, startedAgo(Interpolator.easeInOut(0, 100, 100000), 100000).getValue());
    }

    @Test
    void decelerateFollowsVtMinusHalfDtt() throws Exception {
        // d is 0.0004 whatever the last argument says: 0.8 * 1000 - 0.0004 * 1000 * 1000 / 2 = 600.
        long before = System.currentTimeMillis();
        int value = startedAgo(Interpolator.decelerate(10, 0.8f, 0.01f), 1000).getValue();
        long late = System.currentTimeMillis() - before;
        assertTrue(value >= 10 + 599 && value <= 10 + 600 + late, "at 1000 ms: " + value);
        // Speed is zero at 2000 ms: 1600 - 800 = 800, moving down from 1000.
        assertEquals(200, startedAgo(Interpolator.decelerate(1000, -0.8f, 0f), 2000).getValue(), 1);
        // Once stopped it stays there.
        assertEquals(200, startedAgo(Interpolator.decelerate(1000, -0.8f, 0f), 4000).getValue(), 1);
    }
}
