// Stand-in for the invented UI toolkit: the MainScreen group's form.
public class BaseForm extends AppFrame {
    /** The panel last placed with addToLayout; resetView takes it off again. */
    private Component content;

    public void addComponent(String place, Component component) {
        add(place, component);
    }

    public void addToLayout(String place, Component component) {
        add(place, component);
        content = component;
    }

    public void resetView() {
        if (content != null) {
            remove(content);
            content = null;
        }
    }

    /** Shows the form (the Dialog's show, whatever a subclass makes of show()). */
    public void display() {
        super.show();
    }

    public javax.microedition.lcdui.Displayable getDisplay() {
        return Toolkit.display().getCurrent();
    }

    public void clearFocus() {
        focused = null;
    }

    public void setCurrentItem(Component component) {
        setFocused(component);
    }

    public void setMenu(Object menu) {
        setLayout(menu);
    }

    public void setTheme(TileLayer theme) {
        setStyle(theme);
    }
}
