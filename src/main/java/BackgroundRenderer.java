/**
 * Renders a background into a tile area: a plain color, a gradient or an
 * image that is scaled, tiled, repeated or aligned inside the area.
 */
final class BackgroundRenderer implements TileRenderer {
    /**
     * Painted in place of the stage layer's fill, but only when a delegate is also set.
     */
    private Decoration decoration;

    /**
     * In draw, only whether this is null matters: when it is set, the stage layer is ignored and
     * at most the decoration is painted.
     */
    private TileRenderer delegate;

    private final Stage stage;

    /**
     * Leaves decoration and delegate null, so draw always paints from the stage layer.
     */
    public BackgroundRenderer(final Stage stageRef) {
        this.stage = stageRef;
    }

    public BackgroundRenderer(final Stage stageRef, final Decoration decorationRef,
            final TileRenderer delegateRef) {
        this.stage = stageRef;
        this.decoration = decorationRef;
        this.delegate = delegateRef;
    }

    public final void setDecoration(final Decoration decorationRef) {
        this.decoration = decorationRef;
    }

    public final Decoration getDecoration() {
        return decoration;
    }

    /**
     * If a delegate is set but there is no decoration, nothing is drawn.
     */
    public final void draw(Graphics g, TilePosition pos) {
        if (this.delegate != null) {
            if (this.decoration != null) {
                this.decoration.paint(g);
                return;
            }
        } else {
            final TileLayer layer = this.stage.getLayer();
            final int x = pos.getX();
            final int y = pos.getY();
            final int width = pos.getSize().getWidth();
            final int height = pos.getSize().getHeight();
            // A zero or negative width or height draws nothing.
            if (width <= 0 || height <= 0) {
                return;
            }
            final Picture image = layer.getImage();
            if (image == null) {
                // Modes from 6 upwards are gradients, anything else is a solid fill
                if (layer.getMode() >= 6) {
                    // Modes 6 and 7 differ only in the last flag passed to fillGradient. Mode 8
                    // adds a middle color with its offset and a style. Modes above 8 fall to the
                    // default and fill with the plain color.
                    switch (layer.getMode()) {
                    case 6:
                        g.fillGradient(layer.getStartColor(), layer.getEndColor(), x, y, width, height, false);
                        return;
                    case 7:
                        g.fillGradient(layer.getStartColor(), layer.getEndColor(), x, y, width, height, true);
                        return;
                    case 8:
                        g.fillGradient(layer.getStartColor(), layer.getEndColor(), x, y, width, height,
                                layer.getMidColor(), layer.getMidOffset(), layer.getGradientStyle());
                        return;
                    default:
                        g.setColor(layer.getColor());
                        g.fillRect(x, y, width, height, layer.getArc());
                        return;
                    }
                }
                // Without an image, every mode below 6, including the image modes 1 to 5, fills a
                // rectangle with the layer color and arc.
                g.setColor(layer.getColor());
                g.fillRect(x, y, width, height, layer.getArc());
                return;
            }
            final int imageWidth = image.getWidth();
            final int imageHeight = image.getHeight();
            switch (layer.getMode()) {
            case 1:
                // Stretch the image to the area
                if (imageWidth != width || imageHeight != height) {
                    // The scaled picture replaces the layer's image, so later draws at the same
                    // size skip scaling; a new size is scaled from the already scaled image.
                    layer.setImage(image.scale(width, height), true);
                }
                g.drawImage(layer.getImage(), x, y);
                return;
            case 2:
                // Tile in both directions
                for (int dx = 0; dx <= width; dx += imageWidth) {
                    for (int dy = 0; dy <= height; dy += imageHeight) {
                        g.drawImage(layer.getImage(), x + dx, y + dy);
                    }
                }
                return;
            case 3:
                // Repeat vertically
                for (int dy = 0; dy <= height; dy += imageHeight) {
                    g.drawImage(layer.getImage(), x, y + dy);
                }
                return;
            case 4:
                // Repeat horizontally
                for (int dx = 0; dx <= width; dx += imageWidth) {
                    g.drawImage(layer.getImage(), x + dx, y);
                }
                return;
            case 5:
                // Single image placed by alignment code
                switch (layer.getAlignment()) {
                // -95 puts the image at the top right, -94 at the bottom right, -93 at the left
                // middle, -92 at the right middle and -91 at the center; other codes draw nothing.
                // Example for -91: an area of 100x60 at (10,20) with a 40x20 image draws at
                // (40,40).
                case -95:
                    g.drawImage(layer.getImage(), x + width - imageWidth, y);
                    return;
                case -94:
                    g.drawImage(layer.getImage(), x + width - imageWidth, y + (height - imageHeight));
                    return;
                case -93:
                    g.drawImage(layer.getImage(), x, y + (height / 2 - imageHeight / 2));
                    return;
                case -92:
                    g.drawImage(layer.getImage(), x + width - imageWidth, y + (height / 2 - imageHeight / 2));
                    return;
                case -91:
                    g.drawImage(layer.getImage(), x + (width / 2 - imageWidth / 2),
                            y + (height / 2 - imageHeight / 2));
                    return;
                default:
                    return;
                }
            // With an image, mode 0 and modes 6 and above draw nothing.
            default:
                break;
            }
        }
    }
}
