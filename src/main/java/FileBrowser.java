/*
 * Browses the device file system through the FileConnection API and starts archive work from what
 * the user picks. start sets the mode and lists the roots; enterSelected, goUp and reloadFolder
 * each rebuild the entries Vector from the folder at currentPath. Mode 1 keeps folders and .zip
 * files, mode 2 keeps folders only, and mode 3 keeps every entry and shows each one as a checkable
 * FileItem. Navigation, confirm and dialog buttons all arrive in handleCommand. Confirming hands
 * the chosen path to ArchiveDialog or ZipArchiver, and the suppressRefresh flag lets one pending
 * listing rebuild be skipped.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

public final class FileBrowser extends AppFrame implements CommandListener{
     
   /**
    * 1, 2 or 3, set only by start; it chooses the filter used by every listing method and what
    * confirmSelection does.
    */
   private int mode; 
   private CommandListener2 itemListener = new DialogButtonListener(this);   
   /**
    * Set to this by each constructor and passed as the owner of the StartScreen opened by the
    * start command.
    */
   FileBrowser self;
   AppFrame parent;
   /**
    * Names of the entries at the current level; each listing replaces it with a fresh Vector
    * before filling it.
    */
   private Vector entries = new Vector();
   /**
    * Full paths (currentPath plus a trimmed item name) checked in mode 3. Each listing reads it to
    * restore check marks, and saveSelections hands it to ArchiveDialog.
    */
   Vector selectedPaths = new Vector();
   FileList fileList;
   private String currentName;
   private String currentPath = "";
   FileItem selectedItem;
   /**
    * Mode 3 FileItems for the current listing, one per entry, in the same order as entries.
    */
   private FileItem[] itemBoxes;
   /**
    * Built by confirmSelection: viewPath in mode 1, outputPath in mode 2.
    */
   private String viewPath = "";
   private String outputPath = "";
   private ArchiveDialog worker;
   private String sourcePath;
   /**
    * Set only by the third constructor and used by action 3.
    */
   private Vector sourceFiles;
   /**
    * Stays 0 unless a constructor sets it; selects the work done when a folder is confirmed in
    * mode 2.
    */
   private int action;
    
   /**
    * No sourcePath or sourceFiles is set and action stays 0, so confirming in mode 2 falls through
    * to ArchiveDialog mode 2.
    */
   public FileBrowser(AppFrame parent) {   
    	this.parent = parent;
        setLayout(new BorderLayout());
        setScrollable(false);
        setTitle(DialogSupport.getTheme()); 
        self = this;
        setListener(this);
    }
   
   /**
    * Confirming a folder in mode 2 runs action 1 or 2 on sourcePath. Any other action value goes
    * to ArchiveDialog mode 2.
    */
   public FileBrowser(AppFrame parent, String sourcePath, int action) { 
	this.sourcePath = sourcePath;
	this.action = action;
   	this.parent = parent;
       setLayout(new BorderLayout());
       setScrollable(false);
       setTitle(DialogSupport.getTheme());	 
       self = this;
       setListener(this);
   }
   
   /**
    * Confirming a folder in mode 2 compresses sourceFiles into it, because action is set to 3
    * here.
    */
   public FileBrowser(AppFrame parent, Vector sourceFiles, int action) {
	this.sourceFiles = sourceFiles;
	this.action = 3;
       	this.parent = parent;
           setLayout(new BorderLayout());
           setScrollable(false);
           setTitle(DialogSupport.getTheme());	 
           self = this;
           setListener(this);
       }
   
    
    /**
     * In this function we compute the action that is to be performed when a
     * user command is issued
     */
    public final void handleCommand(CommandEvent e) {
	Button source = e.getSource();
	// Buttons are matched by identity with the fields below, so only the exact Button objects this
	// browser created select a branch.
	if (source.equals(viewCommand)) {
	    // In mode 3 the viewed item's full path is removed from selectedPaths before the folder is
	    // entered. If getData is not a FileItem or gives no name, the exception is caught and the
	    // folder is still entered.
	    if (this.mode == 3) {
		    try {
				this.selectedPaths.removeElement(this.currentPath + ((FileItem) e.getData()).getName().trim());
				this.enterSelected();
			} catch (Exception e1) {
				this.enterSelected();
			}
	    return;
	    }
	    this.enterSelected();
	} else if (source.equals(this.selectCommand)) {
	    this.confirmSelection();
	} else if (source.equals(this.doneCommand)) {
		this.saveSelections();
	} else if (source.equals(this.backCommand)) {
	    // At the roots level there is nothing to go up to, so the parent frame is shown instead;
	    // goUp on an empty path would fail in its substring call.
	    if(this.currentPath.equals(""))
	    {
	    this.parent.show();
	    return;
	    }
	    this.goUp();
	} else if (source.equals(this.startCommand)) {
	    StartScreen s = new StartScreen(this.self);
	      s.launch();
	} else if (source.equals(this.newFolderCommand)) {
	    // The Ok button carries action code 4 and gets both the shared itemListener and a
	    // ConfirmListener holding the input, the error label and the dialog. The error label is
	    // added after Ok, so it appears below it.
	    final Dialog dialog = new Dialog();
	    dialog.setLayout(new BoxLayout(2));
	    Label label1 = new Label("Enter folder name: ");
	    dialog.add(label1);
	    final TextInput input = new TextInput();
	    dialog.add(input);
	    final IconButton okButton = new IconButton("Ok");
	    okButton.setActionCode(4);
	    okButton.setColor(AppDialogs.display);
	    okButton.addListener(itemListener);
	    dialog.add(okButton);
	    final Label errorLabel = new Label();
	    Button cancel = new Button("Cancel");
	    dialog.addButton(cancel);
	  	    dialog.setCommandListener(new CancelListener(this, dialog));
	    okButton.addListener(new ConfirmListener(this, input, errorLabel, dialog));
	    dialog.add(errorLabel);
	    dialog.show();
	} else if (source.equals(this.deleteCommand)) {
	    // The prompt names fileList's current selection. Yes and No each get itemListener plus
	    // their own listener bound to this dialog.
	    final Dialog dialog = new Dialog();
	    dialog.setLayout(new BoxLayout(2));
	    HelpText alertMessage = new HelpText(
		    "Are you sure you want to delete \""
			    + this.fileList.getSelected().toString() + "\"?");
	    alertMessage.setWrapping(false);
	    alertMessage.getStyle().setBackground(Color.white());
	    IconButton delete = new IconButton("Yes");
	    IconButton cancel = new IconButton("No");
	    delete.getStyle().setBackground(Color.rgb(7, 7, 0xFFFFFF));
	    cancel.getStyle().setBackground(Color.rgb(7, 7, 0xFFFFFF));
	    delete.addListener(itemListener);
	    cancel.addListener(itemListener);
	    delete.setColor(AppDialogs.display);
	    cancel.setColor(AppDialogs.display);
	    final Panel panel2 = new Panel();
	    panel2.setLayout(new FlowLayout(1, 2));
	    panel2.add(delete);
	    panel2.add(cancel);
	    dialog.add(alertMessage);
	    dialog.add(panel2);
	    dialog.setTitle("Confirmation");
	    delete.addListener(new DeleteConfirmListener(this, dialog));
	    cancel.addListener(new DeleteCancelListener(this, dialog));
	    dialog.show();
	}
    }
    
    /**
     * Built in start, where its back button gets a BrowserBackListener and its forward button gets
     * listener.
     */
    private MainWindow layout;
  
    /* Action listeners for various UI components */
    private CommandListener listener = new BrowserForwardListener(this);
    
    private CommandListener2 selectionListener = new SelectionListener(this);
    private FileListListener fileListListener = new FileListActions(this);
    private CommandListener2 checkListener = new CheckListener(this);
    private CommandListener checkItemListener = new CheckItemListener(this);

    /*
     * Button definitions that makeup the UI Command buttons of the file browser
     */
    private Button viewCommand = new Button("View");
    public Button selectCommand = new Button("Select");
    private Button doneCommand = new Button("Done");
    private Button backCommand = new Button("Back");
    private Button newFolderCommand = new Button("New Folder");
    private Button deleteCommand = new Button("Delete");
    private Button startCommand = new Button("Start Screen");
    // when not 0, the next refresh is skipped and the flag is cleared
    int suppressRefresh = 0;
    private AppDialogs alerts = new AppDialogs();

     
    /**
     * This method builds the browser UI and lists the roots.
     * 
     * @param mode1
     *                This variable will tell us whether the fileBrowser needs to
     *                work in the file mode, directory mode or selection mode.
     */
    public final void start(final int mode1) {
 		// Runs a collection before a new UI is built, as enterSelected does after each listing.
 		System.gc();
 		
        // mode must be set before loadRoots, because loadRoots filters the roots by it.
        this.mode = mode1;

        this.layout = new MainWindow(this);
      
        this.layout.backButton.setListener(new BrowserBackListener(this));
        this.layout.forwardButton.setListener(listener);
       
        // Listeners are attached before buildUi, and the window is shown before the roots are
        // listed into it.
        this.layout.buildUi();
        this.show();
        loadRoots();
         
    }

    /**
     * This method is used to load the roots of the current Native file system
     * in to the file Browser for expansions.
     */
    private void loadRoots() {
	// The status reads "Select file" only in mode 1; modes 2 and 3 read "Select folder".
	this.setStatus("Select " + ((this.mode == 1) ? "file" : "folder"));
	selectedItem = null;
	entries = new Vector();
	// listRoots gives root names such as "E:/". Because they end with "/", modes 1 and 2 keep them
	// as folders.
	final Enumeration en = FileSystemRegistry.listRoots();
	while (en.hasMoreElements()) {
	    switch (this.mode) {
	    case 1: {
		Object tempObject;
		// Keep folders and zip files
		if ((tempObject = en.nextElement()).toString().endsWith("/")
			|| tempObject.toString().endsWith(".zip"))
		    this.entries.addElement(tempObject);
		break;
	    }
	    case 2: {
		Object tempObject;
		if ((tempObject = en.nextElement()).toString()
			.endsWith("/"))
		    this.entries.addElement(tempObject);
		break;
	    }
	    case 3: {
		Object rootFile = en.nextElement();
		    entries.addElement(rootFile);

	    }
	    }
	}
	/* This is the list box component where we will list the eligible roots */
	this.fileList = new FileList(this.entries);
	// The roots list is 300 by 400, while folder listings use 300 by 500.
	this.fileList.setSize(new Dimension(300, 400));
	this.fileList.setListener(this.fileListListener);
	this.fileList.setSelectionListener(this.selectionListener);

	this.addItem(this.fileList);
	this.addItem(this.fileList);
	this.add("West", this.fileList);
    }

    /**
     * This method is called whenever the contents a directory in the current
     * directory needs to be reloaded.
     */
    final void reloadFolder() {
	// When suppressRefresh is set, nothing is listed and the flag is cleared, so only one refresh
	// is skipped.
	if (this.suppressRefresh == 0) {
	    this.entries = new Vector();
	    this.setStatus(this.currentPath);
	    FileConnection file = null;
	    Enumeration en;
	    try {
		file = (FileConnection) Connector.open("file:///"
			+ this.currentPath);
		en = file.list();
		Object tempObject;
		while (en.hasMoreElements()) {
		    switch (this.mode) {
		    case 1: {
			// Keep folders and zip files
			if ((tempObject = en.nextElement()).toString()
				.endsWith("/")
				|| tempObject.toString().endsWith(".zip"))
			    this.entries.addElement(tempObject);
			break;
		    }
		    case 2: {
			if ((tempObject = en.nextElement()).toString()
				.endsWith("/"))
			    this.entries.addElement(tempObject);
			break;
		    }
		    case 3: {
			Object rootFile = en.nextElement();
			entries.addElement(rootFile);
		    }
		    }
		}
	    } catch (final Exception e) {
		// A failed open or list shows the exception text, and the view is still built from
		// whatever entries were gathered. finally passes file, which is null if the open failed,
		// to ZipArchiver.close.
		this.alerts.showMessage("Error", e.toString());
	    } finally {
		ZipArchiver.close(file);
	    }

	    if (this.mode == 3) {

		Panel p2 = new Panel();
		p2.setLayout(new BoxLayout(2));
		p2.setScrollable(true);
		// Mode 3 shows each entry as a checkable FileItem in a scrolling panel instead of a
		// FileList.
		itemBoxes = new FileItem[entries.size()];
		for (int i = 0; i < entries.size(); i++) {
		    itemBoxes[i] = new FileItem(" " + (String) entries.elementAt(i));
		    itemBoxes[i].setWidth(300);
		    itemBoxes[i].addListener(this.checkListener);
		    itemBoxes[i].addItemListener(checkItemListener);
		    // A box is checked when selectedPaths holds currentPath plus its trimmed name, e.g.
		    // "E:/docs/" + "a.txt". trim strips spaces such as the leading one added to the text
		    // above. With no selections the loop body never runs, so setChecked is not called.
		    for (int j = 0; j < this.selectedPaths.size(); j++) {
			if (this.selectedPaths.contains((currentPath+itemBoxes[i].getName().trim()))) {
				    itemBoxes[i].setChecked(true);
			} else {
			    itemBoxes[i].setChecked(false);
			}
		    }
		    // Only the first FileItem is passed to addItem; every item goes into the panel.
		    if (i == 0)
			this.addItem(itemBoxes[i]);
		    
		    p2.add(itemBoxes[i]);
		}

		this.add("West", p2);

		this.show();
	    } else {
		this.fileList = new FileList(this.entries);
		this.addItem(this.fileList);

		this.fileList.setSize(new Dimension(300, 500));
		this.fileList.setListener(this.fileListListener);
		this.fileList.setSelectionListener(this.selectionListener);
		this.addItem(null);
		this.addItem(this.fileList);
		// Back is added again as a command button with each folder listing.
		AppDialogs.addButtons(new Button[]{backCommand}, this);
		this.add("West", this.fileList);
	    }
	} else {
	    this.suppressRefresh = 0;
	}
    }

    /**
     * It is used to navigate in to a selected file system. This action is
     * performed when the view button is clicked.
     */
    final void enterSelected() {
	if (this.suppressRefresh == 0) {
	    FileConnection file = null;
	    Enumeration en;
	    
	    this.entries = new Vector();
	    // Outside mode 3 the next path segment comes from the FileList selection. If reading it
	    // throws, the exception is ignored and currentPath stays as it was, so the same folder is
	    // listed again.
	    if (this.mode != 3) {
		try {
		    currentName = this.fileList.getSelected().toString();
		    this.currentPath = this.currentPath + this.currentName;
		} catch (Exception e) {
		}
	    } else {
		// Mode 3 takes the last clicked FileItem's trimmed name. If selectedItem is null, the
		// NullPointerException falls back to the FileList selection; if that also fails, the path
		// is left unchanged.
		try {
		    currentName = this.selectedItem.getName().trim();
		    this.currentPath = this.currentPath + this.currentName;
		} catch (NullPointerException e) {
		    
		    try {
			currentName = this.fileList.getSelected().toString();
			this.currentPath = this.currentPath + this.currentName;
		    } catch (Exception ex) {
		    }
		} 
	    }
	    this.setStatus(this.currentPath);		
	    try {
		file = (FileConnection) Connector.open("file:///"
			+ this.currentPath);
		en = file.list();
		Object tempObject;
		while (en.hasMoreElements()) {
		    switch (this.mode) {
		    case 1: {
			// Keep folders and zip files
			if ((tempObject = en.nextElement()).toString()
				.endsWith("/")
				|| tempObject.toString().endsWith(".zip"))
			    this.entries.addElement(tempObject);
			break;
		    }
		    case 2: {
			if ((tempObject = en.nextElement()).toString()
				.endsWith("/"))
			    this.entries.addElement(tempObject);
			break;
		    }
		    case 3: {
			Object rootFile= en.nextElement();
			entries.addElement(rootFile);
		    }
		    }
		}
	    } catch (final Exception e) {
		this.alerts.showMessage("Error", e.toString());
	    } finally {
		ZipArchiver.close(file);
	    }
	    if (this.mode != 3) 
	    {
		this.fileList = new FileList(this.entries);
		this.addItem(this.fileList);

		this.fileList.setSize(new Dimension(300, 500));
		this.fileList.setListener(this.fileListListener);
		this.fileList.setSelectionListener(this.selectionListener);
		this.addItem(null);
		this.addItem(this.fileList);
		AppDialogs.addButtons(new Button[]{backCommand}, this);
		this.add("West", this.fileList);
	    } else
		{
	    Panel p2 = new Panel();
	    p2.setLayout(new BoxLayout(2));
	    p2.setScrollable(true);
	    itemBoxes = new FileItem[entries.size()];
	    for (int i = 0; i < entries.size(); i++) {
		itemBoxes[i] = new FileItem(" " + (String) entries.elementAt(i));
		itemBoxes[i].setWidth(300);
		itemBoxes[i].addListener(checkListener);
		itemBoxes[i].addItemListener(checkItemListener);
		for (int j = 0; j < this.selectedPaths.size(); j++) {
		    if (this.selectedPaths.contains((currentPath+itemBoxes[i].getName().trim()))) {
					itemBoxes[i].setChecked(true);
		    } else {
			itemBoxes[i].setChecked(false);
		    }
		}
		if (i == 0) 
		{
		    this.addItem(itemBoxes[i]);
		} 	
		p2.add(itemBoxes[i]);
	    }
	    this.add("West", p2);

	    this.show();
	}
	} else {
	    this.suppressRefresh = 0;
	}
	// Collects garbage after every call, including a skipped one.
	System.gc();
    }

    /**
     * In this function we go to the parent that is one level up at tree.
     */
    final void goUp() {
	if (this.suppressRefresh == 0) {
	Enumeration en;
	
	entries = new Vector();

	// An empty currentPath makes the substring below throw, and the outer catch ends the call with
	// nothing changed.
	try {
	    int slash;
	    // Example: "E:/docs/sub/" drops its final "/" to give "E:/docs/sub", whose last "/" is at
	    // index 7. currentPath becomes "E:/docs/" and currentName "docs/". For "E:/" no "/"
	    // remains, so the roots are loaded instead.
	    String withoutSlash = currentPath.substring(0, currentPath.length() - 1);

	    if ((slash = withoutSlash.lastIndexOf('/')) != -1) {
		this.currentPath = currentPath.substring(0, slash + 1);
		this.currentName = currentPath.substring(
			currentPath.substring(0, currentPath.length() - 1)
				.lastIndexOf('/') + 1, currentPath.length());
		this.setStatus(this.currentPath);

			FileConnection file = null;
					    try {
			file = (FileConnection) Connector.open("file:///"
				+ this.currentPath);
			en = file.list();
			Object tempObject;
			while (en.hasMoreElements()) {
			    switch (this.mode) {
			    case 1: {
				// Keep folders and zip files
				if ((tempObject = en.nextElement()).toString()
					.endsWith("/")
					|| tempObject.toString().endsWith(".zip"))
				    this.entries.addElement(tempObject);
				break;
			    }
			    case 2: {
				if ((tempObject = en.nextElement()).toString()
					.endsWith("/"))
				    this.entries.addElement(tempObject);
				break;
			    }
			    case 3: {
			    Object rootFile = en.nextElement();
			    this.entries.addElement(rootFile);
			    }
			    }
			}
		    // Outside mode 3 the new FileList is laid out and the method returns from inside the
		    // try, so finally still closes the connection.
		    if (this.mode != 3) 
		    {
			this.fileList = new FileList(this.entries);
			this.fileList.setListener(this.fileListListener);
			this.fileList.setSelectionListener(this.selectionListener);
			this.addItem(null);
			this.addItem(this.fileList);
			
				this.fileList.setSize(new Dimension(300, 500));
				this.add("West", this.fileList);
				return;
			    
			}
		    
		    Panel p2 = new Panel();
		    p2.setLayout(new BoxLayout(2));
		    p2.setScrollable(true);
		    itemBoxes = new FileItem[entries.size()];
		    for (int i = 0; i < entries.size(); i++) {
			itemBoxes[i] = new FileItem(" " + (String) entries.elementAt(i));
			itemBoxes[i].setWidth(300);
			itemBoxes[i].addListener(checkListener);
			itemBoxes[i].addItemListener(checkItemListener);
			for (int j = 0; j < this.selectedPaths.size(); j++) {
			    if (this.selectedPaths.contains((currentPath+itemBoxes[i].getName().trim()))) {
						itemBoxes[i].setChecked(true);
			    } else {
				itemBoxes[i].setChecked(false);
			    }
			}
			if (i == 0) 
			{
			    this.addItem(itemBoxes[i]);
			} 	
                              p2.add(itemBoxes[i]);
		    }

		    this.add("West", p2);

		    this.show();
		} catch (final Exception e) {
		    this.alerts.showMessage("Error", e.toString());
		} finally {
		    ZipArchiver.close(file);
		}
	    } else {
		// resetPath empties the path, so the roots listing and any later enterSelected call start
		// from the top.
		this.resetPath();
		this.setStatus(this.currentPath);
		this.loadRoots();
	    }
	} catch (final Exception e) {
	}
    }
	else
	    suppressRefresh = 0;
    }

    /*
     * This function is used to reset the paths back to the roots.
     */
    private void resetPath() {
	// currentName "/" and an empty currentPath make up the roots-level state.
	this.currentName = "/";
	this.currentPath = "";
    }


    /**
     * It is used to purform various action depending of the mode that F_B is in
     */
    private void confirmSelection() {
	// Mode 1 joins currentPath and the FileList selection into viewPath, e.g. "E:/docs/" +
	// "a.zip", and opens it with ArchiveDialog mode 1. Mode 3 matches no case and only gets the
	// path reset.
	switch (this.mode) {
	case 1: {
	    this.viewPath = currentPath + this.fileList.getSelected().toString();
	    this.worker = new ArchiveDialog(this);
	    this.worker.startMode(1, this.viewPath);
	    break;
	}
	case 2: {
	    this.outputPath = currentPath + this.fileList.getSelected().toString();
	    // action 1 extracts sourcePath into the chosen folder, action 2 compresses the sourcePath
	    // folder into it, and action 3 compresses sourceFiles into it. Any other action, and any
	    // exception from ZipArchiver, hands outputPath to ArchiveDialog mode 2 instead.
	    try {
	    	if(this.action == 1) {
	    		new ZipArchiver(ZipMidlet.midlet).unzipTo(this.sourcePath, this.outputPath);
	    	} else if(this.action == 2) {
	    		new ZipArchiver(ZipMidlet.midlet).zipToDirectory(this.sourcePath, this.outputPath);	    		
	    	} else if(this.action == 3) {
	    		new ZipArchiver(ZipMidlet.midlet).zipSelection(this.sourceFiles, this.outputPath);	    		
	    	} else {
	    		this.worker = new ArchiveDialog(this);
	    		this.worker.startMode(2, this.outputPath);	    		
	    	}
	    } catch(Exception e) {	    			
	    			this.worker = new ArchiveDialog(this);
	    			this.worker.startMode(2, this.outputPath);	    		
	    }
	    break;
	}
	}
	// currentPath is cleared after every confirm, so the next enterSelected builds its path from
	// the roots level.
	this.resetPath();
    }

    /**
     * This method is used to process the selections made in the tree.
     */
    public final void saveSelections() {
	// Nothing happens when no path is checked. Otherwise the selectedPaths Vector itself is given
	// to ArchiveDialog with mode 3.
	if (this.selectedPaths.size() > 0) {
	    this.worker = new ArchiveDialog(this);
	    this.worker.startWithFiles(3, this.selectedPaths);
	}
    }

    /**
     * These static accessors take the browser as an argument and expose private fields and
     * confirmSelection outside the class. Each returns the field as it is.
     */
    static int getMode(FileBrowser browser) {
	return browser.mode;
    }

    static void runConfirmSelection(FileBrowser browser) {
	browser.confirmSelection();
    }

    static Button getStartCommand(FileBrowser browser) {
	return browser.startCommand;
    }

    static Button getBackCommand(FileBrowser browser) {
	return browser.backCommand;
    }

    static MainWindow getLayout(FileBrowser browser) {
	return browser.layout;
    }

    static AppDialogs getAlerts(FileBrowser browser) {
	return browser.alerts;
    }

    static Button getViewCommand(FileBrowser browser) {
	return browser.viewCommand;
    }

    static Button getNewFolderCommand(FileBrowser browser) {
	return browser.newFolderCommand;
    }

    static Button getDeleteCommand(FileBrowser browser) {
	return browser.deleteCommand;
    }

    static Button getDoneCommand(FileBrowser browser) {
	return browser.doneCommand;
    }

    static String getCurrentPath(FileBrowser browser) {
	return browser.currentPath;
    }
}
