/*
 * Lays out one of three archive jobs and then runs it. startOperation shows a single path with a
 * start item: mode 1 for an archive to unpack, mode 2 for a path to pack. startBatchOperation
 * shows a list of files in a gauge and sets mode 3. One of these must run before runOperation,
 * which reads mode, sourcePath, targetPath and selectedFiles from the screen and asks for a
 * directory. It then either opens a FileBrowserForm or does the work itself: unpacking beside the
 * archive in mode 1, or handing the path to ZipArchiver.zipPath in mode 2.
 */
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.midlet.MIDlet;

public final class FileOperationScreen extends BaseForm implements CommandListener {

    /**
     * Job kind. startOperation copies its operation argument here, and startBatchOperation always
     * sets 3. handleCommand and runOperation branch on this value.
     */
    private int mode;
    /**
     * Batch list, kept by reference. The same Vector goes to the gauge and to the mode 3 browser,
     * and handleCommand removes names from it in place.
     */
    private Vector selectedFiles;
    /**
     * Archive path in mode 1. The folder it is unpacked into is derived from it.
     */
    private String sourcePath;
    private String targetPath;
    /**
     * Start item of the layout built most recently. handleCommand disables it once a batch list is
     * empty.
     */
    private ActionItem startButton;
    private LayoutPanel contentPanel;
    DirectoryItem defaultDirItem;
    DirectoryItem otherDirItem;
    BaseForm parentScreen;
    MainScreen view;
    DialogHelper panels = new DialogHelper();
    /**
     * Set by runOperation. When true, the job goes to a file browser; when false, runOperation
     * does the work directly.
     */
    boolean quickMode;
    private MIDlet midlet;
    /**
     * Created only by startBatchOperation, so the delete branch of handleCommand needs a batch
     * layout to exist.
     */
    private ProgressGauge progressBar;
    private Command deleteCommand = new Command("Удалить файл");
    FileOperationScreen self;
    /**
     * Field initializers run before the constructor body, so OperationListener receives this
     * screen before midlet and parentScreen are assigned.
     */
    private CommandListener listener = new OperationListener(this);

    public FileOperationScreen(MIDlet midlet, BaseForm parent) {
        new UiInitializer(this);
        this.midlet = midlet;
        this.parentScreen = parent;
        this.setMenu(new CommandMenu());
        this.setScrollable(true);
        // The screen registers itself as the listener for its own commands.
        this.setCommandListener(this);
        this.setTheme(Theme.current());
        this.self = this;
    }

    /**
     * Handles the delete command by removing the file shown by the gauge from the batch list and
     * rebuilding an empty view. In batch mode it also checks the list size after every command.
     */
    public final void handleCommand(CommandEvent ce) {
        if (ce.getCommand().equals(this.deleteCommand)) {
            // The gauge's current value, as a string, names the file to drop. removeElement
            // matches with equals and removes only the first equal name.
            this.selectedFiles.removeElement(this.progressBar.getValue().toString());
            this.resetView();

            this.contentPanel.clear();
        }

        // Start is only disabled here, never enabled again, so an emptied batch cannot be started.
        if (this.mode == 3) {
            if (this.selectedFiles.size() == 0) {
                this.startButton.setEnabled(false);
            }
        }
    }

    /**
     * Builds the single-path layout for operation 1 or 2 and stores filename as sourcePath or
     * targetPath. Any other value still sets mode and a new view, but no items are added.
     */
    public final void startOperation(int operation, String filename) {
        this.mode = operation;
        // A fresh MainScreen is made on every call. Its commandListener is later given to both the
        // start item and the change item.
        this.view = new MainScreen(this.midlet, this);
        this.view.backButton.setListener(this.listener);
        this.view.initUi();

        // The view is reset before the new panel is placed, so only one content panel is shown.
        this.resetView();
        switch (operation) {
            case 1:
                this.sourcePath = filename;

                String elements = this.sourcePath;
                FileOperationScreen screen = this;

                ImageResource imgIcon = null;
                ImageResource imgDone1 = null;
                ImageResource imgSelectFiles = null;

                // The three images load in order inside one try. If one load fails, that image and
                // the ones after it stay null, and the items are still built.
                try {
                    imgIcon = ImageResource.load("/Images/Extract.png");
                    imgDone1 = ImageResource.load("/Images/Done.png");
                    imgSelectFiles = ImageResource.load("/Images/Browser.png");
                } catch (Exception e) {
                }

                LabelItem caption1_1 = new LabelItem("Процсес:");

                ActionItem action1_1;
                (action1_1 = new ActionItem("Изменение файлов")).setListener(screen.listener);

                screen.startButton = new ActionItem("Начать");
                // Mode 1 starts through ExtractAction.
                screen.startButton.setAction(new ExtractAction(screen));
                screen.startButton.setImage(imgDone1);

                caption1_1.setImage(imgIcon);

                action1_1.setImage(imgSelectFiles);

                TextInput textInput1;
                (textInput1 = new TextInput(elements)).setEnabled(false);

                screen.contentPanel = new LayoutPanel();
                screen.contentPanel.setLayout(new Layout(2));
                screen.contentPanel.setFullWidth(true);
                screen.contentPanel.setWidth(screen.getDisplay().getWidth());
                screen.contentPanel.addItem(caption1_1);
                screen.contentPanel.addItem(textInput1);
                screen.contentPanel.addItem(screen.startButton);
                screen.contentPanel.addItem(action1_1);
                screen.startButton.setListener(screen.view.commandListener);
                action1_1.setListener(screen.view.commandListener);

                screen.addToLayout("West", screen.contentPanel);
                // The start item is made current so it holds focus first.
                screen.setCurrentItem(screen.startButton);


                // Returning here keeps case 2 from running after case 1.
                return;
            case 2:
                this.targetPath = filename;
                String elements1 = this.targetPath;
                FileOperationScreen screen1 = this;

                ImageResource imgIcon1 = null;
                ImageResource imgDone = null;
                ImageResource imgSelectFiles1 = null;

                try {
                    imgIcon1 = ImageResource.load("/Images/Compress.png");
                    imgDone = ImageResource.load("/Images/Done.png");
                    imgSelectFiles1 = ImageResource.load("/Images/Browser.png");
                } catch (Exception e) {
                }

                LabelItem caption1 = new LabelItem("Процсес:");

                ActionItem action1 = new ActionItem("Изменить");

                screen1.startButton = new ActionItem("Начать");
                // Mode 2 starts through CompressAction, and the disabled input below shows
                // targetPath.
                screen1.startButton.setAction(new CompressAction(screen1));
                screen1.startButton.setImage(imgDone);

                caption1.setImage(imgIcon1);

                action1.setImage(imgSelectFiles1);
                action1.setListener(screen1.listener);


                TextInput textInput;
                (textInput = new TextInput(elements1)).setEnabled(false);

                screen1.contentPanel = new LayoutPanel();
                screen1.contentPanel.setLayout(new Layout(2));
                screen1.contentPanel.setFullWidth(true);
                screen1.contentPanel.setWidth(screen1.getDisplay().getWidth());
                screen1.contentPanel.addItem(caption1);
                screen1.contentPanel.addItem(textInput);
                screen1.contentPanel.addItem(screen1.startButton);
                screen1.contentPanel.addItem(action1);
                screen1.startButton.setListener(screen1.view.commandListener);
                action1.setListener(screen1.view.commandListener);

                screen1.addToLayout("West", screen1.contentPanel);
                screen1.setCurrentItem(screen1.startButton);

                return;
        }
    }

    /**
     * Builds the batch layout. The operation argument is not stored: mode is always 3 and
     * filenames is kept by reference.
     */
    public final void startBatchOperation(int operation, Vector filenames) {
        this.selectedFiles = filenames;
        this.mode = 3;
        this.view = new MainScreen(this.midlet, this);
        this.view.initUi();
        // Unlike the single-path layouts, the back item gets its own ProgressCancelListener, set
        // after initUi.
        this.view.backButton.setListener(new ProgressCancelListener(this));

        this.resetView();

        Vector elements = this.selectedFiles;
        FileOperationScreen screen = this;

        ImageResource iconCompress1 = null;
        ImageResource iconTick2 = null;
        ImageResource iconFolder = null;

        try {
            iconCompress1 = ImageResource.load("/Images/Compress.png");
            iconTick2 = ImageResource.load("/Images/Done.png");
            iconFolder = ImageResource.load("/Images/Browser.png");
        } catch (Exception e) {
        }

        LabelItem label1 = new LabelItem("Процсес:");

        ActionItem actionItem1;
        (actionItem1 = new ActionItem("Изменение файлов")).setListener(screen.listener);

        screen.startButton = new ActionItem("Начать");
        screen.startButton.setAction(new BatchCompressAction(screen));
        screen.startButton.setImage(iconTick2);

        label1.setImage(iconCompress1);

        actionItem1.setImage(iconFolder);

        // The gauge is built from the file list, with a maximum of 100 and the full display width.
        // SelectionListener reacts to changes in the gauge.
        screen.progressBar = new ProgressGauge(elements);
        screen.progressBar.setListener(new SelectionListener(screen));
        screen.progressBar.setMaxValue(100);
        screen.progressBar.setWidth(screen.getDisplay().getWidth());

        LayoutPanel buttonsPanel;
        (buttonsPanel = new LayoutPanel()).addItem(screen.startButton);
        buttonsPanel.addItem(actionItem1);

        screen.contentPanel = new LayoutPanel();
        screen.contentPanel.setLayout(new Layout(2));
        screen.contentPanel.setFullWidth(false);
        screen.contentPanel.setWidth(screen.getDisplay().getWidth());
        screen.contentPanel.addItem(buttonsPanel);
        screen.contentPanel.addItem(label1);
        screen.contentPanel.addItem(screen.progressBar);
        screen.startButton.setListener(screen.view.commandListener);
        actionItem1.setListener(screen.view.commandListener);

        screen.addToLayout("West", screen.contentPanel);
        // The gauge, not the start item, is made current in batch mode.
        screen.setCurrentItem(screen.progressBar);
    }

    /**
     * Static read access to the private mode, for code in the same package that holds a screen.
     */
    static int getMode(FileOperationScreen screen) {
        return screen.mode;
    }

    static MIDlet getMidlet(FileOperationScreen screen) {
        return screen.midlet;
    }

    static Command getDeleteCommand(FileOperationScreen screen) {
        return screen.deleteCommand;
    }

    /**
     * Rejects names that start with '/' or contain a ".." segment; backslashes count as '/'.
     * Example: "a/../b" gives segments "a" and "..", so the result is false. "a/b/" passes, and so
     * does an empty name.
     */
    private static boolean isContainedEntry(String entryName) {
        String name = entryName.replace('\\', '/');
        if (name.startsWith("/")) {
            return false;
        }
        int start = 0;
        // Using <= checks one last segment after a final slash, which is empty for "a/b/".
        while (start <= name.length()) {
            int end = name.indexOf('/', start);
            if (end < 0) {
                end = name.length();
            }
            if (name.substring(start, end).equals("..")) {
                return false;
            }
            start = end + 1;
        }
        return true;
    }

    /**
     * Runs the prepared job. Modes 1 and 2 show a directory dialog with the default item selected.
     * Mode 3 shows a prompt and always goes to the browser.
     */
    static void runOperation(FileOperationScreen self) {
        self.defaultDirItem = new DirectoryItem("По умолчанию");
        self.otherDirItem = new DirectoryItem("Другая директория");
        self.defaultDirItem.setAction(new DefaultDirAction(self));
        self.otherDirItem.setAction(new OtherDirAction(self));
        DirectoryGroup directoryGroup = new DirectoryGroup();
        directoryGroup.addItem(self.defaultDirItem);
        directoryGroup.addItem(self.otherDirItem);
        LayoutPanel layoutPanel = new LayoutPanel();
        // Single operations let the user choose a directory in a dialog. Batch mode goes straight to
        // quick mode with a prompt.
        if (self.mode != 3) {
            layoutPanel.addItem(self.defaultDirItem);
            layoutPanel.addItem(self.otherDirItem);
            self.defaultDirItem.setSelected(true);


            self.quickMode = false;
            self.panels.showAlert("Директория", layoutPanel);
        } else {
            self.quickMode = true;
            self.panels.showMessage("Быстрый", "Выберите директорию");
        }
        // The field, not a local, is read after the dialog call, so its value at that point
        // chooses between browsing and the direct work below.
        if (self.quickMode) {
            FileBrowserForm browser = null;
            if (self.mode == 1) {
                browser = new FileBrowserForm(self, self.sourcePath, 1);
            } else if (self.mode == 2) {
                browser = new FileBrowserForm(self, self.targetPath, 2);
            }
            // Mode 3 gives the browser the whole list. Modes 1 and 2 also set a timer from
            // TimeoutHelper before browsing.
            if (self.mode == 3) {
                browser = new FileBrowserForm(self, self.selectedFiles, 3);
            } else {
                self.setTimer(TimeoutHelper.create(300, true));
            }
            // Browsing starts and the method returns. The code below runs only when quickMode is
            // false.
            browser.startBrowse(2);
            return;
        }
        // Unpacks beside the archive: "e:/x/a.zip" goes into "e:/x/a/". The cut uses the last
        // ".zip" in a lower-cased copy, so ".ZIP" works too, and sourcePath must contain that
        // suffix.
        if (self.mode == 1) {
            ZipArchiver zipArchiver;
            (zipArchiver = new ZipArchiver(self.midlet)).dialogs.showMessage("Быстрый", "Извлечение:" + self.sourcePath + "\u2029" + "Куда:\u2029" + self.sourcePath.substring(0, self.sourcePath.toLowerCase().lastIndexOf(".zip")) + "/");
            WaitScreen waitScreen;
            (waitScreen = new WaitScreen("Быстрый")).addItem(new LabelItem("Извлечение..."));
            waitScreen.show();
            FileConnection fileConnection1 = null, fileConnection2 = null, fileConnection = null, fileConnection3 = null;
            ZipReader zipReader = null;
            DataOutputStream dataOutputStream = null;
            try {
                // The target folder is made only if missing; files already in it are kept.
                if ((fileConnection1 = (FileConnection) Connector.open("file:///" + self.sourcePath.substring(0, self.sourcePath.toLowerCase().lastIndexOf(".zip")) + "/")).exists()) {
                } else {
                    fileConnection1.mkdir();
                }
                fileConnection2 = (FileConnection) Connector.open("file:///" + self.sourcePath);
                zipReader = new ZipReader(fileConnection2.openDataInputStream());
                ZipEntry zipEntry;
                while ((zipEntry = zipReader.nextEntry()) != null) {
                    // Entries whose names could leave the target folder are skipped.
                    if (!isContainedEntry(zipEntry.getName())) {
                        continue;
                    }
                    if (ZipArchiver.hasSubPath(zipEntry.getName())) {
                        // Every folder on the entry's path is created first, the outermost first.
                        for (int slash = zipEntry.getName().indexOf('/'); slash >= 0; slash = zipEntry.getName().indexOf('/', slash + 1)) {
                            // For "d/e/f.txt" this opens "d" and then "d/e", and closes each
                            // connection right away.
                            if ((fileConnection = (FileConnection) Connector.open("file:///" + self.sourcePath.substring(0, self.sourcePath.toLowerCase().lastIndexOf(".zip")) + "/" + zipEntry.getName().substring(0, slash))).exists()) {
                            } else {
                                fileConnection.mkdir();
                            }
                            fileConnection.close();
                        }
                    }
                    // A directory entry needs no file once its folders exist.
                    if (zipEntry.isDirectory()) {
                        continue;
                    }
                    if ((fileConnection3 = (FileConnection) Connector.open("file:///" + self.sourcePath.substring(0, self.sourcePath.toLowerCase().lastIndexOf(".zip")) + "/" + zipEntry.getName())).exists()) {
                        // An existing file is truncated before it is written, so no old bytes stay
                        // at its end.
                        fileConnection3.truncate(0);
                    } else {
                        fileConnection3.create();
                    }
                    dataOutputStream = fileConnection3.openDataOutputStream();
                    byte[] array = new byte[1024];
                    int read;
                    // Copies the current entry's data in 1024-byte blocks until read returns a
                    // negative count.
                    while ((read = zipReader.read(array)) >= 0) {
                        dataOutputStream.write(array, 0, read);
                    }
                    dataOutputStream.close();
                    fileConnection3.close();
                }
                // Reached only if every entry was written. After an exception, the wait screen is
                // not hidden here.
                zipReader.close();
                waitScreen.hide();
                zipArchiver.dialogs.showMessage("Быстрый", "Завершен");
            } catch (Exception ex2) {
                zipArchiver.dialogs.showMessage("Ошибка", ex2.toString());
            } finally {
                // ZipArchiver.close does nothing for null, so resources that were never opened
                // need no checks.
                ZipArchiver.close(dataOutputStream);
                ZipArchiver.close(fileConnection3);
                ZipArchiver.close(fileConnection);
                ZipArchiver.close(zipReader);
                ZipArchiver.close(fileConnection2);
                ZipArchiver.close(fileConnection1);
            }
            // Shown after success and after failure alike.
            new MainMenu(zipArchiver.midlet).show();
            return;
        }
        if (self.mode == 2) {
            // Without the quick path, mode 2 packs targetPath through ZipArchiver.zipPath.
            new ZipArchiver(self.midlet).zipPath(self.targetPath);
        }
    }
}
