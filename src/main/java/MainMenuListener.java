/*
 * Handles main-menu commands. Exit, Help and About are matched by button label and open the
 * matching MainWindow dialog, while the exit prompt's Yes and No buttons are matched by identity.
 * Yes saves the theme, compression level and transitions flag to the "Data" record store and ends
 * the MIDlet. No puts the earlier content and buttons back into the frame.
 */
import javax.microedition.rms.RecordStore;

final class MainMenuListener implements CommandListener {
    private final MainWindow layout;

    MainMenuListener(final MainWindow layout) {
	this.layout = layout;
    }

    public final void handleCommand(CommandEvent e) {
    	if (e.getSource().getLabel().equals("Exit")) {
	    MainWindow.showExitDialog(this.layout);
	} else if(e.getSource().getLabel().equals("Help")) {
		MainWindow.showHelpDialog(this.layout);
	} else if(e.getSource().getLabel().equals("About")) {
		MainWindow.showAboutDialog(this.layout); 
	} else if (e.getSource().equals(MainWindow.getYesButton(this.layout))) {
	    Dialog thanksDialog = new Dialog();
	    thanksDialog.setInTransition(Transition.get(0, false, 300));
	    thanksDialog.setTransition(Transition.get(0, false,
		    300));
	    thanksDialog.setTitle("Thank You");
	    String exitMsg = "Please send your feedback at feedback@mail.example\n\n";
	    String quote  = "Created by Sam Carter\n\n";
	    HelpText message = new HelpText(exitMsg +quote);
	    message.setLayoutMode(4);
	    message.setScrollable(false);
	    message.setWrapping(false);
	    message.getStyle().setBackground(Color.white());
	    thanksDialog.add(message);
	    thanksDialog.setTimeout(3000L);
	    thanksDialog.setPosition("Center", true);
	    
	    try {
		// Records 1, 2 and 3 hold the theme, the compression level and the transitions flag as
		// text; for example, enabled 1 is stored as "1". A new store gets them from three
		// addRecord calls, which take IDs 1 to 3 in order, and an existing store is overwritten in
		// place.
		ZipMidlet.store = RecordStore.openRecordStore("Data",
			true);
		String theme =  ResourceStore.get().getTheme();
		String level = ZipArchiver.compressionLevel; 
		   String t = String.valueOf(Settings.enabled);     
		byte[] temp = theme.getBytes();
		byte[] temp2 = level.getBytes();
		byte[] temp3 = t.getBytes();
		if (ZipMidlet.store.getNumRecords() != 0) {		  
		   
		    ZipMidlet.store.setRecord(1, temp, 0,
			    temp.length);
		    ZipMidlet.store.setRecord(2, temp2, 0,
			    temp2.length);
		    ZipMidlet.store.setRecord(3, temp3, 0,
				    temp3.length);
		} else {
		      
		    ZipMidlet.store.addRecord(temp, 0,
			    temp.length);
		    ZipMidlet.store.addRecord(temp2, 0,
			    temp2.length);
		    ZipMidlet.store.addRecord(temp3, 0,
				    temp3.length);
		}
		ZipMidlet.store.closeRecordStore();
	    } catch (Exception err) {
	
	    }
	    // Reached even when saving failed, because the catch above is empty.
	    ZipMidlet.midlet.notifyDestroyed();
	} else if (e.getSource().equals(MainWindow.getNoButton(this.layout))) {
	    this.layout.frame.replaceContent(MainWindow.getExitPanel(this.layout),
		    MainWindow.getUpArrowPanel(this.layout), DialogSupport
			    .getDefaultTheme());
	    AppDialogs.addButtons(MainWindow.getButtons(this.layout),
		    this.layout.frame);
	}
    }
}
