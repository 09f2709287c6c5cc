// Stand-in for the invented UI toolkit: sets a new form up with the current theme's style.
public class UiInitializer {
    public UiInitializer(Dialog form) {
        form.setStyle(TileLayer.theme());
    }
}
