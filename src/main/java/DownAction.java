/**
 * Down arrow: hides the menu row, showing the up arrow again.
 */
final class DownAction implements Action {
    private final ZipUtilityWindow owner;

    DownAction(ZipUtilityWindow owner) {
        this.owner = owner;
    }

    public void execute(Event event) {
        owner.frame.replace(ZipUtilityWindow.getBottomPanel(owner), ZipUtilityWindow.getContentPanel(owner),
                Settings.getTransition());
    }
}
