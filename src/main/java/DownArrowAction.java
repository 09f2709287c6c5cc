/**
 * Down arrow: hides the menu, showing the up arrow again.
 */
final class DownArrowAction implements Action {
    private final MainWindow layout;

    DownArrowAction(MainWindow layout) {
        this.layout = layout;
    }

    public void execute(Event event) {
        layout.frame.showPanel(MainWindow.getMenuPanel(layout), MainWindow.getUpArrowPanel(layout),
                DialogSupport.getDefaultOptions());
    }
}
