/**
 * Reapplies settings to the frame that owns the settings dialog and then repaints it, so the
 * repaint already uses the new settings.
 */
final class ReloadAction implements Action {
    public void execute(Event event) {
        SettingsDialog.ownerOf(owner).frame.applySettings();
        SettingsDialog.ownerOf(owner).frame.repaint();
    }
    
    private final SettingsDialog owner;
    
    ReloadAction(SettingsDialog ownerRef) {
        this.owner = ownerRef;
    }
}
