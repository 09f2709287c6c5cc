// Stand-in for the invented UI toolkit: the MainScreen group's border layout (a BorderLayout).
public class CommandMenu extends BorderLayout {
}
