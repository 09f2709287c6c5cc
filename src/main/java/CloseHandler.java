import javax.microedition.rms.RecordStore;

/**
 * The frame's command listener. Menu commands are matched by name; Да and Нет of the exit
 * question by identity. Да saves the settings and quits, Нет puts the menu and commands back.
 */
final class CloseHandler implements Action {
    private final ZipUtilityWindow owner;

    CloseHandler(ZipUtilityWindow owner) {
        this.owner = owner;
    }

    public void execute(Event event) {
        Command command = event.getCommand();
        if (command.getName().equals("Выход")) {
            ZipUtilityWindow.showExitDialog(owner);
        } else if (command.getName().equals("Справка")) {
            ZipUtilityWindow.showHelp(owner);
        } else if (command.getName().equals("О прог..")) {
            ZipUtilityWindow.showAbout(owner);
        } else if (command == ZipUtilityWindow.getYesOption(owner)) {
            // Records 1, 2 and 3 hold the theme, the compression level and the transitions flag;
            // a failure while saving is printed and the exit still happens.
            try {
                ZipMidlet.store = RecordStore.openRecordStore("Data", true);
                byte[][] records = {Appearance.getInstance().getFontFamily().getBytes(),
                        ZipArchiver.compressionLevel.getBytes(), String.valueOf(Settings.enabled).getBytes()};
                boolean saved = ZipMidlet.store.getNumRecords() != 0;
                for (int i = 0; i < records.length; i++) {
                    if (saved) {
                        ZipMidlet.store.setRecord(i + 1, records[i], 0, records[i].length);
                    } else {
                        ZipMidlet.store.addRecord(records[i], 0, records[i].length);
                    }
                }
                ZipMidlet.store.closeRecordStore();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ZipMidlet.midlet.notifyDestroyed();
        } else if (command == ZipUtilityWindow.getNoOption(owner)) {
            owner.frame.replace(ZipUtilityWindow.getExitDialog(owner), ZipUtilityWindow.getBottomPanel(owner),
                    Settings.getTransition());
            DialogHelper.addCommands(ZipUtilityWindow.getButtons(owner), owner.frame);
        }
    }
}
