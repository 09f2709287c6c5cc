// Stand-in for the invented UI toolkit's style: font, colours, transparency and border of a widget.
import javax.microedition.lcdui.Font;

public class TileLayer {
    private static TileLayer theme = new TileLayer();
    /** Null: the theme's font applies. */
    Font font;
    int color;
    int background = 0xFFFFFF;
    int transparency;
    Object border;

    /** The current theme's style, used by widgets without a font of their own. */
    static TileLayer theme() {
        if (theme.font == null) {
            theme.font = Font.getDefaultFont();
        }
        return theme;
    }

    static void setTheme(TileLayer style) {
        theme = style;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public void setBorder(Object border) {
        this.border = border;
    }

    public void setAlpha(int alpha) {
        transparency = alpha;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    /** Style of a widget's peer: its background colour. */
    public void setStyle(int background) {
        this.background = background;
    }

    public Font getFont() {
        return font;
    }
}
