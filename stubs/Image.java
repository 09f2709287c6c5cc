// Stand-in for the invented UI toolkit's image: a PNG from the class path, as an lcdui Image.
import java.io.IOException;

public class Image {
    javax.microedition.lcdui.Image img;

    static javax.microedition.lcdui.Image read(String path) throws IOException {
        return javax.microedition.lcdui.Image.createImage(path);
    }

    public static Image load(String path) throws IOException {
        Image image = new Image();
        image.img = read(path);
        return image;
    }

    /** Scales this image in place to the given size (nearest pixel). */
    public void scale(int width, int height) {
        int[] from = new int[img.getWidth() * img.getHeight()];
        img.getRGB(from, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        int[] to = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                to[y * width + x] = from[(y * img.getHeight() / height) * img.getWidth() + x * img.getWidth() / width];
            }
        }
        img = javax.microedition.lcdui.Image.createRGBImage(to, width, height, true);
    }
}
