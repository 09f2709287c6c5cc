/**
 * Sets the start screen's mode (1 zip, 2 folder, 3 file) when one of its three items is chosen.
 */
final class ZipItemListener implements ItemEventListener {

	private final MainMenu menu;

	ZipItemListener(MainMenu menu) {
		this.menu = menu;
	}

	public final void execute(Event event) {
		if(event.getData() == menu.zipItem) {
			MainMenu.setMode(menu, 1);
		} else if(event.getData() == menu.folderItem) {
			MainMenu.setMode(menu, 2);
		} else if(event.getData() == menu.fileItem) {
			MainMenu.setMode(menu, 3);
		}
	}
}
