// Stand-in for the invented UI toolkit: the MainWindow group's panel (a Container).
public class Panel extends Container {
}
