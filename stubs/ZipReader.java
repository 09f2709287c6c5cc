// Stand-in for the zip library's reader: reads the entries of a zip stream with java.util.zip.
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

public class ZipReader {
    private final BufferedInputStream source;
    private final ZipInputStream in;
    private boolean started;

    public ZipReader(InputStream in) {
        this.source = new BufferedInputStream(in);
        this.in = new ZipInputStream(source);
    }

    /** The next entry, whose data read then returns; null after the last one. A stream that does not start as a zip is an error. */
    public ZipEntry nextEntry() throws IOException {
        if (!started) {
            started = true;
            source.mark(2);
            if (source.read() != 'P' || source.read() != 'K') {
                throw new ZipException("not a zip archive");
            }
            source.reset();
        }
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
