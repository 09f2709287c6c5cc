/**
 * Represents the application window for this application with the applied user interface
 */
public final class MainWindow {
    
    /** the root frame that the application is added to */
    AppFrame frame;
    
    public AppDialogs dialogs = new AppDialogs();
    
    /** the yes button and no button used in the exit dialog */
    private Button yesButton = new Button("Yes"), noButton = new Button("No");
    
    /** the buttons that are added to the frame once the user interface is built */
    private Button[] buttons = new Button[0];
    
    /** button that navigates back an item in the content's panel */
    protected IconButton backButton;
    
    /** button that navigates forward an item in the content's panel */
    protected IconButton forwardButton;
    
    /** button that displays uinstructions for this application */
    private IconButton helpButton;
       
    /** button that exits the application */
    private IconButton exitButton;
    
    /** button that displays information the application */
    private IconButton aboutButton;
    
    /** button that displays the settings screen */
    private IconButton settingsButton;
    
    /** the title of this application */
    private Label titleLabel;
    
    /** the top panel of the application that displays the title of the application
     * and contains the back/forward buttons
     */
    private Panel headerPanel;
    
    /** the panel that holds the menu buttons and the down arrow button */
    private Panel menuPanel;
    
    /** the panel that is displayed when the exit dialog is open */
    private Panel exitPanel;
    
    // The panel that contains the arrow button which is used to show the menu 
    private Panel upArrowPanel;
    
    /** Back icon */
    private Icon backImage = null;
    
    /** Forward icon */
    private Icon forwardImage = null;
    
    /** Help icon */
    private Icon helpImage = null;
    
    /** About icon */
    private Icon aboutImage = null;
    
    /** Exit icon */
    private Icon exitImage = null;
    
    /** Settings icon */
    private Icon settingsImage = null;
    
    /** Up arrow icon */
    private Icon upImage = null;
    
    /** Down arrow icon */
    private Icon downImage = null;

    /** The 'listener' that is attached to the buttons that are defined in this class */
    protected CommandListener2 commandListener;
    
    /** The 'listener' that is attached to the frame */
    private CommandListener windowListener;
   
    /**
     * Creates a new instance of MainWindow. Initialize UI components and handlers
     * @param frame The root frame for this application
     */
    public MainWindow( AppFrame frame ) {
    	// Both listeners receive this instance before frame is assigned, so they must not use the
    	// frame during construction.
    	commandListener=new ButtonListener(this);
    	windowListener=new MainMenuListener(this);
        this.frame = frame;
        // The six icon buttons start without icons; buildUi gives them icons, graphics and
        // listeners.
        forwardButton = new IconButton();
        backButton = new IconButton();
        exitButton = new IconButton();
        helpButton = new IconButton();
        aboutButton = new IconButton();
        settingsButton = new IconButton();
    }
    /**
     * buildUi hands this array to the frame, so it must be set before buildUi to show there. The
     * default empty array adds no buttons; a null array makes AppDialogs.addButtons throw a
     * NullPointerException.
     */
    public final void setButtons(Button[] b)
    {
    	buttons=b;
    }

    /**
     * Builds the header, the menu and the arrow panels and adds them to the frame
     */
    public final void buildUi() {
    	// One Graphics object is shared by every icon button, including the up and down arrows, so
    	// changing it affects all of them.
    	Graphics g=new Graphics();
		g.setColor(Color.fromRgb( 7, 7, 0x66FF00));
		g.setAlpha(0);
		
		// All icons load inside one try. If any load throws, the remaining loads and every
		// listener attachment below are skipped. The error is shown in a dialog and the layout is
		// still built.
		try {
	    	
			backImage = Icon.load("/Images/Back.png");
		    forwardImage = Icon.load("/Images/Forward.png"); 
		    helpImage = Icon.load("/Images/Help.png"); 
		    aboutImage = Icon.load("/Images/About.png"); 
		    exitImage = Icon.load("/Images/exit.png"); 
		    settingsImage = Icon.load("/Images/Settings.png");
		   	upImage = Icon.load("/Images/Up.png");
			downImage = Icon.load("/Images/Down.png");
			
		    backButton.setIcon( backImage );
		    forwardButton.setIcon( forwardImage );
		    exitButton.setIcon( exitImage );
		    helpButton.setIcon( helpImage );
		    aboutButton.setIcon( aboutImage );
		    settingsButton.setIcon( settingsImage );
		    
		    backButton.setGraphics(g);
		    forwardButton.setGraphics(g);
		    exitButton.setGraphics(g);
		    helpButton.setGraphics(g);
		    aboutButton.setGraphics(g);
		    settingsButton.setGraphics(g);
		    
		    exitButton.setCommandListener(new ExitAction(this));
		    helpButton.setCommandListener(new HelpAction(this));
		    aboutButton.setCommandListener(new AboutAction(this));
		    settingsButton.setCommandListener(new SettingsScreen(this));
		    
		    backButton.setCommandListener(commandListener);
		    forwardButton.setCommandListener(commandListener);
		    helpButton.setCommandListener(commandListener);
		    aboutButton.setCommandListener(commandListener);
		    settingsButton.setCommandListener(commandListener);
		    exitButton.setCommandListener(commandListener);
	    	
		}catch(Exception e){
			dialogs.showMessage("Error",e.getMessage());
		}
		
	    // The nested blocks only limit scope. Each of panel1 to panel4 holds one menu icon button
	    // and its caption label.
	    Panel panel1 = new Panel();
	    panel1.setLayout(new BoxLayout(2));
	    {
		    Panel panel2 = new Panel();
		    panel2.setLayout(new BoxLayout(2));
		    {
			    
			    Panel panel3 = new Panel();
			    panel3.setLayout(new BoxLayout(2));
			    {
				    
				    Panel panel4 = new Panel();
				    panel4.setLayout(new BoxLayout(2));
				    {
					    titleLabel = new Label("Zip Utility");
					    titleLabel.setAlignment( 4 );
				
					    headerPanel = new Panel();
					    headerPanel.setLayout(new BorderLayout());
					    {
					    	// The back button sits on the left, the title in the middle and the
					    	// forward button on the right.
					    	headerPanel.add("West", backButton);
					    	headerPanel.add("Center", titleLabel);
					    	headerPanel.add("East", forwardButton);
					    }
				    
				    panel1.add(helpButton);
				    panel1.add(new Label("Help"));
				    
				
				    panel2.add(aboutButton);
				    panel2.add(new Label("About"));
				    
				    panel3.add(exitButton);
				    panel3.add(new Label(" Exit"));
				    
				    panel4.add(settingsButton);
				    panel4.add(new Label("Settings"));
				    
				    {
		    			// The up button is not part of menuPanel; it sits alone in upArrowPanel.
		    			IconButton upButton = new IconButton(upImage);
				    	upButton.setGraphics(g);
					    upButton.setCommandListener(commandListener);
					    upButton.setAlignment(4);
					    Panel tablePanel = new Panel();
					    {
					    	tablePanel.setLayout(new FlowLayout(1,4));
					    	tablePanel.add(panel1);
					    	tablePanel.add(panel2);
					    	tablePanel.add(panel3);
					    	tablePanel.add(panel4);
					    }
					 
					    IconButton downButton = new IconButton(downImage);
					    downButton.setAlignment(4);
					    downButton.setGraphics(g);
					    downButton.setCommandListener(commandListener);
					    helpButton.setNeighbor( downButton );
					    aboutButton.setNeighbor( downButton );
					    exitButton.setNeighbor( downButton );
					    settingsButton.setNeighbor(downButton);
					    menuPanel = new Panel();
					    menuPanel.setLayout(new BorderLayout());
					    // The down arrow sits above the row of four menu items.
					    menuPanel.add( "South", tablePanel );
					    menuPanel.add( "North", downButton );
					    // create the up arrow
					    upArrowPanel = new Panel();
					    upArrowPanel.setLayout( new BorderLayout() );
					    upArrowPanel.add( "Center", upButton );
					    
					    upButton.setCommandListener(new UpArrowAction(this));
					    downButton.setCommandListener(new DownArrowAction(this));
				    }
				    
					    // Only the header and the up arrow panel are added to the frame. menuPanel
					    // is kept in a field for getMenuPanel and showExitDialog.
					    frame.add("North",headerPanel);
					    frame.add("South", upArrowPanel);
					    frame.setCommandListener(windowListener);
				    }
				    // This replaces the frame's buttons with the array given to setButtons, which
				    // is empty unless setButtons was called.
				    AppDialogs.addButtons(buttons,frame);
			    }
		    }
	    }
    }

    /**
     * Displays the exit dialog
     */
    
    static void showExitDialog(MainWindow mw) {
    	// A new exitPanel is built on every call, so getExitPanel returns the most recent one and
    	// null before the first call.
    	mw.exitPanel = new Panel();
    	mw.exitPanel.getStyle().setAlpha( 100 );
        mw.exitPanel.setPreferredSize( new Dimension( 300, 50 ));
        Icon exit = null;

        // A failed load or resize is ignored, and the label is built with whatever exit holds,
        // null if loading failed.
        try {
            exit = Icon.load("/Images/exit.png");
            exit.resize( 20, 20 );
        }
        catch (Exception e) {}
        Label label = new Label( exit );
    	label.setText("Are you sure you want to exit?");
    	label.setPreferredSize(new Dimension(300, 40));
		mw.exitPanel.add(label);
		// Content and buttons are cleared first, so only Yes and No remain while the dialog is
		// open.
		mw.frame.clearContent();
		mw.frame.clearButtons();
		// If showing over menuPanel throws, the dialog is shown over upArrowPanel instead.
		try {
			mw.frame.showPanel(mw.menuPanel, mw.exitPanel, DialogSupport.getDefaultOptions());
		}
		catch (Exception  e){
			mw.frame.showPanel(mw.upArrowPanel, mw.exitPanel, DialogSupport.getDefaultOptions());
		}
    	mw.exitPanel.setVisible(true);
		// The same two Button instances are added on every call; getYesButton and getNoButton
		// return these instances.
		mw.frame.addButton(mw.yesButton);
		mw.frame.addButton(mw.noButton);
	}
        
   
    /**
     * Displays the help screen
     */
    
    static void showHelpDialog(MainWindow mw) {
    	HelpTabs helpPanel = new HelpTabs();
        HelpText t1 = new HelpText(
        		"This software enables you to extract zip files and compress other files on your phone .Select one of the three options and click on Continue or Forward button on top right corner. For more information regarding extraction or compression, check out the \"Extract\" and \"Compress\" tabs respectively. To change fonts or theme, click on the upward arrow on the bottom and select settings. The default compression level can be changed from settings too. " +
				"Note: Motorola phones are not supported due to security restrictions. The compression or extraction may fail on certain devices due to some error.");
       
        HelpText t2 = new HelpText(
        		"Select extract option and then select continue. Select zip file. A screen will be shown with the name of the file selected. If you selected the wrong file, use the \"Change file\" button. Else press done. A dialog will be shown asking you for the output directory. You can press ok if you wish to extract in the same directory. Else select \"Other directory\". Click press Ok to begin extraction" );

        
        HelpText t3 = new HelpText(
        		"Select compress folder if you want to compress only one folder. Select the folder and then press done to begin extraction. If you want to compess multiple files, select \"compress files\" from the start screen. Select the files you want to compress. Press menu and then select done. The list of files will be shown. To begin compression, press donw.");
       
        HelpText t4 = new HelpText(
        		"Note:you can improve performance considerably by:\n1.Turning off transitions\n2.Changing theme to Low resolution"); 
        
        t1.setEditable(false);
        t2.setEditable(false);
        t3.setEditable(false);
        t4.setEditable(false);
        
        helpPanel.addTab("General", t1);
        helpPanel.addTab("Extract", t2);
        helpPanel.addTab("Compress", t3);
        helpPanel.addTab("Tips", t4);
        
        Dialog dialog = new Dialog();
        dialog.add(helpPanel);
        Button okButton = new Button("OK");
        dialog.addButton(okButton);
        dialog.setOnClose(new CloseDialogAction(mw,dialog));
        dialog.showAt("Center",false);
    }
    
    /**
     * Displays the about dialog
     */
    
    static void showAboutDialog(MainWindow mw) {
    	// This goes through showMessage, so it gets Ok and Cancel buttons like every other
    	// message.
    	mw.dialogs.showMessage("About", "Zip Utility v3.0\nCreated by:Alex Miller\nContact: alex.miller@mail.example");
    }
    
    /**
     * Gets the yes button used in the exit dialog
     * @return Button The yes button used in the exit dialog
     */
    static Button getYesButton(MainWindow mw) {
		return mw.yesButton;
	}
	
	 /**
      * Gets the no button used in the exit dialog
      * @return Button The no button used in the exit dialog
      */
	static Button getNoButton(MainWindow mw){
		return mw.noButton;
	}	
	
	/**
	 * Null until showExitDialog has run once.
	 */
	static Panel getExitPanel(MainWindow mw){
		return mw.exitPanel;
	}
	
	/**
	 * Null until buildUi has run.
	 */
	static Panel getUpArrowPanel(MainWindow mw){
		return mw.upArrowPanel;
	}
	
	/**
	 * Returns the field itself, so changes to the array are seen by this window.
	 */
	static Button[] getButtons(MainWindow mw){
		return mw.buttons;
	}
	
	/**
	 * Null until buildUi has run.
	 */
	static Panel getMenuPanel(MainWindow mw){
		return mw.menuPanel;
	}
}
