// Stand-in for the invented UI toolkit: the MainWindow group's style object.
import javax.microedition.lcdui.Font;

public class Graphics extends TileLayer {
    public void setColor(int color) {
        this.color = color;
    }

    public void setFont(Font font) {
        this.font = font;
    }
}
