/**
 * Dispatches the main screen's commands. Exit, help and about are matched by their displayed
 * names. The yes and no commands of the exit confirmation are matched by object equality. Yes ends
 * the MIDlet, while no swaps the exit panel back for the button panel and restores the screen's
 * commands.
 */
final class MenuCommandListener implements CommandListener {

	private final MainScreen menu;
	
	MenuCommandListener(MainScreen menu) {
		this.menu = menu;
	}

	public final void handleCommand(CommandEvent event) {
		if(event.getCommand().getName().equals("Выход")) {
			MainScreen.showExitScreen(menu);
		} else if(event.getCommand().getName().equals("Справка")) {
			MainScreen.showHelp(menu);
		} else if(event.getCommand().getName().equals("О прог..")) {
			MainScreen.showAbout(menu);
		} else if(event.getCommand().equals(MainScreen.getYesCommand(menu))) {
			MainScreen.getMidlet(menu).notifyDestroyed();
		} else if(event.getCommand().equals(MainScreen.getNoCommand(menu))) {
			menu.mainForm.replace(MainScreen.getExitPanel(menu), MainScreen.getButtonPanel(menu), Theme.switchTransition());
			DialogHelper.addCommands(MainScreen.getCommands(menu), menu.mainForm);
		}
	}
}
