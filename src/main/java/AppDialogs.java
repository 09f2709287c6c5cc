public final class AppDialogs {
	/**
	 * Cycles through 1 to 6; each showMessage or showPanel call advances it, so 6 wraps back to 1.
	 */
	private int count = 1; 
	protected static Graphics display = new Graphics();
	
	/**
	 * res is a key into the bundle. The string found there becomes the current bundle, and the
	 * frame is redrawn. Any failure is printed and ignored, which skips the remaining steps.
	 */
	public static void loadResources(String res)
	{
		try {
//getting the string from the string table
			ResourceBundle bundle=ResourceBundle.load("/res/myresources.res");
         	 	ResourceStore.getInstance().setBundle(bundle.getString(res));
         	 	AppContext.getInstance().getFrame().refresh();
				display.setAlpha(0);
				display.setColor(Color.fromRgb( 7, 7, 0x66FF00));
				display.setBackground(0xFFFFFF);
				display.setFont(AppContext.getInstance().getFrame().getStyle().getFont());
         	 	System.gc();
	        }
        catch(Exception e)
        {
	        e.printStackTrace();
        }
	}
	public static String getCompressionLevelName()
	{
		String s="";
		// A non-numeric level throws NumberFormatException. Any level other than -1, 9, 1 or 0
		// returns an empty string.
		if(Integer.parseInt(ZipArchiver.compressionLevel)==-1)
		{
			s="Default Compression";
		}
		else if(Integer.parseInt(ZipArchiver.compressionLevel)==9)
		{
			s="Best Compression";
		}
		else if(Integer.parseInt(ZipArchiver.compressionLevel)==1)
		{
			s="Best speed";
		}
		else if(Integer.parseInt(ZipArchiver.compressionLevel)==0)
		{
			s="No Compression";
		}
		return s;
	}

    /**
     * Displays a dialog with the given title and text and Ok and Cancel buttons
     * @param information The text or information that is displayed to the user
     */
    public final void showMessage( String title, String information ) {
		Button okButton = new Button("Ok");
        Button cancelButton= new Button("Cancel");
    	DialogListener listener=DialogSupport.getListener();
    	Dialog.show(title, information, okButton, new Button[] { okButton, cancelButton }, 4, null, 0, listener);
    	if(count>=6)
    		count=1;
    	else
    		count++;
    }

    /**
     * Displays a dialog with the given title and custom content
     * @param content The content that is displayed to the user
     */
    public final void showPanel( String title, Component content ) {
        Button okButton = new Button("Ok");
        DialogListener listener=DialogSupport.getListener();
        Dialog.show(title,content,new Button[] { okButton }, 4, null, 0, listener);	
        if(count>=6)
    		count=1;
    	else
    		count++;
    }
    
    /**
     * Sets an array of Buttons to be displayed on the mobile device
     * @param buttons An array of Button objects that are to be added to the device
     * @throws NullPointerException if buttons is null
     */
    public static void addButtons( Button[] buttons, AppFrame frame )
    {
    	// Clearing first makes the array replace the frame's buttons instead of adding to them.
    	frame.clearButtons();
    	for (int i=0;i<buttons.length;i++)
        {
	        frame.addButton( buttons[i] );
        }
    }
}
