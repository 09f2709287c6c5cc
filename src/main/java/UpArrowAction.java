/**
 * Up arrow: shows the menu in place of the up arrow.
 */
final class UpArrowAction implements Action {
    private final MainWindow layout;

    UpArrowAction(MainWindow layout) {
        this.layout = layout;
    }

    public void execute(Event event) {
        layout.frame.showPanel(MainWindow.getUpArrowPanel(layout), MainWindow.getMenuPanel(layout),
                DialogSupport.getDefaultOptions());
    }
}
