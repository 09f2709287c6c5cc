// Stand-in for the invented UI toolkit: the MainScreen group's style object.
public class ItemStyle extends TileLayer {
}
