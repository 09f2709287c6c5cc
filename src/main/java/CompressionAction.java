/**
 * Compression box of the settings: index 0..3 sets the level -1 (standard), 9 (best), 1 (fast), 0 (none).
 */
final class CompressionAction implements Action {
    private final SettingsDialog owner;
    private final ComboBox levels;

    CompressionAction(SettingsDialog owner, ComboBox levels) {
        this.owner = owner;
        this.levels = levels;
    }

    public void execute(Event event) {
        ZipArchiver.compressionLevel = new String[] {"-1", "9", "1", "0"}[levels.getSelectedIndex()];
    }
}
