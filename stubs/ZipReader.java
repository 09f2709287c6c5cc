// Stand-in for the zip library's reader: reads the entries of a zip stream with java.util.zip.
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

public class ZipReader {
    private final ZipInputStream in;

    public ZipReader(InputStream in) {
        this.in = new ZipInputStream(in);
    }

    /** The next entry, whose data read then returns; null after the last one. */
    public ZipEntry nextEntry() throws IOException {
        java.util.zip.ZipEntry entry = in.getNextEntry();
        return entry == null ? null : new ZipEntry(entry.getName());
    }

    /** Reads data of the current entry; -1 at its end. */
    public int read(byte[] buffer) throws IOException {
        return in.read(buffer, 0, buffer.length);
    }

    public void close() throws IOException {
        in.close();
    }
}
