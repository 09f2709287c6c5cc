/**
 * Builds a new settings dialog and shows it each time an event arrives. The dialog holds a
 * transition toggle and theme, font family and compression level choices, whose starting states
 * are read from Settings.enabled, ZipArchiver.compressionLevel and the Appearance font family.
 * Each control gets both the owner window's clickHandler and its own action object, which receives
 * this instance. Window events of the dialog go to a ReloadAction.
 */
final class SettingsDialog implements Action
{
   private final ZipUtilityWindow owner;
   
   SettingsDialog(ZipUtilityWindow owner)
   {
      this.owner = owner;
   }
   
   public final void execute(Event event) 
   {
        final Dialog settingsDialog = new Dialog("Настройки");
        settingsDialog.setLayout(new DialogLayout(2));
        
        final Button transButton = new Button(Settings.enabled == 1 ? "Вкл" : "Выкл");
                    
        final Label transLabel = new Label("Переходы:");
        final Label themeLabel = new Label("Тема:");
        final Label fontLabel = new Label("Шрифт:");
        final Label compLabel = new Label("Уровень сжатия:");
            
        final ComboBox themeBox = new ComboBox();
        themeBox.addItem("Стандартно");
        themeBox.addItem("Plain");
        
        final ComboBox fontFamilyBox = new ComboBox();
        fontFamilyBox.addItem("Системный");
        fontFamilyBox.addItem("Segoe");
        fontFamilyBox.addItem("ComicSans");
                    
        final Command closeCommand = new Command("Закрыть");
            
        /* Initialize the transition button with the correct label */
        if (Settings.enabled == 1)
            transButton.setLabel("Вкл");
        else
           {
              // When transitions are off, the button's peer style is also set to 0; its label
              // already matches, because the constructor used the same test.
              transButton.getPeer().setStyle(0);
              transButton.setLabel("Выкл");
           }
        
        final ComboBox compBox = new ComboBox(new String[] {"Стандартно", "Лучшее сжатие", "Высокая скорость", "Без сжатия" });
        
        // ZipArchiver.compressionLevel is kept as text: -1 maps to index 0, 9 to 1, 1 to 2 and 0 to
        // 3. Any other number leaves the default selection, and non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        if (Integer.parseInt(ZipArchiver.compressionLevel) == -1)
           compBox.setSelectedIndex(0);
        else
           if (Integer.parseInt(ZipArchiver.compressionLevel) == 9)
            compBox.setSelectedIndex(1);
              else
               if (Integer.parseInt(ZipArchiver.compressionLevel) == 1)
                compBox.setSelectedIndex(2);      
                else 
                   if (Integer.parseInt(ZipArchiver.compressionLevel) == 0)
                      compBox.setSelectedIndex(3);        
              
        
        // The owner's shared clickHandler is attached to all four controls before each control's
        // own action is added further down.
        themeBox.addListener(owner.clickHandler);
        fontFamilyBox.addListener(owner.clickHandler);
        compBox.addListener(owner.clickHandler);
        transButton.addListener(owner.clickHandler);
        
        settingsDialog.add(transLabel);
        settingsDialog.add(transButton);
        settingsDialog.add(themeLabel);
        settingsDialog.add(themeBox);
        settingsDialog.add(fontLabel);
        settingsDialog.add(fontFamilyBox);
        settingsDialog.add(compLabel);
        settingsDialog.add(compBox);      
        // closeCommand only serves as the default button; no listener is attached to it here.
        settingsDialog.setDefaultButton(closeCommand);
        
        /**
         * Theme Action.
         */  
       themeBox.addListener(new ThemeAction(this, themeBox, fontFamilyBox));
        
        /**
         * Font Family Action.
         */                        
        fontFamilyBox.addListener(new FontFamilyAction(this, fontFamilyBox));

        compBox.addListener(new CompressionAction(this, compBox));

        // The font family picks the starting selections. "LowRes" disables the font box and
        // selects theme index 1. "Системный" selects theme index 0. "Segoe" selects font index 1
        // and "Comic" selects font index 2. Matching is exact, and any other family leaves both
        // boxes at their defaults.
        if (Appearance.getInstance().getFontFamily().equals("LowRes"))
           {
              fontFamilyBox.setEnabled(false);
              themeBox.setSelectedIndex(1);
           }
          else
           if (Appearance.getInstance().getFontFamily().equals("Системный"))
              themeBox.setSelectedIndex(0);
              else 
                 if (Appearance.getInstance().getFontFamily().equals("Segoe"))
                   fontFamilyBox.setSelectedIndex(1);
                   else
                    if (Appearance.getInstance().getFontFamily().equals("Comic"))
                      fontFamilyBox.setSelectedIndex(2);      
            
        /**
         * Transition Action.
         */                    
        transButton.addListener(new TransitionAction(this, transButton));
                            
       // ReloadAction gets this instance, so it can reach the window through ownerOf.
       settingsDialog.addWindowListener(new ReloadAction(this));
       settingsDialog.show();
   }
   
   /**
    * Since owner is private, this static accessor is the way for other classes to get the window
    * passed at construction.
    */
   static ZipUtilityWindow ownerOf(SettingsDialog settingsDialog)
   {
      return settingsDialog.owner;
   }
}
