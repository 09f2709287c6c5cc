// Stand-in for the invented UI toolkit: the browser's message area, a text field that may be read-only.
public class MessageArea extends TextField {
    public MessageArea(String text) {
        super(text);
    }
}
