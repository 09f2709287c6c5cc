/**
 * This is the action (delegate) of the session object. When its action is
 * executed, the session state is modified.
 */
final class SessionMenuItem extends Command {
    public void execute(Event event) {
        event.consume();
        // Action 1 starts a session and 2 ends it. Other codes only consume the event.
        switch (getAction()) {
        case 1:
            // Start time, paused and stopped flags are reset before startSession runs.
            TextField.setStartTime(this.recorder, System.currentTimeMillis());
            TextField.setPaused(this.recorder, false);
            TextField.setStopped(recorder, false);
            this.recorder.startSession();
            break;

        case 2:
            event.consume();
            this.recorder.endSession();
            break;

        default:
            break;
        }
    }

    private final TextField recorder;

    SessionMenuItem(final TextField recorderRef, final String name,
            final int action) {
        super(name, action);
        this.recorder = recorderRef;
    }
}
