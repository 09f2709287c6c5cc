// Stand-in for the invented UI toolkit's theme manager: makes a resource entry the current theme.
import javax.microedition.lcdui.Font;

public final class ThemeManager {
    private static final ThemeManager instance = new ThemeManager();
    /** Name of the current theme. */
    String name = "System";

    public static ThemeManager getInstance() {
        return instance;
    }

    /** Takes an entry `name=face,size,fgHex,bgHex` (face system|proportional|monospace, size small|medium|large). */
    public void setThemeProps(Object entry) {
        String line = (String) entry;
        int eq = line.indexOf('=');
        String[] f = new String[4];
        for (int i = 0, from = eq + 1, end; i < f.length; i++, from = end + 1) {
            end = line.indexOf(',', from);
            end = end < 0 ? line.length() : end;
            f[i] = line.substring(from, end).trim();
        }
        TileLayer style = new TileLayer();
        style.font = Font.getFont(f[0].equals("proportional") ? Font.FACE_PROPORTIONAL
                : f[0].equals("monospace") ? Font.FACE_MONOSPACE : Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                f[1].equals("small") ? Font.SIZE_SMALL : f[1].equals("large") ? Font.SIZE_LARGE : Font.SIZE_MEDIUM);
        style.color = Integer.parseInt(f[2], 16);
        style.background = Integer.parseInt(f[3], 16);
        TileLayer.setTheme(style);
        name = line.substring(0, eq).trim();
    }
}
