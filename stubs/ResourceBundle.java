// Stand-in for the invented UI toolkit: the MainWindow group's resource file (a ResourceFile's theme entries).
import java.io.IOException;

public final class ResourceBundle {
    private final ResourceFile file;

    private ResourceBundle(ResourceFile file) {
        this.file = file;
    }

    public static ResourceBundle load(String path) throws IOException {
        return new ResourceBundle(ResourceFile.open(path));
    }

    /** The named theme entry. */
    public Object getString(String name) {
        return file.getEntry(name);
    }
}
