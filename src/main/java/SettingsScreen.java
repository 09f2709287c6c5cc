/**
 * Builds the settings frame from the current transitions flag, theme and compression level.
 */
final class SettingsScreen implements CommandListener {
    private final MainWindow layout;

    SettingsScreen(MainWindow layout) {
	this.layout = layout;
    }

    public final void handleCommand(CommandEvent e) {

	final AppFrame newDialog2222 = new AppFrame("Settings");
	newDialog2222.setLayout(new BoxLayout(2));
	IconButton transitions = new IconButton(
		Settings.enabled == 1 ? "On" : "Off");
	Label transLabel = new Label("Transitions:");
	Label themeLabel = new Label("Theme:");
	Label fontLabel = new Label("Font:");
        Label levelLabel = new Label("Compression Level:");
	ChoiceGroup g = new ChoiceGroup();
	g.add((Object) "Default");
	g.add((Object) "Plain");
	ChoiceGroup font = new ChoiceGroup();
	font.add((Object) "System");
	font.add((Object) "Segoe");
	font.add((Object) "ComicSans");
	Button back = new Button("Back");
	if (Settings.enabled == 1) {
	    transitions.setLabel("On");

	} else {
	    transitions.getStyle().setBackground(0);
	    transitions.setLabel("Off");
	}
        // Index order matters. -1 is default compression, 9 is best compression, 1 is best speed
        // and 0 is no compression, the standard Deflater levels. A non-numeric level makes
        // parseInt throw, and any other number leaves no index set here.
        ChoiceGroup level = new ChoiceGroup (new String [] {"Default Compression","Best Compression", "Best speed", "No Compression"});
        
	  if(Integer.parseInt(ZipArchiver.compressionLevel) == -1) {
        	level.setSelectedIndex(0);    		
	  } else 	if(Integer.parseInt(ZipArchiver.compressionLevel) == 9) {
	    	level.setSelectedIndex(1);    		
	    } else 	if(Integer.parseInt(ZipArchiver.compressionLevel) == 1) {
	    	level.setSelectedIndex(2);    		
	    }
	    else 	if(Integer.parseInt(ZipArchiver.compressionLevel) == 0) {
	    	level.setSelectedIndex(3);    		
	    }

	g.setListener(layout.commandListener);
	font.setListener(layout.commandListener);
	level.setListener(layout.commandListener);
	transitions.addListener(layout.commandListener);
	newDialog2222.add(transLabel);
	newDialog2222.add(transitions);
	newDialog2222.add(themeLabel);
	newDialog2222.add(g);
	newDialog2222.add(fontLabel);
	newDialog2222.add(font);
        newDialog2222.add(levelLabel);
        newDialog2222.add(level);
	newDialog2222.addButton(back);
	// The listener classes are added after commandListener, which every row keeps.
	g.addListener(new ThemeListener(this, g, font));

	font.addListener(new FontListener(this, font));
        
    	level.addListener(new CompressionListener(this, level));

	// Theme "LowRes" selects Plain and stops the font list scrolling. "System" selects Default,
	// and "Segoe" or "Comic" preselect only the font.
	if (ResourceStore.get().getTheme().equals("LowRes")) {
	    font.setScrollable(false);
	    g.setSelectedIndex(1);

	} else if (ResourceStore.get().getTheme().equals("System")) {
	    g.setSelectedIndex(0);
	} else if (ResourceStore.get().getTheme().equals("Segoe")) {
	    font.setSelectedIndex(1);
	} else if (ResourceStore.get().getTheme().equals("Comic")) {
	    font.setSelectedIndex(2);
	}
	transitions.addListener(new TransitionListener(this, transitions));
	newDialog2222.setBackListener(new BackListener2(this));
	newDialog2222.show();
    }

    static MainWindow getLayout(SettingsScreen settingsScreen) {
	return settingsScreen.layout;
    }
}
