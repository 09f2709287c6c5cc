// Stand-in for the invented UI toolkit: the MainScreen group's panel (a Container).
public class LayoutPanel extends Container {
    boolean fullWidth;

    public void clear() {
        removeAll();
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }
}
