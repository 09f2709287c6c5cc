/*
 * Builds the start screen. show() sets up the window and its buttons, then calls
 * createComponents(), which lays out three task items in one group plus a continue item. The item
 * listeners are given this menu, so they can record the chosen task in mode through the static
 * setMode. The continue item and the window's forward button both report to this menu, and
 * handleCommand then opens a FileBrowserForm started with the current mode.
 */
import javax.microedition.midlet.MIDlet;

/**
 * Start screen where the user picks one of three zip tasks; the chosen mode is passed to a new
 * FileBrowserForm.
 */
public final class MainMenu extends BaseForm implements CommandListener {
	private MIDlet midlet;
	private ZipUtilityWindow window;
	private Command exitCommand = new Command("Выход"),
		helpCommand = new Command("Справка"),
		aboutCommand = new Command("О прог..");

	protected DirectoryItem zipItem, folderItem, fileItem;
	private ActionItem continueItem;
	private LayoutPanel itemList;
	/**
	 * Starts at 1 and is changed only through setMode; handleCommand passes its current value to
	 * the file browser.
	 */
	private int mode = 1;
	
	private ImageResource beginImage;
	
	private ItemEventListener zipItemListener = new ZipItemListener(this);
	
	private CommandListener zipItemHandler = new ZipItemHandler(this);

	public final void handleCommand(CommandEvent event) {
		// A new browser is built on every command, so each press opens its own browser with the
		// mode current at that moment.
		FileBrowserForm browser = new FileBrowserForm(this);
		browser.startBrowse(mode);
	}

	public MainMenu(MIDlet midlet) {
		this.midlet = midlet;
	}

	public final void show() {
		setLayout(new CommandMenu());
		setTransition(Theme.formTransition());
		// window must exist before createComponents runs, because that method registers
		// window.clickHandler on the continue item.
		window = new ZipUtilityWindow(this);
		window.setButtons(new Command[]{exitCommand, helpCommand, aboutCommand});
		window.backButton.setVisible(false);
		window.forwardButton.addActionListener(this);
		window.buildLayout();
		createComponents();
	}

	private void createComponents() {
		// A failed image load is ignored, so beginImage stays null and the continue item is still
		// created.
		try {
			beginImage = ImageResource.load("/Images/Begin.png");
		} catch (Exception e) {
		}
		continueItem = new ActionItem("Продолжить");
		continueItem.setIcon(beginImage);
		zipItem = new DirectoryItem("Распаковка zip");
		folderItem = new DirectoryItem("Папку в zip");
		fileItem = new DirectoryItem("Файл в zip");
		// Grouping ties the three items' selection together; zipItem starts selected and focused.
		DirectoryGroup group = new DirectoryGroup();
		group.add(zipItem);
		group.add(folderItem);
		group.add(fileItem);
		zipItem.setSelected(true);
		setFocused(zipItem);
		zipItem.addItemEventListener(zipItemListener);
		folderItem.addItemEventListener(zipItemListener);
		fileItem.addItemEventListener(zipItemListener);
		zipItem.addCommandListener(zipItemHandler);
		folderItem.addCommandListener(zipItemHandler);
		fileItem.addCommandListener(zipItemHandler);
		continueItem.addCommandListener(window.clickHandler);
		continueItem.addCommandListener(this);
		itemList = new LayoutPanel();
		itemList.setLayout(new Layout(2));
		itemList.setPreferredWidth(300);
		itemList.setScrollable(true);
		itemList.addItem(zipItem);
		itemList.addItem(folderItem);
		itemList.addItem(fileItem);
		itemList.addItem(continueItem);
		addComponent("West", itemList);
		display();
	}
	
	/**
	 * Static so that listeners holding this menu can set its private mode; it returns the stored
	 * value.
	 */
	static int setMode(MainMenu menu, int mode){
		menu.mode = mode;
		return mode;
	}
}
