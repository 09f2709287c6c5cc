// Stand-in for the invented UI toolkit: the push button of the browser's popups (a Button).
public class PushButton extends Button {
    public PushButton(String label) {
        super(label);
    }

    public void setButtonStyle(TileLayer style) {
        setStyle(style);
    }
}
