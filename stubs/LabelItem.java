// Stand-in for the invented UI toolkit: the MainScreen group's label (a Label).
public class LabelItem extends Label {
    public LabelItem(String text) {
        super(text);
    }

    public LabelItem(ImageResource icon) {
        super(icon);
    }

    public void setImage(ImageResource image) {
        setIcon(image);
    }
}
