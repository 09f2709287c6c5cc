import java.util.Vector;

/**
* The main dialog class which manages the zip utility.  It has the following modes:
* 1:  Extraction of an archive
* 2:  Compression of a folder
* 3:  Creation of a zip archive from a list of files
*/
public final class ArchiveDialog extends Dialog implements Action {
    /** The mode of the dialog */    
    private int mode;

    /** This dialog, used as the target of the bound commands */
    ArchiveDialog self;

    /** The widget which contains the current zip file list */
    private FileList fileList;

    /** The vector container that stores the names of the files to be included in the archive if mode is 3. */
    private Vector files;

    /** The path of the archive that is to be extracted */
    private String extractPath;

    /** The path to the folder where the files to be compressed are located */
    private String compressPath;

    /** The panel which contains the label, path or file list and the buttons */
    private Container contentPanel;

    /** Set when the target folder is to be chosen in a browser: the other folder, or always in mode 3 */
    boolean otherFolder;

    /** The done button */
    private Button doneButton;

    /** Shows the standard or other folder option, or in mode 3 the info message */
    DialogHelper dialogs = new DialogHelper();

    /** The radio button that is clicked if a user wishes to save the zip file in a standard folder */
    RadioButton standardFolderButton;

    /** The radio button that is clicked if a user wishes to save the zip file in another folder */
    RadioButton otherFolderButton;

    /** The delete button */
    private Command deleteButton = new Command("Удалить файл");

    /** The home button */
    private Command homeButton = new Command("На главную");

    /** Contains the methods needed to construct the main application interface. */
    ZipUtilityWindow window;

    /** Opens a new browser, so another file, folder or set of files can be chosen. */
    private Action reselectAction = new ReselectAction(this);

    /** The main window to which this dialog belongs to. */
    Dialog parentFrame;

    /**
     * Constructs Zip Utility dialog.
     * 
     * @param frame the main dialog to which this dialog belongs to
     */
    public ArchiveDialog(Dialog frame) {
        parentFrame = frame;
        setLayout(new BorderLayout());
        setModal(true);

        // The dialog is its own listener, so the delete and home commands arrive in execute.
        setListener(this);

        setSettings(Settings.getInstance());

        // self must be set before startMode binds the home command to it.
        self = this;
    }

    /**
     * Handles the delete and home commands.
     * 
     * @param event the Event that caused this event to trigger
     */
    public final void execute(Event event) {
        // Removes the first entry equal to the selection's text; nothing happens if no entry
        // matches.
        if (event.getCommand().equals(deleteButton)) {
            files.removeElement(fileList.getSelection().toString());
            show();
            contentPanel.revalidate();
        }

        // Opens the start screen and leaves this dialog as it is.
        if (event.getCommand().equals(homeButton))
            new MainMenu(ZipMidlet.midlet).show();

        /** Disable the done button if there are no more files */
        if (mode == 3 && files.size() == 0)
            doneButton.setEnabled(false);
    }

    /** 
     * Start the zip or extract application at one of two modes: extract or compress.
     * 
     * @param newMode the mode for either extraction or compression
     * @param path the full path of either an archive to be extracted or a folder to be compressed
     */
    public final void startMode(int newMode, String path) {
        // Only modes 1 and 2 add content; any other mode builds the window with an empty west
        // side.
        this.mode = newMode;

        // window must exist before the switch, because both cases read its clickHandler and set
        // its buttons.
        window = new ZipUtilityWindow(this);
        window.backButton.addListener(reselectAction);

        window.buildLayout();

        show();

        switch (mode) {
        case 1:
            this.extractPath = path;

            Image doneImage = null;
            Image extractArchiveImage = null;
            Image selectFileImage = null;

            // Loads run in order and failures are swallowed. If Done.png fails, Browser.png is
            // never tried and both icons stay null.
            try {
                extractArchiveImage = Image.load("/Images/Extract.png");
                doneImage = Image.load("/Images/Done.png");
                selectFileImage = Image.load("/Images/Browser.png");

            } catch (Exception e) {
            }

            Label extractLabel = new Label("Извлечение:");
            final Button selectFile = new Button("Выбрать файл");

            selectFile.addListener(reselectAction);

            // The done button gets two listeners: ExtractDoneAction and, further down,
            // window.clickHandler.
            doneButton = new Button("Готово");
            doneButton.addListener(new ExtractDoneAction(this));

            doneButton.setIcon(doneImage);
            doneButton.setFont(DialogHelper.FONT);
            selectFile.setFont(DialogHelper.FONT);

            extractLabel.setIcon(extractArchiveImage);
            selectFile.setIcon(selectFileImage);

            TextField pathField = new TextField(extractPath);
            // Shows the archive path read-only; the path is changed through the select button.
            pathField.setEditable(false);
            pathField.getPeer().setStyle(ColorUtil.rgb(7, 7, 0xFFFFFF));

            contentPanel = new Container();
            contentPanel.setLayout(new DialogLayout(2));

            contentPanel.setOpaque(true);
            contentPanel.setBorderWidth(getSettings().getBorderWidth());

            contentPanel.add(extractLabel);
            contentPanel.add(pathField);
            contentPanel.add(doneButton);
            contentPanel.add(selectFile);

            doneButton.addListener(window.clickHandler);
            selectFile.addListener(window.clickHandler);

            add("West", contentPanel);

            setFocusComponent(doneButton);

            // The home command becomes the window's button and is bound to this dialog, so execute
            // handles it.
            window.setButtons(new Command[] { homeButton });

            DialogHelper.addCommands(new Command[] { homeButton }, self);

            break;

        case 2:
            // Same layout as mode 1, but done runs FolderAction, which opens the folder choice.
            this.compressPath = path;

            doneImage = null;
            Image compressArchiveImage = null;
            selectFileImage = null;

            try {
                compressArchiveImage = Image.load("/Images/Compress.png");
                doneImage = Image.load("/Images/Done.png");
                selectFileImage = Image.load("/Images/Browser.png");
            } catch (Exception e) {
            }

            Label compressLabel = new Label("Архив:");
            final Button selectDirectory = new Button("Выбрать папку");

            doneButton = new Button("Готово");
            doneButton.addListener(new FolderAction(this));
            doneButton.setFont(DialogHelper.FONT);

            doneButton.setIcon(doneImage);
            selectDirectory.setFont(DialogHelper.FONT);

            compressLabel.setIcon(compressArchiveImage);
            selectDirectory.setIcon(selectFileImage);

            selectDirectory.addListener(reselectAction);
            pathField = new TextField(compressPath);
            pathField.setEditable(false);
            pathField.getPeer().setStyle(ColorUtil.rgb(7, 7, 0xFFFFFF));

            contentPanel = new Container();
            contentPanel.setLayout(new DialogLayout(2));

            contentPanel.setOpaque(true);
            contentPanel.setBorderWidth(getSettings().getBorderWidth());

            contentPanel.add(compressLabel);
            contentPanel.add(pathField);
            contentPanel.add(doneButton);
            contentPanel.add(selectDirectory);

            doneButton.addListener(window.clickHandler);

            selectDirectory.addListener(window.clickHandler);

            add("West", contentPanel);
            setFocusComponent(doneButton);
            window.setButtons(new Command[] { homeButton });

            DialogHelper.addCommands(new Command[] { homeButton }, self);
        }
    }

    /**
     * Builds the initial content pane for a new archive
     * 
     * @param mode1 ignored; the dialog always enters mode 3
     * @param files the vector of file path names
     */
    public final void startWithFiles(int mode1, Vector files) {
        // Keeps the caller's Vector itself, so deletions made in execute change the caller's
        // vector.
        this.files = files;
        // mode1 is ignored; this path always uses mode 3.
        this.mode = 3;
        window = new ZipUtilityWindow(this);
        window.buildLayout();
        // Here the back button goes to ArchiveBackAction instead of reselectAction.
        window.backButton.addListener(new ArchiveBackAction(this));
        show();

        Image doneImage = null;
        Image createArchiveImage = null;
        Image selectFileImage = null;

        try {
            createArchiveImage = Image.load("/Images/Compress.png");
            doneImage = Image.load("/Images/Done.png");
            selectFileImage = Image.load("/Images/Browser.png");

        } catch (Exception e) {
        }

        Label archiveLabel = new Label("Архив:");
        final Button selectButton = new Button("Выбрать файлы");
        selectButton.addListener(reselectAction);

        doneButton = new Button("Готово");
        selectButton.setFont(DialogHelper.FONT);
        doneButton.setFont(DialogHelper.FONT);

        doneButton.addListener(new ArchiveDoneAction(this));

        doneButton.setIcon(doneImage);
        archiveLabel.setIcon(createArchiveImage);
        selectButton.setIcon(selectFileImage);

        fileList = new FileList(files);
        fileList.addListener(new FileListAction(this));

        fileList.setVisibleRows(100);
        fileList.setBorderWidth(getSettings().getBorderWidth());

        Container buttonPanel = new Container();
        buttonPanel.add(doneButton);
        buttonPanel.add(selectButton);

        contentPanel = new Container();
        contentPanel.setLayout(new DialogLayout(2));

        contentPanel.setOpaque(false);
        contentPanel.setBorderWidth(getSettings().getBorderWidth());

        contentPanel.add(buttonPanel);
        contentPanel.add(archiveLabel);
        contentPanel.add(fileList);

        doneButton.addListener(window.clickHandler);
        selectButton.addListener(window.clickHandler);

        add("West", contentPanel);
        setFocusComponent(fileList);
    }

    /**
     * A folder selection view that allows the user to select a standard or other folder
     * 
     * @param dialog the dialog whose mode decides between compression, extraction and archive creation
     */
    static void showFolderChoice(final ArchiveDialog dialog) {
        dialog.standardFolderButton = new RadioButton("Стандартная папка");
        dialog.otherFolderButton = new RadioButton("Другая папка");

        dialog.standardFolderButton.addListener(new StandardFolderAction(dialog));

        dialog.otherFolderButton.addListener(new OtherFolderAction(dialog));

        ButtonGroup radioGroup = new ButtonGroup();
        radioGroup.add(dialog.standardFolderButton);
        radioGroup.add(dialog.otherFolderButton);

        Container folderContainer = new Container();

        // Modes 1 and 2 offer the two folder choices with the standard folder preselected. Mode 3
        // only shows an info text.
        if (dialog.mode != 3) {
            folderContainer.add(dialog.standardFolderButton);
            folderContainer.add(dialog.otherFolderButton);

            /** Mark the standard button selected as a default choice for the user */
            dialog.standardFolderButton.setSelected(true);
            dialog.otherFolder = false;
            dialog.dialogs.showAlert("Директория", folderContainer);
        } else {
            dialog.otherFolder = true;
            dialog.dialogs.showMessage("Инфо", "Пожалуйста выберите конечную папку");
        }

        // The folder choice is modal: OtherFolderAction sets otherFolder, StandardFolderAction clears it.
        if (dialog.otherFolder) {
            FileBrowserForm defaultBrowser = null;

            if (dialog.mode == 1)
                defaultBrowser = new FileBrowserForm(dialog, dialog.extractPath, 1);
            else if (dialog.mode == 2)
                defaultBrowser = new FileBrowserForm(dialog, dialog.compressPath, 2);

            if (dialog.mode == 3)
                defaultBrowser = new FileBrowserForm(dialog, dialog.files, 3);

            else {
                dialog.setTimer(Timing.create(300, true));
            }

            defaultBrowser.startBrowse(2);
        } else {
            // The standard folder: beside the archive or the folder.
            if (dialog.mode == 1)
                new ZipArchiver(ZipMidlet.midlet).unzipTo(dialog.extractPath, dialog.extractPath.substring(0, dialog.extractPath.lastIndexOf('/') + 1));
            else if (dialog.mode == 2)
                new ZipArchiver(ZipMidlet.midlet).zipPath(dialog.compressPath);
        }
    }

    /**
     * Returns the zip application's mode
     * 
     * @return integer indicating the mode of the current zip application
     */
    static int getMode(ArchiveDialog dialog) {
        // Static accessors give other classes access to private members.
        return dialog.mode;
    }

    /**
     * Gets the home button for this application
     * 
     * @return command representing the home button
     */
    static Command getHomeButton(ArchiveDialog dialog) {
        return dialog.homeButton;
    }

    /**
     * Gets the delete button for this application
     * 
     * @return command representing the delete button
     */
    static Command getDeleteButton(ArchiveDialog dialog) {
        return dialog.deleteButton;
    }
}
