// Stand-in for the invented UI toolkit's image type of the window header (DataNode.load).
import java.io.IOException;

public class DataNode extends Image {
    public static DataNode load(String path) throws IOException {
        DataNode image = new DataNode();
        image.img = read(path);
        return image;
    }
}
