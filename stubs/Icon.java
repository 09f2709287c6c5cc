// Stand-in for the invented UI toolkit: the MainWindow group's image.
import java.io.IOException;

public class Icon extends Image {
    public static Icon load(String path) throws IOException {
        Icon icon = new Icon();
        icon.img = read(path);
        return icon;
    }

    public void resize(int width, int height) {
        scale(width, height);
    }
}
