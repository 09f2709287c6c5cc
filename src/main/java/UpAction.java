/**
 * Up arrow: shows the menu row in place of the up arrow.
 */
final class UpAction implements Action {
    private final ZipUtilityWindow owner;

    UpAction(ZipUtilityWindow owner) {
        this.owner = owner;
    }

    public void execute(Event event) {
        owner.frame.replace(ZipUtilityWindow.getContentPanel(owner), ZipUtilityWindow.getBottomPanel(owner),
                Settings.getTransition());
    }
}
