/*
 * Wraps a byte array as a DataNode that decodes the bytes only when a method needs their contents.
 * resolve builds the decoded node with DataNode.fromBytes and keeps it through a WeakReference, so
 * the collector may drop it and a later call decodes again. Most methods delegate to resolve(),
 * while getCount and getHeight memoize their first result so later calls need no decode. After
 * setRange, the decoded node is held in written and returned from then on, so its written values
 * outlive the weak cache.
 */
import java.lang.ref.WeakReference;

public final class LazyByteArrayNode extends DataNode {

	private byte[] data;
	/**
	 * -1 means not yet computed; any value of zero or more is returned as cached.
	 */
	private int cachedCount = -1;
	private int cachedHeight = -1;
	private boolean ready = false;
	private boolean empty = false;

	private WeakReference cache = null;
	/**
	 * A decoded node that setRange wrote to; held strongly, so the written values are kept.
	 */
	private DataNode written = null;

	private LazyByteArrayNode(byte[] data) {
		super(null);
		this.data = data;
	}

	/**
	 * Null is rejected here, so resolve can always read data.length.
	 */
	public static LazyByteArrayNode wrap(byte[] data) {
		if (data == null)
			throw new NullPointerException();
		return new LazyByteArrayNode(data);
	}

	// Decodes the bytes on demand and keeps the result only weakly until it is written to.
	private DataNode resolve() {
		DataNode cached;
		if (written != null)
			return written;
		if (cache != null && (cached = (DataNode)cache.get()) != null)
			return cached;
		DataNode real = DataNode.fromBytes(data, 0, data.length);
		cache = new WeakReference(real);
		return real;
	}

	public final DataNode get(int i) {
		return resolve().get(i);
	}

	public final Graphics getParent() {
		return null;
	}

	public final int getCount() {
		if (cachedCount >= 0)
			return cachedCount;
		cachedCount = resolve().getCount();
		return cachedCount;
	}

	public final int getHeight() {
		if (cachedHeight >= 0)
			return cachedHeight;
		cachedHeight = resolve().getHeight();
		return cachedHeight;
	}

	protected final void accept(Graphics source, Object data, int offset, int count) {
		resolve().accept(source, data, offset, count);
	}

	final void fill(int[] rgb, int h, int i, int w, int seed, int clip) {
		resolve().fill(rgb, h, i, w, seed, clip);
	}

	public final DataNode getChild(int n) {
		return resolve().getChild(n);
	}

	public final DataNode getSibling(int n) {
		return resolve().getSibling(n);
	}

	public final DataNode getRange(int i, int count) {
		return resolve().getRange(i, count);
	}

	public final void setRange(int offset, int value) {
		// Pins the decoded node before writing; a node reached only through the weak cache could
		// be collected and decoded again without the change.
		written = resolve();
		written.setRange(offset, value);
	}

	public final boolean isEmpty() {
		return false;
	}

	public final boolean checkReady() {
		// The result is kept in empty as well as returned.
		empty = resolve().checkReady();
		return empty;
	}
}
