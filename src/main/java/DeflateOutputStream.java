/*
 * Passes written bytes through a Compressor and writes the compressed output to the target stream,
 * using one 4096-byte buffer. Each write hands the bytes to the compressor and then drains every
 * compressed byte it can produce. flush asks the compressor to flush before draining and flushing
 * the target. finish signals the end of input and drains until the compressor reports it is
 * finished. close runs finish before closing the target, so the stream's trailing data is written
 * first.
 */
import java.io.IOException;
import java.io.OutputStream;

/**
 * Simple ForwardingOutputStream that uses an Compressor to compress input
 * data.
 * 
 */
public class DeflateOutputStream extends ForwardingOutputStream {

	public DeflateOutputStream(OutputStream target, Compressor compressor) {
		this(target, compressor, 4096);
	}

	private DeflateOutputStream(OutputStream target, Compressor compressor, int bufferSize) {
		super(target);
		this.compressor = compressor;
	}

	/**
	 * @see java.io.OutputStream#flush()
	 */
	public void flush() throws IOException {
		compressor.flush();
		this.drain();
		target.flush();
	}

	// Compress everything in compressor
	public void finish() throws IOException {
		compressor.finish();
		int bytes;
		// The loop stops when the compressor is finished or deflate returns 0; if it is still not
		// finished at that point, output would be lost, so an IOException is raised.
		while (!compressor.finished() && ((bytes = compressor.deflate(buffer, 0, buffer.length)) > 0)) {
			target.write(buffer, 0, bytes);
		}
		if (!compressor.finished()) {
			throw new IOException("Can't deflate all input?");
		}
		target.flush();
	}

	public void close() throws IOException {
		this.finish();
		target.close();
	}

	/**
	 * @see java.io.OutputStream#write(int)
	 */
	public void write(int b) throws IOException {
		// A single byte is wrapped in a one-element array and sent through the array write, so
		// every write goes through the same compress-and-drain path.
		byte[] buf = new byte[1];
		buf[0] = (byte) b;
		write(buf, 0, 1);
	}

	/**
	 * @see java.io.OutputStream#write(byte[])
	 */
	public void write(byte[] b, int offset, int len) throws IOException {
		// The compressor holds the caller's array, so drain must consume all of the input before
		// this method returns.
		compressor.setInput(b, offset, len);
		this.drain();
	}

	// Pull all (compressed) data out of compressor, and write it
	private void drain() throws IOException {
		int bytes;
		// Deflate is repeated while the compressor still holds input. If deflate returns 0 while
		// input remains, the loop ends and the check below raises an IOException.
		while (!compressor.needsInput() && (bytes = compressor.deflate(buffer, 0, buffer.length)) > 0) {
			target.write(buffer, 0, bytes);
		}
		if (!compressor.needsInput()) {
			throw new IOException("Can't deflate all input?");
		}
	}

	private byte[] buffer = new byte[4096];
	protected Compressor compressor;

}
