/**
 * Builds and shows a new Settings frame on each command, with a transitions toggle and choice
 * groups for theme, font and compression level, each preset from the current global settings.
 * Every control first gets the layout's commandListener and then its own listener class. Back
 * presses go to SettingsBackListener.
 */
final class SettingsScreen implements CommandListener {
    private final MainWindow layout;

    SettingsScreen(MainWindow layout) {
	this.layout = layout;
    }

    public final void handleCommand(CommandEvent e) {

	final AppFrame settingsFrame = new AppFrame("Settings");
	settingsFrame.setLayout(new BoxLayout(2));
	IconButton transitions = new IconButton(
		Settings.enabled == 1 ? "On" : "Off");
	Label transLabel = new Label("Transitions:");
	Label themeLabel = new Label("Theme:");
	Label fontLabel = new Label("Font:");
        Label levelLabel = new Label("Compression Level:");
	ChoiceGroup themes = new ChoiceGroup();
	themes.add("Default");
	themes.add("Plain");
	ChoiceGroup font = new ChoiceGroup();
	font.add("System");
	font.add("Segoe");
	font.add("ComicSans");
	Button back = new Button("Back");
	if (Settings.enabled == 1) {
	    transitions.setLabel("On");

	} else {
	    // Off uses a background of 0; On keeps the button's default style.
	    transitions.getStyle().setBackground(0);
	    transitions.setLabel("Off");
	}
        ChoiceGroup level = new ChoiceGroup (new String [] {"Default Compression","Best Compression", "Best speed", "No Compression"});
        
	  // compressionLevel maps to choice rows as -1 to 0, 9 to 1, 1 to 2 and 0 to 3. Any other
	  // number leaves the default selection, and text that is not a number throws
	  // NumberFormatException out of handleCommand.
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

	themes.setListener(layout.commandListener);
	font.setListener(layout.commandListener);
	level.setListener(layout.commandListener);
	transitions.addListener(layout.commandListener);
	settingsFrame.add(transLabel);
	settingsFrame.add(transitions);
	settingsFrame.add(themeLabel);
	settingsFrame.add(themes);
	settingsFrame.add(fontLabel);
	settingsFrame.add(font);
        settingsFrame.add(levelLabel);
        settingsFrame.add(level);
	settingsFrame.addButton(back);
	// The listener classes are added after commandListener, which every row keeps.
	themes.addListener(new ThemeListener(this, themes, font));

	font.addListener(new FontListener(this, font));
        
    	level.addListener(new CompressionListener(this, level));

	// Theme names set the choices: "LowRes" picks Plain and stops font scrolling, "System" picks
	// Default, and "Segoe" and "Comic" pick font rows 1 and 2. Any other name leaves the defaults.
	if (ResourceStore.get().getTheme().equals("LowRes")) {
	    font.setScrollable(false);
	    themes.setSelectedIndex(1);

	} else if (ResourceStore.get().getTheme().equals("System")) {
	    themes.setSelectedIndex(0);
	} else if (ResourceStore.get().getTheme().equals("Segoe")) {
	    font.setSelectedIndex(1);
	} else if (ResourceStore.get().getTheme().equals("Comic")) {
	    font.setSelectedIndex(2);
	}
	transitions.addListener(new TransitionListener(this, transitions));
	settingsFrame.setBackListener(new SettingsBackListener(this));
	settingsFrame.show();
    }

    static MainWindow getLayout(SettingsScreen settingsScreen) {
	return settingsScreen.layout;
    }
}
