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

    /** Determines which one of the two dialogs is to be shown */
    boolean showInfo;

    /** The done button */
    private Button doneButton;

    /** The Alert Manager panel that shows either the standard or other folder option */
    DialogHelper folderPanel = new DialogHelper();

    /** The radio button that is clicked if a user wishes to save the zip file in a standard folder */
    RadioButton standardFolderButton;

    /** The radio button that is clicked if a user wishes to save the zip file in another folder */
    RadioButton otherFolderButton;

    /** The delete button */
    private Command deleteButton = new Command("Удалить файл");

    /** The home button */
    private Command homeButton = new Command("На главную");

    /** Contains the methods needed to construct the main application interface. */
    ZipUtilityWindow workflow;

    /** Event listener instance. */
    private Action eventRouter = new EventRouter(this);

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
     * @param Path the full path of either an archive to be extracted or a folder to be compressed
     */
    public final void startMode(int newMode, String Path) {
        // Only modes 1 and 2 add content; any other mode builds the window with an empty west
        // side.
        this.mode = newMode;

        // workflow must exist before the switch, because both cases read its clickHandler and set
        // its buttons.
        workflow = new ZipUtilityWindow(this);
        workflow.backButton.addListener(eventRouter);

        workflow.buildLayout();

        show();

        switch (mode) {
        case 1:
            this.extractPath = Path;

            final String textField = extractPath;
            final ArchiveDialog dialog = this;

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

            selectFile.addListener(dialog.eventRouter);

            // The done button gets two listeners: ExtractDoneAction and, further down,
            // workflow.clickHandler.
            dialog.doneButton = new Button("Готово");
            dialog.doneButton.addListener(new ExtractDoneAction(dialog));

            dialog.doneButton.setIcon(doneImage);
            dialog.doneButton.setFont(DialogHelper.FONT);
            selectFile.setFont(DialogHelper.FONT);

            extractLabel.setIcon(extractArchiveImage);
            selectFile.setIcon(selectFileImage);

            TextField lengthBox = new TextField(textField);
            // Shows the archive path read-only; the path is changed through the select button.
            lengthBox.setEditable(false);
            lengthBox.getPeer().setStyle(ColorUtil.rgb(7, 7, 0xFFFFFF));

            dialog.contentPanel = new Container();
            dialog.contentPanel.setLayout(new DialogLayout(2));

            dialog.contentPanel.setOpaque(true);
            dialog.contentPanel.setBorderWidth(dialog.getSettings().getBorderWidth());

            dialog.contentPanel.add(extractLabel);
            dialog.contentPanel.add(lengthBox);
            dialog.contentPanel.add(dialog.doneButton);
            dialog.contentPanel.add(selectFile);

            dialog.doneButton.addListener(dialog.workflow.clickHandler);
            selectFile.addListener(dialog.workflow.clickHandler);

            dialog.add("West", dialog.contentPanel);

            dialog.setFocusComponent(dialog.doneButton);

            // The home command becomes the window's button and is bound to this dialog, so execute
            // handles it.
            dialog.workflow.setButtons(new Command[] { dialog.homeButton });

            DialogHelper.addCommands(new Command[] { dialog.homeButton }, dialog.self);

            break;

        case 2:
            // Same layout as mode 1, but done runs FolderAction, which opens the folder choice.
            this.compressPath = Path;

            final String lengthField = compressPath;
            final ArchiveDialog newDialog = this;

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

            newDialog.doneButton = new Button("Готово");
            newDialog.doneButton.addListener(new FolderAction(newDialog));
            newDialog.doneButton.setFont(DialogHelper.FONT);

            newDialog.doneButton.setIcon(doneImage);
            selectDirectory.setFont(DialogHelper.FONT);

            compressLabel.setIcon(compressArchiveImage);
            selectDirectory.setIcon(selectFileImage);

            selectDirectory.addListener(newDialog.eventRouter);
            lengthBox = new TextField(lengthField);
            lengthBox.setEditable(false);
            lengthBox.getPeer().setStyle(ColorUtil.rgb(7, 7, 0xFFFFFF));

            newDialog.contentPanel = new Container();
            newDialog.contentPanel.setLayout(new DialogLayout(2));

            newDialog.contentPanel.setOpaque(true);
            newDialog.contentPanel.setBorderWidth(newDialog.getSettings().getBorderWidth());

            newDialog.contentPanel.add(compressLabel);
            newDialog.contentPanel.add(lengthBox);
            newDialog.contentPanel.add(newDialog.doneButton);
            newDialog.contentPanel.add(selectDirectory);

            newDialog.doneButton.addListener(newDialog.workflow.clickHandler);

            selectDirectory.addListener(newDialog.workflow.clickHandler);

            newDialog.add("West", newDialog.contentPanel);
            newDialog.setFocusComponent(newDialog.doneButton);
            newDialog.workflow.setButtons(new Command[] { newDialog.homeButton });

            DialogHelper.addCommands(new Command[] { newDialog.homeButton }, newDialog.self);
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
        workflow = new ZipUtilityWindow(this);
        workflow.buildLayout();
        // Here the west panel goes to ArchiveStartAction instead of eventRouter.
        workflow.backButton.addListener(new ArchiveStartAction(this));
        show();
        final Vector nonDirectories = this.files;
        final ArchiveDialog dialog = this;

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
        selectButton.addListener(dialog.eventRouter);

        dialog.doneButton = new Button("Готово");
        selectButton.setFont(DialogHelper.FONT);
        dialog.doneButton.setFont(DialogHelper.FONT);

        dialog.doneButton.addListener(new ArchiveDoneAction(dialog));

        dialog.doneButton.setIcon(doneImage);
        archiveLabel.setIcon(createArchiveImage);
        selectButton.setIcon(selectFileImage);

        dialog.fileList = new FileList(nonDirectories);
        dialog.fileList.addListener(new FileListAction(dialog));

        dialog.fileList.setVisibleRows(100);
        dialog.fileList.setBorderWidth(dialog.getSettings().getBorderWidth());

        Container buttonPanel = new Container();
        buttonPanel.add(dialog.doneButton);
        buttonPanel.add(selectButton);

        dialog.contentPanel = new Container();
        dialog.contentPanel.setLayout(new DialogLayout(2));

        dialog.contentPanel.setOpaque(false);
        dialog.contentPanel.setBorderWidth(dialog.getSettings().getBorderWidth());

        dialog.contentPanel.add(buttonPanel);
        dialog.contentPanel.add(archiveLabel);
        dialog.contentPanel.add(dialog.fileList);

        dialog.doneButton.addListener(dialog.workflow.clickHandler);
        selectButton.addListener(dialog.workflow.clickHandler);

        dialog.add("West", dialog.contentPanel);
        dialog.setFocusComponent(dialog.fileList);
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
            dialog.showInfo = false;
            dialog.folderPanel.showAlert("Директория", folderContainer);
        } else {
            dialog.showInfo = true;
            dialog.folderPanel.showMessage("Инфо", "Пожалуйста выберите конечную папку");
        }

        // The folder choice is modal: OtherFolderAction sets showInfo, StandardFolderAction clears it.
        if (dialog.showInfo) {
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
