// Stand-in for the invented UI toolkit's label: text, with an optional icon, as lcdui items.
import java.util.Vector;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;

public class Label extends Component {
    String text;
    Image icon;

    public Label() {
    }

    public Label(String text) {
        this.text = text;
    }

    public Label(Image icon) {
        this.icon = icon;
    }

    public void setText(String text) {
        this.text = text;
        changed();
    }

    public void setIcon(Image icon) {
        this.icon = icon;
        changed();
    }

    void render(Dialog form) {
        if (icon != null) {
            form.append(new ImageItem(null, icon.img, Item.LAYOUT_DEFAULT, ""), this);
        }
        if (text != null) {
            form.append(new Text(), this);
        }
    }

    /** The text in the font and colours of the style or theme (this emulator's StringItems keep the default font). */
    private final class Text extends CustomItem {
        Text() {
            super(null);
        }

        /** The text broken into lines that fit the width, and at line and paragraph separators. */
        private Vector lines(int width) {
            Vector lines = new Vector();
            Font font = font();
            int start = 0;
            int space = -1;
            for (int i = 0; i <= text.length(); i++) {
                char c = i < text.length() ? text.charAt(i) : '\n';
                if (c == '\n' || c == '\u2029') {
                    lines.addElement(text.substring(start, i));
                    start = i + 1;
                    space = -1;
                } else if (i > start && font.substringWidth(text, start, i - start + 1) > width) {
                    // At the last space of the line, or inside a word wider than the line.
                    int end = space > start ? space : i;
                    lines.addElement(text.substring(start, end));
                    start = end == space ? end + 1 : end;
                    i = start - 1;
                    space = -1;
                } else if (c == ' ') {
                    space = i;
                }
            }
            return lines;
        }

        protected int getMinContentWidth() {
            return 10;
        }

        protected int getMinContentHeight() {
            return font().getHeight();
        }

        protected int getPrefContentWidth(int height) {
            return Math.min(font().stringWidth(text) + 4, form() == null ? 200 : form().view.getWidth() - 8);
        }

        protected int getPrefContentHeight(int width) {
            int w = width < 0 ? getPrefContentWidth(-1) : width;
            return lines(w - 4).size() * font().getHeight();
        }

        protected void paint(javax.microedition.lcdui.Graphics g, int width, int height) {
            TileLayer look = style != null ? style : TileLayer.theme();
            g.setColor(look.background);
            g.fillRect(0, 0, width, height);
            g.setColor(look.color);
            g.setFont(font());
            Vector lines = lines(width - 4);
            for (int i = 0; i < lines.size(); i++) {
                g.drawString((String) lines.elementAt(i), 2, i * font().getHeight(), 0);
            }
        }

        public String toString() {
            return text;
        }
    }
}
