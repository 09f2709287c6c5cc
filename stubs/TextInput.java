// Stand-in for the invented UI toolkit: the text input of the browser and other screens (a TextField).
public class TextInput extends TextField {
    public TextInput() {
        super("");
    }

    public TextInput(String text) {
        super(text);
    }
}
