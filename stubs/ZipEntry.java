// Stand-in for the zip library's entry: a java.util.zip entry (name; a name ending in '/' is a folder).
public class ZipEntry extends java.util.zip.ZipEntry {
    public ZipEntry(String name) {
        super(name);
    }
}
