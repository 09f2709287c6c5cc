/*
 * Lets the user browse the device file system, starting from the FileSystemRegistry roots and
 * listing folders through FileConnection. It runs in one of three modes: FILE_MODE shows folders
 * and .zip entries, FOLDER_MODE shows only folders, and SHARE_MODE shows every entry as a
 * CheckItem whose full path can be ticked into selected. startBrowse must be called first; it sets
 * the mode, builds the window and shows the roots. openSelected appends the chosen name to
 * currentPath, goUp strips the last folder, and both, like refreshFolder, rebuild entries and
 * place a new FileList or check container in the West slot. execute routes commands, and
 * confirmSelection or shareSelection hand the chosen path or ticked paths to ArchiveDialog or
 * ZipArchiver.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

public final class FileBrowserForm
   extends Dialog
   implements Action {

   /**
    * Set to this by every constructor.
    */
   FileBrowserForm self;
   /**
    * Shown again when Close is pressed at the roots level.
    */
   Dialog parent;


   /**
    * Added to the OK, Yes and No buttons of the new-folder and delete popups.
    */
   private ItemListener popupButtonListener = new PopupButtonListener(this);

   /**
    * Set only by startBrowse; every listing method filters entries by it.
    */
   private int mode;

   /**
    * Names shown for the current level, replaced with a new Vector on each rebuild.
    */
   private Vector entries = new Vector();
   /**
    * Full paths (currentPath plus trimmed check item text) ticked in share mode; listings re-tick
    * items found here, and shareSelection passes the whole vector to ArchiveDialog.
    */
   Vector selected = new Vector();
   // Browsing modes: pick a file, pick a folder, or tick several entries.
   private static final int FILE_MODE = 1,
                            FOLDER_MODE = 2,
                            SHARE_MODE = 3;
   FileList fileList;
   private String currentName;
   /**
    * Concatenation of the names opened so far, for example "SDCard/docs/"; the empty string marks
    * the roots level.
    */
   private String currentPath = "";
   /**
    * Read by openSelected in share mode; showRoots clears it to null.
    */
   CheckItem selectedItem;
   private CheckItem[] checkItems;
   private String targetPath = "";
   private String savePath = "";
   private ArchiveDialog archiveDialog;
   private String initialPath;
   private Vector initialFiles;
   /**
    * Chooses what confirmSelection does in folder mode; the first constructor leaves it at 0.
    */
   private int option;

   private Command
      openCommand = new Command("Открыть");
   public Command
      selectCommand = new Command("Выбор");
   private Command
      doneCommand = new Command("Готово"),
      closeCommand = new Command("Закрыть"),
      newFolderCommand = new Command("Создать папку"),
      deleteCommand = new Command("Удалить"),
      homeCommand = new Command("На главную");

   /**
    * When nonzero, the next call of refreshFolder, openSelected or goUp rebuilds nothing and only
    * resets it to 0, so exactly one rebuild is skipped.
    */
   int suppressRefresh = 0;
   private DialogHelper alertManager = new DialogHelper();
   private ZipUtilityWindow window;

   /**
    * Compares the event's command against each command field in turn and returns after the first
    * match.
    */
   public final void execute(Event event) {
      if (event.getCommand().equals(openCommand)) {
         if (mode != SHARE_MODE) {
            openSelected();
            return;
         }
         try {
            // In share mode the path of the entry being opened is taken out of selected, so the
            // folder entered is not left ticked; if the source is not a CheckItem, the catch still
            // opens the entry.
            selected.removeElement(currentPath +
                                   ((CheckItem) event.getSource()).getText().trim());
            openSelected();
            return;
         }
         catch (Exception e) {
            openSelected();
            return;
         }
      }
      if (event.getCommand().equals(selectCommand)) {
         confirmSelection();
         return;
      }
      if (event.getCommand().equals(doneCommand)) {
         shareSelection();
         return;
      }
      if (event.getCommand().equals(closeCommand)) {
         // At the roots Close leaves the browser for the parent dialog; deeper in the tree it
         // moves up one folder.
         if (currentPath.equals("")) {
            parent.show();
            return;
         }
         goUp();
         return;
      }
      if (event.getCommand().equals(homeCommand)) {
         new MainMenu(ZipMidlet.midlet).show();
         return;
      }
      if (event.getCommand().equals(newFolderCommand)) {
         // Builds a popup with a name field and a status label; CreateFolderAction receives both,
         // together with the dialog, to act when OK is pressed.
         PopupDialog dialog = new PopupDialog();
         dialog.setLayout(new DialogLayout(2));
         dialog.addComponent(new TextLabel("Имя папки: "));
         TextInput nameField = new TextInput();
         dialog.addComponent(nameField);
         PushButton okButton = new PushButton("Ок");
         okButton.setAlignment(4);
         okButton.setButtonStyle(DialogHelper.buttonStyle);
         okButton.addItemListener(popupButtonListener);
         dialog.addComponent(okButton);
         TextLabel statusLabel = new TextLabel();
         dialog.addCommand(new Command("Закрыть"));
         dialog.setCommandListener(new CloseDialogAction(this, dialog));
         okButton.addActionListener(new CreateFolderAction(this, nameField, statusLabel, dialog));
         dialog.addComponent(statusLabel);
         dialog.show();
         return;
      }
      if (event.getCommand().equals(deleteCommand)) {
         // Asks for confirmation, naming the list's selected item; DeleteAction and
         // DeleteCancelAction receive the dialog.
         PopupDialog dialog = new PopupDialog();
         dialog.setLayout(new DialogLayout(2));
         MessageArea message = new MessageArea("Действительно удалить \"" +
                                               fileList.getSelectedItem().toString() + "\"?");
         message.setEditable(false);
         message.getStyle().setBorder(BorderStyle.createEmpty());
         PushButton yesButton = new PushButton("Да");
         PushButton noButton = new PushButton("Нет");
         yesButton.getStyle().setBorder(BorderStyle.createRounded(7, 7, 0xFFFFFF));
         noButton.getStyle().setBorder(BorderStyle.createRounded(7, 7, 0xFFFFFF));
         yesButton.addItemListener(popupButtonListener);
         noButton.addItemListener(popupButtonListener);
         yesButton.setButtonStyle(DialogHelper.buttonStyle);
         noButton.setButtonStyle(DialogHelper.buttonStyle);
         Container buttons = new Container();
         buttons.setLayout(new CellLayout(1, 2));
         buttons.addComponent(yesButton);
         buttons.addComponent(noButton);
         dialog.addComponent(message);
         dialog.addComponent(buttons);
         dialog.setTitle("Инфо");
         yesButton.addActionListener(new DeleteAction(this, dialog));
         noButton.addActionListener(new DeleteCancelAction(this, dialog));
         dialog.show();
      }
   }

   /**
    * Leaves initialPath and initialFiles null and option 0, so a folder confirm opens
    * ArchiveDialog in mode 2.
    */
   public FileBrowserForm(Dialog parent) {
      this.parent = parent;
      setLayout(new BorderLayout());
      setScrollable(false);
      applyStyle(Settings.defaultStyle());
      self = this;
      super.addCommandListener(this);
   }

   public FileBrowserForm(Dialog parent, String initialPath, int option) {
      this.initialPath = initialPath;
      this.option = option;
      this.parent = parent;
      setLayout(new BorderLayout());
      setScrollable(false);
      applyStyle(Settings.defaultStyle());
      self = this;
      super.addCommandListener(this);
   }

   public FileBrowserForm(Dialog parent, Vector initialFiles, int option) {
      this.initialFiles = initialFiles;
      // Fixed at 3, so a folder confirm packs initialFiles into the chosen folder.
      this.option = 3;
      this.parent = parent;
      setLayout(new BorderLayout());
      setScrollable(false);
      applyStyle(Settings.defaultStyle());
      self = this;
      super.addCommandListener(this);
   }

   /**
    * Mode is set before showRoots runs because showRoots filters the roots by it.
    */
   public final void startBrowse(int type) {
      System.gc();
      mode = type;
      window = new ZipUtilityWindow(this);
      window.backButton.addActionListener(new BrowserBackAction(this));
      window.forwardButton.addActionListener(commandListener);
      window.buildLayout();
      show();
      showRoots();
   }

   private void showRoots() {
      // The title depends only on whether mode is FILE_MODE.
      setTitle("Выбор " + (mode == FILE_MODE ? "файла" : "папки"));
      selectedItem = null;
      entries = new Vector();

      Enumeration roots = FileSystemRegistry.listRoots();

      while (roots.hasMoreElements()) {
         Object e;
         switch (mode) {
            case FILE_MODE:
               // nextElement is called inside the test, so each pass consumes one root whether or
               // not it is kept; a root such as "SDCard/" passes both filters.
               if ( (e = roots.nextElement()).
                   toString().endsWith("/") ||
                   e.toString().endsWith(".zip"))
                  entries.addElement(e);
               break;
            case FOLDER_MODE:
               if ( (e = roots.nextElement()).toString().
                   endsWith("/"))
                  entries.addElement(e);
               break;
            case SHARE_MODE:
               e = roots.nextElement();
               entries.addElement(e);
               break;
            default:
               break;
         }
      }
      // No Close command is added at the roots, unlike the folder listings.
      fileList = new FileList(entries);
      fileList.setPreferredSize(new Dimension(300, 400));
      fileList.addSelectionListener(selectionListener);
      fileList.addItemListener(itemListener);
      setFocused(fileList);
      setFocused(fileList);
      addComponentAt("West", fileList);
   }

   /**
    * Re-lists currentPath in place without changing it.
    */
   final void refreshFolder() {
      if(suppressRefresh==0) {
      entries = new Vector();
      setTitle(currentPath);
      FileConnection fc = null;
      try {
         fc = (FileConnection) Connector.open(
             "file:///" + currentPath);
         Enumeration e = fc.list();
         while (e.hasMoreElements()) {
            Object o;
            switch (mode) {
               case FILE_MODE:
                  if ( (o = e.nextElement()).
                      toString().endsWith("/") ||
                      o.toString().endsWith(".zip"))
                     entries.addElement(o);
                  break;
               case FOLDER_MODE:
                  if ( (o = e.nextElement()).
                      toString().endsWith("/"))
                     entries.addElement(o);
                  break;
               case SHARE_MODE:
                  o = e.nextElement();
                  entries.addElement(o);
                  break;
               default:
                  break;
            }
         }
      }
      catch (Exception e) {
         alertManager.showMessage("Ошибка", e.toString());
      }
      finally {
         ZipArchiver.close(fc);
      }

      if (mode == SHARE_MODE) {
         Container container = new Container();
         container.setLayout(new DialogLayout(2));
         container.setScrollable(true);
         checkItems = new CheckItem[entries.size()];
         for (int i = 0; i < entries.size(); i++) {
            // The label has a leading space, so trim() is needed to rebuild the path that is
            // looked up in selected.
            checkItems[i] = new CheckItem(" " + entries.elementAt(i));
            checkItems[i].setPreferredWidth(300);
            checkItems[i].addItemListener(checkListener);
            checkItems[i].addActionListener(checkboxListener);
            // The test depends only on i and runs only when selected is non-empty, so with nothing
            // ticked the items keep their default state.
            for (int j = 0; j < selected.size(); j++) {
               if (selected.contains(currentPath +
                                     checkItems[i].getText().trim()))
                  checkItems[i].setSelected(true);
               else
                  checkItems[i].setSelected(false);
            }
            if(i==0)
               setFocused(checkItems[i]);
            container.addComponent(checkItems[i]);
         }
         addComponentAt("West", container);
         show();
      }
      else {
         fileList = new FileList(entries);
         setFocused(fileList);
         fileList.setPreferredSize(new Dimension(300, 500));
         fileList.addSelectionListener(selectionListener);
         fileList.addItemListener(itemListener);
         setFocused(null);
         setFocused(fileList);
         // Adds Close so the user can go up from inside a folder.
         alertManager.addCommands(new Command[] {closeCommand}, this);
         addComponentAt("West", fileList);
      }
      }else suppressRefresh=0;
   }

   /**
    * Enters the chosen entry by appending its name; for example, "SDCard/" plus "docs/" gives
    * "SDCard/docs/".
    */
   final void openSelected() {
      if(suppressRefresh==0) {
         entries = new Vector();

      if (mode != SHARE_MODE) {
         try {
            // If reading the selection fails, the exception is swallowed and the current path is
            // listed unchanged.
            currentName = fileList.getSelectedItem().toString();
            currentPath += currentName;
         }
         catch (Exception e) {}
      }
      else {
         try {
            // Share mode takes the name from the chosen check item; when selectedItem is null, the
            // NullPointerException falls back to the list selection.
            currentName = selectedItem.getText().trim();
            currentPath += currentName;
         }
         catch (NullPointerException n) {
            try {
               currentName = fileList.getSelectedItem().toString();
               currentPath += currentName;
            }
            catch (Exception e1) {}

         }
      }

      setTitle(currentPath);

      FileConnection fc = null;
      try {
         fc = (FileConnection) Connector.open(
             "file:///" + currentPath);
         Enumeration e = fc.list();

         while (e.hasMoreElements()) {
            Object o;
            switch (mode) {
               case FILE_MODE:
                  if ( (o = e.nextElement()).
                      toString().endsWith("/") ||
                      o.toString().endsWith(".zip"))
                     entries.addElement(o);
                  break;
               case FOLDER_MODE:
                  if ( (o = e.nextElement()).
                      toString().endsWith("/"))
                     entries.addElement(o);
                  break;
               case SHARE_MODE:
                  o = e.nextElement();
                  entries.addElement(o);
                  break;
               default:
                  break;
            }
         }

      }
      catch (Exception e) {
         alertManager.showMessage("Ошибка", e.toString());
      }
      finally {
         ZipArchiver.close(fc);
      }

      if (mode != SHARE_MODE) {
         fileList = new FileList(entries);
         setFocused(fileList);
         fileList.setPreferredSize(new Dimension(300, 500));
         fileList.addSelectionListener(selectionListener);
         fileList.addItemListener(itemListener);
         setFocused(null);
         setFocused(fileList);
         alertManager.addCommands(new Command[] {closeCommand}, this);
         addComponentAt("West", fileList);
      }
      else {
         Container container = new Container();
         container.setLayout(new DialogLayout(2));
         container.setScrollable(true);
         checkItems = new CheckItem[entries.size()];
         for (int i = 0; i < entries.size(); i++) {
            checkItems[i] = new CheckItem(" " + entries.elementAt(i));
            checkItems[i].setPreferredWidth(300);
            checkItems[i].addItemListener(checkListener);
            checkItems[i].addActionListener(checkboxListener);
            for (int j = 0; j < selected.size(); j++) {
               if (selected.contains(currentPath +
                                     checkItems[i].getText().trim()))
                  checkItems[i].setSelected(true);
               else
                  checkItems[i].setSelected(false);
            }
            if(i==0)
               setFocused(checkItems[i]);
            container.addComponent(checkItems[i]);
         }
         addComponentAt("West", container);
         show();
      }
      }else suppressRefresh=0;
        // Runs even when the rebuild was skipped.
        System.gc();
   }

   /**
    * Example: "SDCard/docs/" without its final slash is "SDCard/docs", whose last slash is at 6,
    * so the path becomes "SDCard/". For "SDCard/" no slash remains, so the browser returns to the
    * roots.
    */
   final void goUp() {
      if(suppressRefresh==0) {
      entries = new Vector();
      int slash;
      try {
         // Drop the last folder of the path; without a parent folder, go back to the roots.
         if ( (slash = currentPath.substring(0,
             currentPath.length() - 1).lastIndexOf('/')) != -1) {
            currentPath = currentPath.substring(0, slash + 1);
            // Takes the last folder name of the new path, including its slash; for "SDCard/" this
            // is "SDCard/".
            currentName = currentPath.substring(currentPath.substring(0,
                currentPath.length() - 1).lastIndexOf('/') + 1, currentPath.length());
            setTitle(currentPath);
      FileConnection fc = null;
      try {
         fc = (FileConnection) Connector.open(
             "file:///" + currentPath);
         Enumeration e = fc.list();
         while (e.hasMoreElements()) {
            Object o;
            switch (mode) {
               case FILE_MODE:
                  if ( (o = e.nextElement()).
                      toString().endsWith("/") ||
                      o.toString().endsWith(".zip"))
                     entries.addElement(o);
                  break;
               case FOLDER_MODE:
                  if ( (o = e.nextElement()).toString().endsWith("/"))
                     entries.addElement(o);
                  break;
               case SHARE_MODE:
                  o = e.nextElement();
                  entries.addElement(o);
                  break;
               default:
                  break;
            }
         }
         if (mode != SHARE_MODE) {
            fileList = new FileList(entries);
            fileList.addSelectionListener(selectionListener);
            fileList.addItemListener(itemListener);
            setFocused(null);
            setFocused(fileList);
            fileList.setPreferredSize(new Dimension(300, 500));
            addComponentAt("West", fileList);
         }
         else {
            Container container = new Container();
            container.setLayout(new DialogLayout(2));
            container.setScrollable(true);
            checkItems = new CheckItem[entries.size()];
            for (int i = 0; i < entries.size(); i++) {
               checkItems[i] = new CheckItem(" " +
                  entries.elementAt(i));
               checkItems[i].setPreferredWidth(300);
               checkItems[i].addItemListener(checkListener);
               checkItems[i].addActionListener(checkboxListener);
               for (int j = 0; j < selected.size(); j++) {
                  if (selected.contains(currentPath +
                                        checkItems[i].getText().trim()))
                     checkItems[i].setSelected(true);
                  else
                     checkItems[i].setSelected(false);
               }
               if(i==0)
                  setFocused(checkItems[i]);
               container.addComponent(checkItems[i]);
            }
            addComponentAt("West", container);
            show();
         }
      }
      catch (Exception e) {
         alertManager.showMessage("Ошибка", e.toString());
      }
      finally {
         ZipArchiver.close(fc);
      }
         }
            else {
               // The path is cleared before showRoots so that execute and later opens treat the
               // form as being at the roots level.
               resetPath();
               setTitle(currentPath);
               showRoots();
            }
      }
      catch (Exception fe) {}
      }else suppressRefresh=0;
   }

   /**
    * currentPath "" marks the roots level, as tested by execute and goUp.
    */
   private void resetPath() {
      currentName = "/";
      currentPath = "";
   }

   private void confirmSelection() {
      switch (mode) {
         case FILE_MODE:
            // The selected name is appended to the current folder, for example "SDCard/a.zip", and
            // ArchiveDialog is started in mode 1.
            targetPath = currentPath + fileList.getSelectedItem().toString();
            archiveDialog = new ArchiveDialog(this);
            archiveDialog.startMode(1, targetPath);
            break;
         case FOLDER_MODE:
            savePath = currentPath + fileList.getSelectedItem().toString();
            try {
               // option 1 extracts initialPath, 2 packs it as a folder, 3 packs initialFiles, all
               // into savePath; any other value opens ArchiveDialog in mode 2.
               if(option==1) {
                  new ZipArchiver(ZipMidlet.midlet).unzipTo(initialPath,savePath);
               }
               else if(option==2) {
                  new ZipArchiver(ZipMidlet.midlet).zipToDirectory(initialPath,savePath);
               }
               else if(option==3) {
                  new ZipArchiver(ZipMidlet.midlet).zipSelection(initialFiles,savePath);
               }
               else {
               archiveDialog = new ArchiveDialog(this);
               archiveDialog.startMode(2, savePath);
               }
            }
            catch(Exception e) {
               // Any extracting or packing failure falls back to the same dialog as an unknown option.
               archiveDialog = new ArchiveDialog(this);
               archiveDialog.startMode(2, savePath);
            }
            break;
         default:
            break;
      }
      // Runs in every mode, so after a confirm the path state is back at the roots level.
      resetPath();

   }

 public final void shareSelection() {
     // Does nothing when no entry is ticked.
     if(selected.size()>0) {
     archiveDialog = new ArchiveDialog(this);
     archiveDialog.startWithFiles(3,selected);
 }
 }

 /**
  * These static accessors give the listener classes, which are built with this form, access to its
  * private fields.
  */
 static int getMode(FileBrowserForm form) {
     return form.mode;
 }

 static void confirm(FileBrowserForm form) {
     form.confirmSelection();
 }

 static Command getHomeCommand(FileBrowserForm form) {
     return form.homeCommand;
 }

 static Command getCloseCommand(FileBrowserForm form) {
     return form.closeCommand;
 }

 static ZipUtilityWindow getWindow(FileBrowserForm form) {
     return form.window;
 }

 static DialogHelper getAlertManager(FileBrowserForm form) {
     return form.alertManager;
 }

 static Command getOpenCommand(FileBrowserForm form) {
     return form.openCommand;
 }

 static Command getNewFolderCommand(FileBrowserForm form) {
     return form.newFolderCommand;
 }

 static Command getDeleteCommand(FileBrowserForm form) {
     return form.deleteCommand;
 }

 static Command getDoneCommand(FileBrowserForm form) {
     return form.doneCommand;
 }

 static String getCurrentPath(FileBrowserForm form) {
     return form.currentPath;
 }

 /**
  * Field initializers run before any constructor body, so these listeners exist by the time
  * startBrowse and the listing methods attach them.
  */
 private Action commandListener = new BrowserForwardAction(this);
 private ItemListener itemListener = new ItemHandler(this);
 private SelectionCallback selectionListener = new SelectionHandler(this);
 private ItemListener checkListener = new CheckHandler(this);
 private Action checkboxListener = new CheckboxHandler(this);

}
