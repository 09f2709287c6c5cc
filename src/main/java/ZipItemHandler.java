/**
 * Opens the browser in the chosen mode when an item's command is used, as Продолжить does.
 */
final class ZipItemHandler implements CommandListener {

	private final MainMenu menu;

	ZipItemHandler(MainMenu menu) {
		this.menu = menu;
	}

	public final void handleCommand(CommandEvent event) {
		menu.handleCommand(event);
	}
}
