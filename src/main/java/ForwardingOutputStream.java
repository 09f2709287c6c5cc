/*
 * Wraps another OutputStream and passes flush, close and single-byte writes straight to it. Array
 * writes are split into per-byte calls to write(int), so a subclass that overrides write(int)
 * alone sees every byte written.
 */
import java.io.IOException;
import java.io.OutputStream;

public class ForwardingOutputStream extends OutputStream
{
    protected OutputStream target;
    
    public ForwardingOutputStream(final OutputStream target) {
        this.target = target;
    }
    
    /**
     * Flushing runs first, and the finally block closes the target even when that flush throws.
     */
    public void close() throws IOException {
        try {
            this.flush();
        } finally {
            this.target.close();
        }
    }
    
    public void flush() throws IOException {
        this.target.flush();
    }
    
    public void write(final int b) throws IOException {
        this.target.write(b);
    }
    
    public void write(final byte[] bytes) throws IOException {
        this.write(bytes, 0, bytes.length);
    }
    
    // Routes each byte through write(int) so subclasses only need to override that method
    public void write(final byte[] bytes, final int offset, final int length) throws IOException {
        for (int i = 0; i < length; ++i) {
            this.write(bytes[offset + i]);
        }
    }
}
