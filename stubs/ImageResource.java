// Stand-in for the invented UI toolkit: the MainScreen group's image.
import java.io.IOException;

public class ImageResource extends Image {
    public static ImageResource load(String path) throws IOException {
        ImageResource image = new ImageResource();
        image.img = read(path);
        return image;
    }
}
