// Stand-in for the invented UI toolkit: the MainScreen group's tab panel (a TabbedPanel).
public class TabPanel extends TabbedPanel {
}
