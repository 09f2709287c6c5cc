/**
 * Builds and drives the main screen of a zip utility inside a Dialog frame. The header holds back
 * and forward buttons around a title, and the content panel holds an up button. A separately built
 * bottom panel holds a down button over help, about, exit and settings buttons. The constructor
 * only creates widgets and handlers; buildLayout loads the icons, wires listeners and places
 * panels, and setButtons must be called before it for extra commands to reach the frame. Static
 * helpers show an exit confirmation, a tabbed help dialog and an about message, and static
 * accessors expose private state to classes in the same package.
 */
public final class ZipUtilityWindow
{
    /**
     * The dialog that receives the header, content panel and command listener in buildLayout, and
     * whose panels and commands showExitDialog swaps.
     */
    Dialog frame;
    public DialogHelper dialogs;
    /**
     * Created once and reused, so every call to showExitDialog adds these same two instances to
     * the frame.
     */
    private Command yesOption;
    private Command noOption;
    /**
     * Extra commands attached to the frame as the very last step of buildLayout.
     */
    private Command[] buttons;
    /**
     * Header buttons on either side of the title, sharing the common item listener with all other
     * buttons.
     */
    protected Button forwardButton;
    protected Button backButton;
    private final Button exitButton;
    private final Button helpButton;
    private final Button aboutButton;
    private final Button settingsButton;
    private Label titleLabel;
    private Container headerPanel;
    private Container bottomPanel;
    /**
     * Null until showExitDialog runs, and each call replaces it with a new container.
     */
    private Container exitDialog;
    private Container contentPanel;
    /**
     * The icon fields start null and are filled by buildLayout. If one load fails, the ones after
     * it stay null, and the up and down buttons are then built with a null icon.
     */
    private DataNode backIcon;
    private DataNode forwardIcon;
    private DataNode helpIcon;
    private DataNode aboutIcon;
    private DataNode exitIcon;
    private DataNode settingsIcon;
    private DataNode upIcon;
    private DataNode downIcon;
    /**
     * A single instance registered as the item listener on all eight buttons, including the up and
     * down buttons created inside buildLayout.
     */
    protected final ItemListener clickHandler;
    /**
     * Installed as the frame's command listener in buildLayout.
     */
    private final Action closeHandler;
    
    /**
     * Only creates objects: no icon is loaded and nothing is added to the frame until buildLayout
     * runs. Both handlers receive this window before the frame field is assigned.
     */
    public ZipUtilityWindow(final Dialog frame) {
        this.dialogs = new DialogHelper();
        this.yesOption = new Command("\u0414\u0430");
        this.noOption = new Command("\u041d\u0435\u0442");
        // Starts as an empty array so buildLayout can always pass a non-null array to
        // DialogHelper.addCommands, even when setButtons is never called.
        this.buttons = new Command[0];
        this.backIcon = null;
        this.forwardIcon = null;
        this.helpIcon = null;
        this.aboutIcon = null;
        this.exitIcon = null;
        this.settingsIcon = null;
        this.upIcon = null;
        this.downIcon = null;
        this.clickHandler = new ClickHandler(this);
        this.closeHandler = new CloseHandler(this);
        this.frame = frame;
        this.forwardButton = new Button();
        this.backButton = new Button();
        this.exitButton = new Button();
        this.helpButton = new Button();
        this.aboutButton = new Button();
        this.settingsButton = new Button();
    }
    
    /**
     * Must be called before buildLayout, which reads the field once at its end. The array is
     * stored by reference, so later changes made by the caller to its elements are seen.
     */
    public final void setButtons(final Command[] buttons) {
        this.buttons = buttons;
    }
    
    /**
     * Loads icons, styles and wires the six field buttons, then assembles the header, content and
     * bottom panels and attaches the header, content panel, listener and commands to the frame.
     */
    public final void buildLayout() {
        // One style object shared by all eight buttons, the up and down buttons included.
        final TileLayer tileLayer;
        (tileLayer = new TileLayer()).setBorder(ColorUtil.createBorder(7, 7, 0x66FF00));
        tileLayer.setTransparency(0);
        // Any exception from an icon load or a wiring call ends this block at that point. Later
        // buttons get no icon, style or listener, but the layout below is still built.
        try {
            this.backIcon = DataNode.load("/Images/Back.png");
            this.forwardIcon = DataNode.load("/Images/Forward.png");
            this.helpIcon = DataNode.load("/Images/Help.png");
            this.aboutIcon = DataNode.load("/Images/About.png");
            this.exitIcon = DataNode.load("/Images/exit.png");
            this.settingsIcon = DataNode.load("/Images/Settings.png");
            this.upIcon = DataNode.load("/Images/Up.png");
            this.downIcon = DataNode.load("/Images/Down.png");
            this.backButton.setIcon(this.backIcon);
            this.forwardButton.setIcon(this.forwardIcon);
            this.exitButton.setIcon(this.exitIcon);
            this.helpButton.setIcon(this.helpIcon);
            this.aboutButton.setIcon(this.aboutIcon);
            this.settingsButton.setIcon(this.settingsIcon);
            this.backButton.setStyle(tileLayer);
            this.forwardButton.setStyle(tileLayer);
            this.exitButton.setStyle(tileLayer);
            this.helpButton.setStyle(tileLayer);
            this.aboutButton.setStyle(tileLayer);
            this.settingsButton.setStyle(tileLayer);
            this.exitButton.addActionListener(new ExitAction(this));
            this.helpButton.addActionListener(new HelpAction(this));
            this.aboutButton.addActionListener(new ShowAboutAction(this));
            this.settingsButton.addActionListener(new SettingsDialog(this));
            this.backButton.addItemListener(this.clickHandler);
            this.forwardButton.addItemListener(this.clickHandler);
            this.helpButton.addItemListener(this.clickHandler);
            this.aboutButton.addItemListener(this.clickHandler);
            this.settingsButton.addItemListener(this.clickHandler);
            this.exitButton.addItemListener(this.clickHandler);
        }
        catch (Exception ex) {
            // Reports the failure and carries on rather than returning; Throwable.getMessage may
            // be null for some exceptions.
            this.dialogs.showMessage("\u041e\u0448\u0438\u0431\u043a\u0430", ex.getMessage());
        }
        // Each of these boxes pairs one bottom button with its caption label.
        final Container helpBox;
        (helpBox = new Container()).setLayout(new DialogLayout(2));
        final Container aboutBox = new Container();
        aboutBox.setLayout(new DialogLayout(2));
        final Container exitBox = new Container();
        exitBox.setLayout(new DialogLayout(2));
        final Container settingsBox = new Container();
        settingsBox.setLayout(new DialogLayout(2));
        (this.titleLabel = new Label("Zip Utility v3.0")).setAlignment(4);
        (this.headerPanel = new Container()).setLayout(new BorderLayout());
        // Header layout puts the back button west, the title in the centre and the forward button
        // east.
        this.headerPanel.add("West", this.backButton);
        this.headerPanel.add("Center", this.titleLabel);
        this.headerPanel.add("East", this.forwardButton);
        helpBox.addComponent(this.helpButton);
        helpBox.addComponent(new Label("\u041f\u043e\u043c\u043e\u0449\u044c"));
        aboutBox.addComponent(this.aboutButton);
        aboutBox.addComponent(new Label("\u041e \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435"));
        exitBox.addComponent(this.exitButton);
        exitBox.addComponent(new Label(" \u0412\u044b\u0445\u043e\u0434"));
        settingsBox.addComponent(this.settingsButton);
        settingsBox.addComponent(new Label("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438"));
        // The up and down buttons are locals, so after this method they are reachable only through
        // their panels and listeners.
        final Button upButton;
        (upButton = new Button(this.upIcon)).setStyle(tileLayer);
        upButton.addItemListener(this.clickHandler);
        upButton.setAlignment(4);
        // Holds the four boxes in the order help, about, exit, settings.
        final Container buttonRow;
        (buttonRow = new Container()).setLayout(new LayoutConfig(1, 4));
        buttonRow.addComponent(helpBox);
        buttonRow.addComponent(aboutBox);
        buttonRow.addComponent(exitBox);
        buttonRow.addComponent(settingsBox);
        final Button downButton;
        (downButton = new Button(this.downIcon)).setAlignment(4);
        downButton.setStyle(tileLayer);
        downButton.addItemListener(this.clickHandler);
        // Moving focus down from any of the four bottom buttons lands on the down button.
        this.helpButton.setNextFocusDown(downButton);
        this.aboutButton.setNextFocusDown(downButton);
        this.exitButton.setNextFocusDown(downButton);
        this.settingsButton.setNextFocusDown(downButton);
        (this.bottomPanel = new Container()).setLayout(new BorderLayout());
        // The bottom panel is filled here but not added to the frame. It stays in a field for
        // getBottomPanel and for showExitDialog, which tries to replace it first.
        this.bottomPanel.add("South", buttonRow);
        this.bottomPanel.add("North", downButton);
        (this.contentPanel = new Container()).setLayout(new BorderLayout());
        // Only the content panel goes into the frame's south slot, with the header in the north.
        this.contentPanel.add("Center", upButton);
        upButton.addActionListener(new UpAction(this));
        downButton.addActionListener(new DownAction(this));
        this.frame.add("North", this.headerPanel);
        this.frame.add("South", this.contentPanel);
        // The listener is set before the commands are added, so the commands from setButtons join
        // a frame that already has closeHandler as its command listener.
        this.frame.setCommandListener(this.closeHandler);
        DialogHelper.addCommands(this.buttons, this.frame);
    }
    
    /**
     * Builds a new confirmation container on each call and swaps it into the frame in place of a
     * panel. It then replaces the frame's commands with yesOption and noOption.
     */
    static void showExitDialog(final ZipUtilityWindow zipUtilityWindow) {
        zipUtilityWindow.exitDialog = new Container();
        zipUtilityWindow.exitDialog.getStyle().setTransparency(100);
        zipUtilityWindow.exitDialog.setPreferredSize(new Dimension(300, 50));
        // If load throws, exitIcon stays null and the label gets a null icon. If only scale
        // throws, the loaded image is kept unscaled, because the assignment happens before scale;
        // either way the exception is dropped.
        DataNode exitIcon = null;
        try {
            (exitIcon = DataNode.load("/Images/exit.png")).scale(20, 20);
        }
        catch (Exception ignored) {}
        final Label exitLabel;
        (exitLabel = new Label(exitIcon)).setText("\u0412\u044b\u0439\u0442\u0438?");
        exitLabel.setPreferredSize(new Dimension(300, 40));
        zipUtilityWindow.exitDialog.addComponent(exitLabel);
        // Old commands are removed before the panel swap and the two answers are added only after
        // it, so between these steps the frame has no commands.
        zipUtilityWindow.frame.removeAllCommands();
        zipUtilityWindow.frame.refresh();
        // Swap in the confirmation panel; fall back to the content panel if the bottom panel cannot be replaced
        try {
            zipUtilityWindow.frame.replace(zipUtilityWindow.bottomPanel, zipUtilityWindow.exitDialog, Settings.getTransition());
        }
        catch (Exception ex) {
            zipUtilityWindow.frame.replace(zipUtilityWindow.contentPanel, zipUtilityWindow.exitDialog, Settings.getTransition());
        }
        zipUtilityWindow.exitDialog.setVisible(true);
        zipUtilityWindow.frame.addCommand(zipUtilityWindow.yesOption);
        zipUtilityWindow.frame.addCommand(zipUtilityWindow.noOption);
    }
    
    /**
     * Builds a new dialog on each call with four message tabs and one command. Its command
     * handling goes to DialogCloseAction, which receives both this window and the dialog instance.
     */
    static void showHelp(final ZipUtilityWindow zipUtilityWindow) {
        final TabbedPanel tabs = new TabbedPanel();
        final MessageLabel generalMessage = new MessageLabel("\u042d\u0442\u0430 \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0430 \u043f\u0440\u0435\u0434\u043d\u0430\u0437\u043d\u0430\u0447\u0435\u043d\u0430 \u0434\u043b\u044f \u0440\u0430\u0431\u043e\u0442\u044b \u0441 zip \u0444\u0430\u0439\u043b\u0430\u043c\u0438(\u0438\u0437\u0432\u043b\u0435\u0447\u0435\u043d\u0438\u0435 \u0438 \u0441\u0436\u0430\u0442\u0438\u0435).\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u0434\u0438\u043d \u0438\u0437 \u0442\u0440\u0435\u0445 \u043f\u0443\u043d\u043a\u0442\u043e\u0432 \u043d\u0430 \u0433\u043b\u0430\u0432\u043d\u043e\u0439 \u0441\u0442\u0440\u0430\u043d\u0438\u0446\u0435 \u0438 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0438\u0442\u044c \u0438\u043b\u0438 \u0441\u0442\u0440\u0435\u043b\u043a\u0443 \u0432\u043f\u0440\u0430\u0432\u043e.");
        final MessageLabel extractMessage = new MessageLabel("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043e\u043f\u0446\u0438\u044e \"\u0418\u0437\u0432\u043b\u0435\u0447\u044c\". \u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 zip \u0444\u0430\u0439\u043b. \u041d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0434\u043e\u043b\u0436\u043d\u043e \u043f\u043e\u044f\u0432\u0438\u0442\u044c\u0441\u044f \u0438\u043c\u044f \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0433\u043e \u0444\u0430\u0439\u043b\u0430. \u0415\u0441\u043b\u0438 \u0432\u044b\u0431\u0440\u0430\u043d \u043d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u0444\u0430\u0439\u043b, \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0439\u0442\u0435 \u043a\u043d\u043e\u043f\u043a\u0443 \"\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0444\u0430\u0439\u043b\". \u041f\u043e\u0442\u043e\u043c \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u0413\u043e\u0442\u043e\u0432\u043e. \u0414\u0430\u043b\u044c\u0448\u0435 \u043f\u043e\u044f\u0432\u0438\u0442\u0441\u044f \u043e\u043a\u043d\u043e \u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u044e\u0449\u0435\u0435 \u041a\u043e\u043d\u0435\u0447\u043d\u0443\u044e \u043f\u0430\u043f\u043a\u0443. \u0412\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u043d\u0430\u0436\u0430\u0442\u044c \u041e\u043a \u0438\u043b\u0438 \u0432\u044b\u0431\u0440\u0430\u0442\u044c \u0434\u0440\u0443\u0433\u0443\u044e \u043f\u0430\u043f\u043a\u0443. \u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u041e\u043a \u0434\u043b\u044f \u0438\u0437\u0432\u043b\u0435\u0447\u0435\u043d\u0438\u044f.");
        final MessageLabel compressMessage = new MessageLabel("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \"\u0421\u0436\u0430\u0442\u0438\u0435 \u043f\u0430\u043f\u043a\u0438\" \u0434\u043b\u044f \u0441\u0436\u0430\u0442\u0438\u044f \u043e\u0434\u043d\u043e\u0439 \u043f\u0430\u043f\u043a\u0438. \u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043f\u0430\u043f\u043a\u0443 \u0438 \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u0413\u043e\u0442\u043e\u0432\u043e. \u0415\u0441\u043b\u0438 \u0432\u0430\u043c \u043d\u0430\u0434\u043e \u0441\u0436\u0430\u0442\u044c \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u043e \u0444\u0430\u0439\u043b\u043e\u0432, \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \"\u0421\u0436\u0430\u0442\u0438\u0435 \u0444\u0430\u0439\u043b\u043e\u0432\" \u043d\u0430 \u0433\u043b\u0430\u0432\u043d\u043e\u043c \u044d\u043a\u0440\u0430\u043d\u0435. \u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0444\u0430\u0439\u043b\u044b \u0434\u043b\u044f \u0441\u0436\u0430\u0442\u0438\u044f. \u0412 \u043c\u0435\u043d\u044e \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u0413\u043e\u0442\u043e\u0432\u043e. \u0414\u0430\u043b\u044c\u0448\u0435 \u0431\u0443\u0434\u0435\u0442 \u043f\u043e\u043a\u0430\u0437\u0430\u043d \u0441\u043f\u0438\u0441\u043e\u043a \u0444\u0430\u0439\u043b\u043e\u0432. \u0414\u043b\u044f \u0441\u0436\u0430\u0442\u0438\u044f \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u0432\u043d\u0438\u0437.");
        final MessageLabel tipsMessage = new MessageLabel("\u041f\u0440\u0438\u043c\u0435\u0447\u0430\u043d\u0438\u0435: \u0412\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u0437\u043d\u0430\u0447\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0443\u043b\u0443\u0447\u0448\u0438\u0442\u044c \u043f\u0440\u043e\u0438\u0437\u0432\u043e\u0434\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0441\u0442\u044c:\n1.\u041e\u0442\u043a\u043b\u044e\u0447\u0438\u0432 \u043f\u0435\u0440\u0435\u0445\u043e\u0434\u044b\n2.\u0418\u0437\u043c\u0435\u043d\u0438\u0432 \u0442\u0435\u043c\u0443\n\nP.S \u041c\u043e\u0433\u0443\u0442 \u0431\u044b\u0442\u044c \u043e\u0448\u0438\u0431\u043a\u0438 \u043f\u0440\u0438 \u0438\u0437\u0432\u043b\u0435\u0447\u0435\u043d\u0438\u0438,\u0435\u0441\u043b\u0438 \u0432 \u0430\u0440\u0445\u0438\u0432\u0435 \u0435\u0441\u0442\u044c \u0444\u0430\u0439\u043b\u044b \u0441 \u0440\u0443\u0441\u0441\u043a\u0438\u043c \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435\u043c.");
        generalMessage.setEditable(false);
        extractMessage.setEditable(false);
        compressMessage.setEditable(false);
        tabs.addTab("\u0413\u043b\u0430\u0432\u043d\u043e\u0435", generalMessage);
        tabs.addTab("\u0418\u0437\u0432\u043b\u0435\u0447\u0435\u043d\u0438\u0435", extractMessage);
        tabs.addTab("\u0421\u0436\u0430\u0442\u0438\u0435", compressMessage);
        tabs.addTab("\u0421\u043e\u0432\u0435\u0442\u044b", tipsMessage);
        final Dialog2 dialog;
        (dialog = new Dialog2()).addComponent(tabs);
        dialog.addCommand(new Command("\u0412\u044b\u0445\u043e\u0434"));
        dialog.setCommandListener(new DialogCloseAction(zipUtilityWindow, dialog));
        dialog.show("Center", false);
    }
    
    /**
     * Shows fixed version and contact text through the window's DialogHelper.
     */
    static void showAbout(final ZipUtilityWindow zipUtilityWindow) {
        zipUtilityWindow.dialogs.showMessage("\u041e \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435", "Zip Utility v3.0\n\u0410\u0432\u0442\u043e\u0440: Alex Morgan\n\u0421\u0432\u044f\u0437\u044c: alex.morgan@mail.example\n\u041f\u0435\u0440\u0435\u0432\u043e\u0434: ivan_sokolov\n\u0421\u0432\u044f\u0437\u044c: ivan.sokolov@mail.example");
    }
    
    /**
     * These static package-level accessors take the window as an argument and give other classes
     * in the same package read access to its private fields.
     */
    static Command getYesOption(final ZipUtilityWindow zipUtilityWindow) {
        return zipUtilityWindow.yesOption;
    }
    
    static Command getNoOption(final ZipUtilityWindow zipUtilityWindow) {
        return zipUtilityWindow.noOption;
    }
    
    /**
     * Returns null until showExitDialog has run at least once, and afterwards the container from
     * the latest call.
     */
    static Container getExitDialog(final ZipUtilityWindow zipUtilityWindow) {
        return zipUtilityWindow.exitDialog;
    }
    
    /**
     * Null until buildLayout has run.
     */
    static Container getContentPanel(final ZipUtilityWindow zipUtilityWindow) {
        return zipUtilityWindow.contentPanel;
    }
    
    /**
     * Returns the same array passed to setButtons, or the initial empty array if setButtons was
     * never called.
     */
    static Command[] getButtons(final ZipUtilityWindow zipUtilityWindow) {
        return zipUtilityWindow.buttons;
    }
    
    /**
     * Null until buildLayout has run.
     */
    static Container getBottomPanel(final ZipUtilityWindow zipUtilityWindow) {
        return zipUtilityWindow.bottomPanel;
    }
}
