// Stand-in for the invented UI toolkit's text field: an lcdui TextField; it also keeps the state of a
// session (start time, paused, stopped) that a session command drives.
import javax.microedition.lcdui.Item;

public class TextField extends Component {
    String text;
    boolean editable = true;
    private javax.microedition.lcdui.TextField peer;
    long startTime;
    boolean paused;
    boolean stopped;
    /** True from startSession until endSession. */
    boolean inSession;

    public TextField(String text) {
        this.text = text;
    }

    /** The text as typed into the shown field. */
    public String getText() {
        if (peer != null) {
            text = peer.getString();
        }
        return text == null ? "" : text;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        changed();
    }

    public static void setStartTime(TextField field, long time) {
        field.startTime = time;
    }

    public static void setPaused(TextField field, boolean paused) {
        field.paused = paused;
    }

    public static void setStopped(TextField field, boolean stopped) {
        field.stopped = stopped;
    }

    public void startSession() {
        inSession = true;
    }

    public void endSession() {
        inSession = false;
        stopped = true;
    }

    void render(Dialog form) {
        peer = new javax.microedition.lcdui.TextField(null, getText(), Math.max(256, getText().length()),
                javax.microedition.lcdui.TextField.ANY | (editable && enabled ? 0 : javax.microedition.lcdui.TextField.UNEDITABLE));
        form.append(peer, this);
    }

    /** The user changed the text: the action listeners hear of it. */
    void stateChanged(Item item) {
        text = peer.getString();
        fire(actionListeners, null, text);
    }
}
