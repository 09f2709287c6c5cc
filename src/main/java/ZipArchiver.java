/*
 * Builds zip archives with ZipWriter and unpacks them with ZipReader, over JSR-75 file
 * connections. Each of the three packing methods clears entries and fills it by walking folders
 * through collectEntry and collectDirectory, which resolve names against basePath. It then opens
 * each collected file and writes it as an archive entry. unzipTo unpacks into a new folder under a
 * destination. Each of the four public methods shows a wait screen, reports the result in dialogs
 * and ends by showing the main menu. close releases whatever it is given and ignores null.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.midlet.MIDlet;

/* This class is responsible for archiving files and folders
 * and saving those zip files.
 */
public final class ZipArchiver {
	
    /**
     * Packs folders or selected files into zip archives and unpacks archives, reporting progress
     * and errors through dialogs.
     */
    MIDlet midlet;
    /**
     * Shows every progress, result and error message for the methods below.
     */
    DialogHelper dialogs = new DialogHelper();
    /**
     * Entries are relative to basePath; each packing starts with the list empty.
     */
    private Vector entries = new Vector();
	/**
	 * Prefix that collectDirectory and the packing loops add before each collected name.
	 * zipSelection sets it to empty.
	 */
	private String basePath = "";
    /**
     * File name for zipSelection's archive, without ".zip". This is its initial value.
     */
    String archiveName = "untitled";
    /** Compression level (text, -1 = default) applied to every archive written. */
    static String compressionLevel = "-1";
    /**
     * A new input is created on each zipSelection call.
     */
    TextInput nameInput;

	/**
	 * The MIDlet is kept so each method can show the main menu when it finishes.
	 */
	public ZipArchiver(MIDlet midlet){
		this.midlet = midlet;
	}


    // создаем архив из файлов
    // с расширением .zip рядом с упаковываемой папкой
    public final void zipPath(String path){
    	// path must be a folder ending in '/'. For "e:/x/dir/" the archive becomes "e:/x/dir.zip"
    	// in the parent folder, and entry names are relative to the folder, such as "sub/a.txt".
    	this.basePath = path;
        this.entries.removeAllElements();
        this.dialogs.showMessage("Быстрый", "Упаковка:" + this.basePath + "\u2029" + "Куда:\u2029" + this.basePath.substring(0, this.basePath.lastIndexOf('/')) + ".zip");
        WaitScreen waitScreen;
        (waitScreen = new WaitScreen("Быстрый")).addItem(new LabelItem("Упаковка..."));
        waitScreen.show();
        FileConnection fileConnection1 = null, fileConnection2 = null;
        try {
            fileConnection1 = (FileConnection)Connector.open("file:///" + this.basePath);
            // An existing archive is truncated, so no old bytes remain after the new, possibly
            // shorter, content.
            if ((fileConnection2 = (FileConnection)Connector.open("file:///" + this.basePath.substring(0, this.basePath.lastIndexOf('/')) + ".zip")).exists()) {
                fileConnection2.truncate(0);
            } else {
                fileConnection2.create();
            }
            ZipWriter zipWriter = new ZipWriter(fileConnection2.openDataOutputStream());
            // The level text is parsed on every call. Non-numeric text throws inside the try and
            // ends in the error dialog.
            zipWriter.setLevel(Integer.parseInt(compressionLevel));
            // Only the folder's top level is listed here. Names ending in '/' are folders and are
            // walked recursively.
            Enumeration enumeration = fileConnection1.list();
            while (enumeration.hasMoreElements()) {
                Object nextElement;
                if (!(nextElement = enumeration.nextElement()).toString().endsWith("/")) {
                    this.collectEntry(nextElement.toString());
                } else {
                    this.collectDirectory(nextElement.toString());
                }
            }
            // Each file has its own try, so a failure shows a dialog and packing goes on with the
            // next file.
            for (int i = 0; i < this.entries.size(); ++i) {
                FileConnection fileConnection3 = null;
                DataInputStream dataInputStream = null;
                try {
                    byte[] array = new byte[1024];
                    // The input is opened before putEntry, so a file that cannot be opened gets no
                    // entry in the archive.
                    dataInputStream = (fileConnection3 = (FileConnection)Connector.open("file:///" + this.basePath + this.entries.elementAt(i))).openDataInputStream();
                    zipWriter.putEntry(new ZipEntry((String)this.entries.elementAt(i)));
                    int read;
                    while ((read = dataInputStream.read(array)) > 0) {
                        zipWriter.write(array, 0, read);
                    }
                }
                catch (Exception ex2) {
                    this.dialogs.showMessage("Ошибка", ex2.toString());
                }
                finally {
                    close(dataInputStream);
                    close(fileConnection3);
                }
            }
            // Flushing and closing the writer finishes the archive. The wait screen is hidden only
            // on this success path.
            zipWriter.flush();
            zipWriter.close();
            waitScreen.hide();
            this.dialogs.showMessage("Быстрый", "Завершен.");
        }
        catch (Exception ex3) {
            this.dialogs.showMessage("Ошибка", ex3.toString());
        }
        finally {
            // Closing the archive connection and the source folder happens on both success and
            // failure.
            close(fileConnection2);
            close(fileConnection1);
        }
        new MainMenu(this.midlet).show();
    }


    // распаковываем архив в указанную папку.
    public final void unzipTo(String zipPath, String destPath){
    	String zipName;

    	// For "e:/x/a.zip" the name is "a". The name is cut at the last ".zip", in any case.
    	zipName = zipPath.substring(zipPath.lastIndexOf('/') + 1, zipPath.toLowerCase().lastIndexOf(".zip"));
    	
		// destPath must end in '/'. For "e:/out/" and "a.zip" the files go into "e:/out/a/".
		String zipDestFolder = destPath + zipName + "/";
        this.dialogs.showMessage("Быстрый", "Упаковка:" + zipPath + "\u2029" + "Куда:\u2029" + zipDestFolder);
        WaitScreen waitScreen;
        (waitScreen = new WaitScreen("Быстрый")).addItem(new LabelItem("Упаковка..."));
        waitScreen.show();
        FileConnection fileConnection1 = null, fileConnection2 = null, fileConnection = null, fileConnection3 = null;
        ZipReader zipReader = null;
        DataOutputStream dataOutputStream = null;
        try {
            // The folder is created only if absent; files already in it stay.
            if ((fileConnection1 = (FileConnection)Connector.open("file:///" + zipDestFolder)).exists()) {
            } else {
                fileConnection1.mkdir();
            }
            fileConnection2 = (FileConnection)Connector.open("file:///" + zipPath);
            zipReader = new ZipReader(fileConnection2.openDataInputStream());
            ZipEntry zipEntry;
            while ((zipEntry = zipReader.nextEntry()) != null) {
                // A rooted name or a ".." segment would write outside zipDestFolder, so such
                // entries are skipped.
                if (!isContainedEntry(zipEntry.getName())) {
                    continue;
                }
                if (hasSubPath(zipEntry.getName())) {
                    // Every folder on the entry's path is created, the outermost first.
                    for (int slash = zipEntry.getName().indexOf('/'); slash >= 0; slash = zipEntry.getName().indexOf('/', slash + 1)) {
                        // For "d/e/f.txt" this creates "d", then "d/e", before the file itself is
                        // opened.
                        if ((fileConnection = (FileConnection)Connector.open("file:///" + zipDestFolder + zipEntry.getName().substring(0, slash))).exists()) {
                        } else {
                            fileConnection.mkdir();
                        }
                        fileConnection.close();
                    }
                }
                // Directory entries produce no file; their folders were made above.
                if (zipEntry.isDirectory()) {
                    continue;
                }
                if ((fileConnection3 = (FileConnection)Connector.open("file:///" + zipDestFolder + zipEntry.getName())).exists()) {
                    // Truncating an existing file removes old bytes that the new content would not
                    // overwrite.
                    fileConnection3.truncate(0);
                } else {
                    fileConnection3.create();
                }
                dataOutputStream = fileConnection3.openDataOutputStream();
                byte[] array = new byte[1024];
                int read;
                // Copying stops only when read returns a negative count, at the end of the current
                // entry.
                while ((read = zipReader.read(array)) >= 0) {
                    dataOutputStream.write(array, 0, read);
                }
                dataOutputStream.close();
                fileConnection3.close();
            }
            zipReader.close();
            waitScreen.hide();
            this.dialogs.showMessage("Быстрый", "Завершен");
        }
        catch (Exception ex2) {
            this.dialogs.showMessage("Ошибка", ex2.toString());
        }
        finally {
            // Every resource is closed on every path; close ignores the ones that are still null.
            close(dataOutputStream);
            close(fileConnection3);
            close(fileConnection);
            close(zipReader);
            close(fileConnection2);
            close(fileConnection1);
        }
        new MainMenu(this.midlet).show();
    }
    
    
    // упаковываем директорию в zip файл. 
    // в выбранном месте.
    public final void zipToDirectory(String srcPath, String destPath){
    	// srcPath must be a folder ending in '/', and destPath must end in '/'. Entries are named
    	// relative to srcPath, which is also stored as basePath for the folder walk.
    	this.basePath = srcPath;
        this.entries.removeAllElements();
        this.dialogs.showMessage("Быстрый", "Упаковка:" + srcPath + "\u2029" + "Куда:\u2029" + destPath);
        WaitScreen waitScreen;
        (waitScreen = new WaitScreen("Быстрый")).addItem(new LabelItem("Упаковка..."));
        waitScreen.show();
        FileConnection fileConnection1 = null, fileConnection2 = null;
        try {
            fileConnection1 = (FileConnection)Connector.open("file:///" + srcPath);
            String folder;
            // Takes the last folder name of srcPath. For "e:/x/dir/" it is "dir", giving destPath
            // + "dir.zip"; destPath ends in '/'.
            if ((fileConnection2 = (FileConnection)Connector.open("file:///" + destPath + (folder = srcPath.substring(0, srcPath.lastIndexOf('/'))).substring(folder.lastIndexOf('/') + 1, folder.length()) + ".zip")).exists()) {
                fileConnection2.truncate(0);
            } else {
                fileConnection2.create();
            }
            ZipWriter zipWriter = new ZipWriter(fileConnection2.openDataOutputStream());
            // As in zipPath, the level text is parsed on every call, and bad text leads to the
            // error dialog.
            zipWriter.setLevel(Integer.parseInt(compressionLevel));
            Enumeration enumeration = fileConnection1.list();
            while (enumeration.hasMoreElements()) {
                Object nextElement;
                if (!(nextElement = enumeration.nextElement()).toString().endsWith("/")) {
                    this.collectEntry(nextElement.toString());
                } else {
                    this.collectDirectory(nextElement.toString());
                }
            }
            for (int i = 0; i < this.entries.size(); ++i) {
                FileConnection fileConnection3 = null;
                DataInputStream dataInputStream = null;
                try {
                    byte[] array = new byte[1024];
                    // srcPath equals basePath here, so these are the same paths collectDirectory
                    // used.
                    dataInputStream = (fileConnection3 = (FileConnection)Connector.open("file:///" + srcPath + this.entries.elementAt(i))).openDataInputStream();
                    zipWriter.putEntry(new ZipEntry((String)this.entries.elementAt(i)));
                    int read;
                    while ((read = dataInputStream.read(array)) > 0) {
                        zipWriter.write(array, 0, read);
                    }
                }
                catch (Exception ex2) {
                    // One failed file shows a dialog and does not stop the remaining files.
                    this.dialogs.showMessage("Ошибка", ex2.getMessage());
                }
                finally {
                    close(dataInputStream);
                    close(fileConnection3);
                }
            }
            zipWriter.flush();
            zipWriter.close();
            waitScreen.hide();
            this.dialogs.showMessage("Быстрый", "Завершен.");
        }
        catch (Exception ex3) {
            this.dialogs.showMessage("Ошибка", ex3.toString());
        }
        finally {
            close(fileConnection2);
            close(fileConnection1);
        }
        new MainMenu(this.midlet).show();
    }


    // создаем zip файл из указанных файлов и папок
    // в заданном месте
    public final void zipSelection(Vector selectedEntries, String destPath){
        // Packs a list of full paths; names ending in '/' are folders. basePath is empty, so
        // collectDirectory opens each selected folder by its full path.
        this.basePath = "";
        this.entries.removeAllElements();
    	
		// The name dialog is modal; NameListener keeps archiveName in step with the typed text.
		nameInput = new TextInput();
        nameInput.setListener(new NameListener(this));
		LabelItem nameLabel = new LabelItem("Введите имя zip файла");
    	
		LayoutPanel nameInputPanel = new LayoutPanel();
		nameInputPanel.setLayout(new Layout(2));
		nameInputPanel.addItem(nameLabel);
		nameInputPanel.addItem(this.nameInput);
    	
        this.dialogs.showAlert("Быстрый", nameInputPanel);
        // The path is built after the name dialog call returns. Example: "e:/out/" + "untitled" +
        // ".zip".
        String archivePath = destPath + this.archiveName + ".zip";
        WaitScreen waitScreen;
        (waitScreen = new WaitScreen("Быстрый")).addItem(new LabelItem("Упаковка..."));
        waitScreen.show();
        FileConnection fileConnection = null;
        DataInputStream dataInputStream = null;
        try {
            if ((fileConnection = (FileConnection)Connector.open("file:///" + archivePath)).exists()) {
                fileConnection.truncate(0);
            } else {
                fileConnection.create();
            }
            ZipWriter zipWriter = new ZipWriter(fileConnection.openDataOutputStream());
            zipWriter.setLevel(Integer.parseInt(compressionLevel));
            for (int i = 0; i < selectedEntries.size(); ++i) {
                if (!((String)selectedEntries.elementAt(i)).endsWith("/")) {
                    this.collectEntry((String)selectedEntries.elementAt(i));
                } else {
                    this.collectDirectory((String)selectedEntries.elementAt(i));
                }
            }
            for (int i = 0; i < this.entries.size(); ++i) {
                // Selected entries are full paths, so basePath is not prefixed here.
                dataInputStream = Connector.openDataInputStream("file:///" + this.entries.elementAt(i));
                byte[] array = new byte[1024];
                int read;
                String path = (String)this.entries.elementAt(i);
                // The entry name drops everything up to the first '/': "e:/x/a.txt" is stored as
                // "x/a.txt".
                zipWriter.putEntry(new ZipEntry(path.substring(path.indexOf('/') + 1, path.length())));
                while ((read = dataInputStream.read(array)) > 0) {
                    zipWriter.write(array, 0, read);
                }
                // Each input is closed after copying, so the finally block only needs to close the
                // last one, when an error interrupted it.
                dataInputStream.close();
            }
            zipWriter.close();
            waitScreen.hide();
            this.dialogs.showMessage("Быстрый", "Завершен.");
        }
        catch (Exception ex2) {
            // Any failure ends the whole selection. Unlike the other packing methods, one failed
            // file is not skipped.
            this.dialogs.showMessage("Ошибка", ex2.getMessage());
        }
        finally {
            close(dataInputStream);
            close(fileConnection);
        }
        new MainMenu(this.midlet).show();
    }
    
    
    // проверяем наличие подпути в имени файла или папки.
    static boolean hasSubPath(String entryName) {
        // Returns true if the name contains any '/'. The loop scans the whole name even after a
        // match: "a/" gives true, "a" gives false.
        boolean b = false;
        for (int i = 0; i < entryName.length(); ++i) {
            if (entryName.charAt(i) == '/') {
                b = true;
            }
        }
        return b;
    }

    
    // проверяем, что имя записи остается внутри папки распаковки.
    private static boolean isContainedEntry(String entryName) {
        // A name is refused if it starts with '/' after backslashes become '/', or if any
        // '/'-separated segment is exactly "..". Example: "x/../y" fails at its second segment.
        // "x/..y" passes, because "..y" is not "..".
        String name = entryName.replace('\\', '/');
        if (name.startsWith("/")) {
            return false;
        }
        int start = 0;
        while (start <= name.length()) {
            int end = name.indexOf('/', start);
            if (end < 0) {
                end = name.length();
            }
            if (name.substring(start, end).equals("..")) {
                return false;
            }
            start = end + 1;
        }
        return true;
    }


    // добавляем файл в список или обходим папку
    private void collectEntry(String entryName) {
        // Files are appended to entries, and folders recurse through collectDirectory. Together
        // the two methods build a depth-first list of file names with folder prefixes.
        try {
            if (!entryName.endsWith("/")) {
                this.entries.addElement(entryName);
            } else {
                this.collectDirectory(entryName);
            }
        }
        catch (Exception ex) {
            this.dialogs.showMessage("Ошибка", ex.getMessage());
        }
    }


    
    // собираем содержимое папки относительно basePath
    private void collectDirectory(String directoryName) {
        // Lists basePath + directoryName and passes each child on with the folder name as prefix.
        // Example: "sub/" holding "a.txt" and "deep/" adds "sub/a.txt" and then walks "sub/deep/".
        // An error on one child shows a dialog and moves on to the next child.
        FileConnection fileConnection = null;
        try {
            Enumeration enumeration = (fileConnection = (FileConnection)Connector.open("file:///" + this.basePath + directoryName)).list();
            while (enumeration.hasMoreElements()) {
                try {
                    this.collectEntry(directoryName + enumeration.nextElement().toString());
                }
                catch (Exception ex2) {
                    this.dialogs.showMessage("Ошибка", ex2.getMessage());
                }
            }
            // The return runs inside the try, so the finally block still closes the folder
            // connection.
            return;
        }
        catch (Exception ex3) {
            this.dialogs.showMessage("Ошибка", ex3.getMessage());
        }
        finally {
            close(fileConnection);
        }
    }


    // закрываем поток, архив или соединение, если они были открыты
    static void close(Object resource) {
        // Picks the close call by type. Connection is tested first, and ZipReader last. null
        // matches no type, so nothing happens. An object of any other type is left open, and an
        // IOException from close is ignored.
        try {
            if (resource instanceof Connection) {
                ((Connection) resource).close();
            } else if (resource instanceof InputStream) {
                ((InputStream) resource).close();
            } else if (resource instanceof OutputStream) {
                ((OutputStream) resource).close();
            } else if (resource instanceof ZipReader) {
                ((ZipReader) resource).close();
            }
        }
        catch (IOException ex) {
        }
    }
}
