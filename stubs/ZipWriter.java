// Stand-in for the zip library's writer: writes deflated entries to a stream with java.util.zip.
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipOutputStream;

public class ZipWriter {
    private final ZipOutputStream out;

    public ZipWriter(OutputStream out) {
        this.out = new ZipOutputStream(out);
    }

    /** Compression level 0 (stored data) to 9 (smallest), -1 for the default. */
    public void setLevel(int level) {
        out.setLevel(level);
    }

    /** Starts an entry; the data written next belongs to it. */
    public void putEntry(ZipEntry entry) throws IOException {
        out.putNextEntry(entry);
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void close() throws IOException {
        out.close();
    }
}
