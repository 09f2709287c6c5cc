// Stand-in for the invented UI toolkit: the MainWindow group's frame (a form).
public class AppFrame extends Dialog {
    public AppFrame() {
    }

    public AppFrame(String title) {
        super(title);
    }

    /** The item gets the focus. */
    public void addItem(Component item) {
        setFocused(item);
    }

    /** The status line is the frame's title. */
    public void setStatus(String status) {
        setTitle(status);
    }

    public void clearButtons() {
        removeAllCommands();
    }

    /** Clears the form's items and builds them again from the component tree. */
    public void clearContent() {
        refresh();
    }

    public void showPanel(Component old, Component panel, Object transition) {
        replace(old, panel, transition);
    }

    public void replaceContent(Component old, Component content, Object transition) {
        replace(old, content, transition);
    }

    /** The listener hears the frame's commands (its Back button). */
    public void setBackListener(Object listener) {
        addCommandListener(listener);
    }
}
