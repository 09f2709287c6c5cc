// Stand-in for the invented UI toolkit's message text: editable (an lcdui TextField) unless set otherwise.
import javax.microedition.lcdui.Item;

public class MessageLabel extends Label {
    private boolean editable = true;

    public MessageLabel(String text) {
        super(text);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        changed();
    }

    void render(Dialog form) {
        if (editable) {
            form.append(new javax.microedition.lcdui.TextField(null, text, Math.max(text.length(), 1000),
                    javax.microedition.lcdui.TextField.ANY), this);
        } else {
            super.render(form);
        }
    }

    void stateChanged(Item item) {
        text = ((javax.microedition.lcdui.TextField) item).getString();
    }
}
