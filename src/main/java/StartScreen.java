/**
 * Shows the start menu, where the user picks extract, compress folder or compress files, and then
 * opens a FileBrowser. The three ExtractItems share a ButtonGroup with extract selected first.
 * mode starts at 1, is changed through setMode, and is what the next Continue press passes to
 * FileBrowser.start. Continue notifies the layout's commandListener and then this screen.
 */
public final class StartScreen extends AppFrame implements CommandListener {

	AppFrame owner;
	private MainWindow layout;
	private Button exitCommand = new Button("Exit");
	private Button helpCommand = new Button("Help");
	private Button aboutCommand = new Button("About");
	protected ExtractItem extractItem;
	protected ExtractItem compressFolderItem;
	protected ExtractItem compressFilesItem;
	private IconButton continueButton;
	private Panel menuPanel;
	private int mode = 1;
	private Icon beginImage;
	private CommandListener2 itemListener = new ModeChoiceListener(this);
	private CommandListener commandListener = new ModeFocusListener(this);

	public final void handleCommand(CommandEvent e) {
		// Each press makes a new FileBrowser with this screen as its parent, which FileBrowser
		// shows again when Back is pressed at the roots level.
		FileBrowser browser = new FileBrowser(this);
		browser.setListener(DialogSupport.getTheme());
		browser.start(mode);

	}

	public StartScreen() {
		owner = this;
	}

	public StartScreen(AppFrame f) {
		this.owner = f;
	}

	/** This method creates the UI of the Launch screen of the file browser. */
	public final void launch() {
                StartScreen self = this;
		setLayout(new BorderLayout());
		setTitle(DialogSupport.getTheme());
		MainWindow lm = new MainWindow(this);
		layout = lm;
		
		lm.setButtons(new Button[] { exitCommand, helpCommand, aboutCommand });

		// The no-argument constructor makes owner this screen, so there is no earlier frame and
		// the back button gets no listener. Otherwise a BackListener is attached.
		if (owner == this) {
			lm.backButton.setScrollable(false);
		} else {
			lm.backButton.setListener(new BackListener(this));
		}
		lm.forwardButton.setListener(this);

		lm.buildUi();

		// A failed image load is ignored, and beginImage stays null when it is given to setIcon.
		try {
			self.beginImage = Icon.load("/Images/Begin.png");
		} catch (Exception err) {
		}
		self.continueButton = new IconButton("Continue");
		self.continueButton.setIcon(self.beginImage);
		self.continueButton.setColor(AppDialogs.display);

                self.extractItem = new ExtractItem("Extract zip file");
                self.compressFolderItem = new ExtractItem("Compress folder");
                self.compressFilesItem = new ExtractItem("Compress files");
		ButtonGroup group = new ButtonGroup();
		group.add(self.extractItem);
		group.add(self.compressFolderItem);
                group.add(self.compressFilesItem);
		self.extractItem.setSelected(true);
                
		// Only extractItem is passed to addItem; all three items go into menuPanel.
		self.addItem(self.extractItem);
		
                self.extractItem.setListener(self.itemListener);
		self.compressFolderItem.setListener(self.itemListener);
 		self.compressFilesItem.setListener(self.itemListener);
                
		self.extractItem.setItemListener(self.commandListener);
		self.compressFolderItem.setItemListener(self.commandListener);
                self.compressFilesItem.setItemListener(self.commandListener);

                self.continueButton.addListener(self.layout.commandListener);
		self.continueButton.addListener(this);
		
		self.menuPanel = new Panel();
		self.menuPanel.setLayout(new BoxLayout(2));
		self.menuPanel.setWidth(300);
		self.menuPanel.setScrollable(true);
		self.menuPanel.add(self.extractItem);
		self.menuPanel.add(self.compressFolderItem);
                self.menuPanel.add(self.compressFilesItem);
		self.menuPanel.add(self.continueButton);
		self.add("West", self.menuPanel);
		self.show();

		System.gc();
	}

	/**
	 * Stores the mode for the next handleCommand and returns the same value.
	 */
	static int setMode(StartScreen screen, int mode) {
		screen.mode = mode;
		return mode;
	}
}
