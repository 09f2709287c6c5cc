// Stand-in for the invented UI toolkit's label: text, with an optional icon, as lcdui items.
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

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
            StringItem item = new StringItem(null, text);
            item.setFont(font());
            form.append(item, this);
        }
    }
}
