// Stand-in for the invented UI toolkit: the MainWindow group's file check box (a CheckItem under other member names).
public class FileItem extends CheckItem {
    public FileItem(String name) {
        super(name);
    }

    public String getName() {
        return getText();
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
