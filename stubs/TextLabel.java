// Stand-in for the invented UI toolkit: the browser's text label (a Label).
public class TextLabel extends Label {
    public TextLabel() {
    }

    public TextLabel(String text) {
        super(text);
    }
}
