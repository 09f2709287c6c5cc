/*
 * Runs a start command and then a stop command on one text field, checking after each the field's
 * session, pause and stop flags, and that the start stamped a time.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** A session command starts (action 1) or ends (action 2) the session of its text field. */
class SessionMenuItemTest {
    @Test
    void startsAndEndsSession() {
        TextField field = new TextField("");
        TextField.setPaused(field, true);
        TextField.setStopped(field, true);
        // Read before the command runs, so a startTime at or above it shows the time was taken
        // during the start.
        long before = System.currentTimeMillis();
        CommandEvent start = new CommandEvent(null, null, null);
        new SessionMenuItem(field, "Старт", 1).execute(start);
        assertTrue(start.isConsumed() && field.inSession && field.startTime >= before);
        assertFalse(field.paused || field.stopped);
        new SessionMenuItem(field, "Стоп", 2).execute(new CommandEvent(null, null, null));
        assertTrue(field.stopped);
        assertFalse(field.inSession);
    }
}
