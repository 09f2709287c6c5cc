import javax.microedition.lcdui.Font;

/** Класс необходим для работы с диалоговыми окнами */
public final class DialogHelper {

    /** Шрифт кнопок на экранах программы */
    public static final Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    /** Стиль кнопок во всплывающих окнах программы */
    public static final TileLayer buttonStyle = new TileLayer();

    /** Счетчик показанных окон */
    private int alertCounter = 1;

    /** Функция загружает ресурс из файла ресурсов и применяет его к текущему экрану
     * @param resourceName имя ресурса в файле ресурсов
     */
    public static void initResources(String resourceName) {
        // Any failure, such as a missing resource file or entry, is only printed, and the current
        // theme stays as it was.
        try {
            ResourceFile bundle = ResourceFile.open("/res/myresources.res");
            ThemeManager.getInstance().setThemeProps(bundle.getEntry(resourceName));
// обновляем текущий экран, чтобы применить этот ресурс
            ScreenManager.getInstance().getCurrent().refreshTheme();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /** Установка темы по имени шрифта (запись файла ресурсов) */
    public static void setFontName(String name) {
        initResources(name);
    }

    /** Функция показа сообщения, входные параметры заголовок и текст */
    public final void showMessage(String title, String text) {
        // The Ok command is passed separately as the default command and also appears in the
        // command array.
        Command ok = new Command("Ok");
        Command cancel = new Command("Отмена");
// создаем кнопки в диалоговом окне ok и отмена для пользователя
        Command[] alertCommands = new Command[]{ok, cancel};
        DialogTransition transition = Theme.dialogTransition();
// отображаем на экране диалоговое окно с текстом и кнопками
        WaitScreen.show(title, text, ok, alertCommands, 4, null, 0L, transition);
// увеличиваем счетчик окон
        if (alertCounter < 6) {
            alertCounter++;
        } else {
// сбросим счет обратно к 1
            alertCounter = 1;
        }
    }

    /** Функция показа сообщения, входные параметры заголовок и комппонента */
    public final void showAlert(String title, UiComponent component) {
        Command ok = new Command("Ok");
// создаем кнопку ok в диалоговом окне для пользователя
        Command[] alertCommands = new Command[]{ok};
        DialogTransition transition = Theme.dialogTransition();
// отображаем на экране диалоговое окно с компонентой и кнопкой
        WaitScreen.show(title, component, alertCommands, 4, null, 0L, transition);
// увеличиваем счетчик окон
        if (alertCounter < 6) {
            alertCounter++;
        } else {
// сбросим счет обратно к 1
            alertCounter = 1;
        }
    }

    /** Добавление команд на форму */
    public static void addCommands(Command[] commands, Dialog commandForm) {
        // Existing commands are cleared first, so repeated calls do not duplicate them. An empty
        // array leaves the form with no commands.
        commandForm.removeAllCommands();
        for (int c = 0; c < commands.length; c++) {
            commandForm.addCommand(commands[c]);
        }
    }
}
