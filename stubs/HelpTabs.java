// Stand-in for the invented UI toolkit: the MainWindow group's tabs (a TabbedPanel).
public class HelpTabs extends TabbedPanel {
}
