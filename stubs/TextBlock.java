// Stand-in for the invented UI toolkit: the MainScreen group's text block (a MessageLabel).
public class TextBlock extends MessageLabel {
    public TextBlock(String text) {
        super(text);
    }
}
