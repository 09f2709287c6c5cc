// Stand-in for the invented UI toolkit's resource file: theme entries, lines `name=face,size,fgHex,bgHex`.
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public final class ResourceFile {
    private final Hashtable entries = new Hashtable();

    public static ResourceFile open(String path) throws IOException {
        InputStream in = ResourceFile.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException("no resource " + path);
        }
        StringBuffer text = new StringBuffer();
        for (int c; (c = in.read()) >= 0;) {
            text.append((char) c);
        }
        in.close();
        ResourceFile file = new ResourceFile();
        String all = text.toString();
        for (int from = 0, end; from < all.length(); from = end + 1) {
            end = all.indexOf('\n', from);
            end = end < 0 ? all.length() : end;
            String line = all.substring(from, end).trim();
            int eq = line.indexOf('=');
            if (eq > 0 && line.charAt(0) != '#') {
                file.entries.put(line.substring(0, eq).trim(), line);
            }
        }
        return file;
    }

    /** The whole line of the named entry. */
    public Object getEntry(String name) {
        Object entry = entries.get(name);
        if (entry == null) {
            throw new IllegalArgumentException("no entry " + name);
        }
        return entry;
    }
}
