/**
 * Compression level list of the settings: makes the chosen level the one every archive is written with.
 */
final class CompressionListener implements Action {
    /** The levels in the list's order: default, best compression, best speed, none. */
    private static final String[] LEVELS = {"-1", "9", "1", "0"};
    private final SettingsScreen settings;
    private final ChoiceGroup level;

    CompressionListener(SettingsScreen settings, ChoiceGroup level) {
        this.settings = settings;
        this.level = level;
    }

    public void execute(Event event) {
        ZipArchiver.compressionLevel = LEVELS[level.getSelectedIndex()];
    }
}
