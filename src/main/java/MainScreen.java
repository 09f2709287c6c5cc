import javax.microedition.midlet.MIDlet;

/** Класс отвечает за построение и показ главного экрана */
public final class MainScreen {
    /** Главная форма приложения */
    BaseForm mainForm;
    /** Мидлет приложения */
    private MIDlet midlet;
    /** Объект для отображения диалоговых окон */
    public DialogHelper alerts = new DialogHelper();
    /** Команда да */
    private Command yesCommand = new Command("Да");
    /** Команда нет */
    private Command noCommand = new Command("Нет");
    /** Массив необходимых команд */
    private Command[] commands = new Command[0];
    /** Кнопка вперед */
    protected ActionItem forwardButton;
    /** Кнопка назад */
    protected ActionItem backButton;
    /** Кнопка Выхода */
    private ActionItem exitButton;
    /** Кнопка справки */
    private ActionItem helpButton;
    /** Кнопка о программе */
    private ActionItem aboutButton;
    /** Кнопка настройки */
    private ActionItem settingsButton;
    /** Заголовок главного экрана */
    private LabelItem titleLabel;
    /** Панель заголовка */
    private LayoutPanel headerPanel;
    /** Панель меню */
    private LayoutPanel menuPanel;
    /**  Панель выхода */
    private LayoutPanel exitPanel;
    /** Панель с кнопкой вверх */
    private LayoutPanel buttonPanel;
    /** Изображение для кнопки Назад */
    private ImageResource backImage = null;
    /** Изображение для кнопки вперед */
    private ImageResource forwardImage = null;
    /** Изображение для кнопки справки */
    private ImageResource helpImage = null;
    /** Изображение для кнопки о программе */
    private ImageResource aboutImage = null;
    /** Изображение для кнопки выхода */
    private ImageResource exitImage = null;
    /** Изображение для кнопки настройки */
    private ImageResource settingsImage = null;
    /** Изображение для кнопки вверх */
    private ImageResource upImage = null;
    /** Изображение для кнопки вниз */
    private ImageResource downImage = null;
    /** Общий слушатель кнопок экрана */
    protected ButtonListener commandListener = new MainButtonListener(this);
    /** Командный слушатель */
    private CommandListener formListener = new MenuCommandListener(this);

    /** Создает главный экран
     * @param midlet мидлет приложения
     * @param mainForm главная форма */
    public MainScreen(MIDlet midlet, BaseForm mainForm) {
        // инициализируем приложение
        this.midlet = midlet;
        // инициализируем главную форму
        this.mainForm = mainForm;
        // All six buttons are created here rather than in initUi so they already exist when
        // listeners, icons and styles are attached to them later.
        forwardButton = new ActionItem();
        backButton = new ActionItem();
        exitButton = new ActionItem();
        helpButton = new ActionItem();
        aboutButton = new ActionItem();
        settingsButton = new ActionItem();
    }

    /** Добавление команд на форму
     * @param commands массив с командами
     */
    public final void setCommands(Command[] commands) {
        // The array is only stored here and reaches the form at the end of initUi, so it must be
        // set before initUi runs. A null array makes addCommands throw when it reads its length.
        this.commands = commands;
    }

    /**
     * Построение интерфейса главного экрана
     */
    public final void initUi() {
// создаем общий стиль для кнопок
        ItemStyle buttonStyle = new ItemStyle();

        buttonStyle.setBorder(Borders.rounded(7, 7, 0x66FF00));
        buttonStyle.setTransparency(0);


        // All icons, styles and listeners share one try block. If any image fails to load, the
        // rest of the block is skipped for every button, but the layout below is still built.
        try {
            // Images are loaded in this order, so a failure here leaves the later fields,
            // including upImage and downImage, still null.
            backImage = ImageResource.load("/Images/Back.png");
            forwardImage = ImageResource.load("/Images/Forward.png");
            helpImage = ImageResource.load("/Images/Help.png");
            aboutImage = ImageResource.load("/Images/About.png");
            exitImage = ImageResource.load("/Images/exit.png");
            settingsImage = ImageResource.load("/Images/Settings.png");
            upImage = ImageResource.load("/Images/Up.png");
            downImage = ImageResource.load("/Images/Down.png");

            //Добавляем кнопкам иконки
            backButton.setIcon(backImage);
            forwardButton.setIcon(forwardImage);
            exitButton.setIcon(exitImage);
            helpButton.setIcon(helpImage);
            aboutButton.setIcon(aboutImage);
            settingsButton.setIcon(settingsImage);
//   applies a style
            backButton.setItemStyle(buttonStyle);
            forwardButton.setItemStyle(buttonStyle);
            exitButton.setItemStyle(buttonStyle);
            helpButton.setItemStyle(buttonStyle);
            aboutButton.setItemStyle(buttonStyle);
            settingsButton.setItemStyle(buttonStyle);
//adds command listeners
            exitButton.addActionListener(new ExitAction(this));
            helpButton.addActionListener(new HelpAction(this));
            aboutButton.addActionListener(new AboutAction(this));
            // SettingsScreen is registered as the action listener of the settings button and
            // receives a MainWindow over this screen's form.
            settingsButton.addActionListener(new SettingsScreen(new MainWindow(mainForm)));

            // Every button also reports to the shared MainButtonListener, in addition to its own
            // action listener.
            backButton.addButtonListener(commandListener);
            forwardButton.addButtonListener(commandListener);
            helpButton.addButtonListener(commandListener);
            aboutButton.addButtonListener(commandListener);
            settingsButton.addButtonListener(commandListener);
            exitButton.addButtonListener(commandListener);
        } catch (Exception e) {
            // Only the error message is shown, and loading does not continue after it. The screen
            // stays usable, but some buttons may lack icons or handlers.
            alerts.showMessage("Ошибки", e.getMessage());
        }

        LayoutPanel helpBox = new LayoutPanel();
        helpBox.setLayout(new Layout(2));
        LayoutPanel aboutBox = new LayoutPanel();
        aboutBox.setLayout(new Layout(2));
        LayoutPanel exitBox = new LayoutPanel();
        exitBox.setLayout(new Layout(2));
// настройки
        LayoutPanel settingsBox = new LayoutPanel();
        settingsBox.setLayout(new Layout(2));
//  заголовок программы
        titleLabel = new LabelItem("Zip Utility");
        // The title and the up and down buttons use the same alignment value.
        titleLabel.setAlignment(4);

        headerPanel = new LayoutPanel();
        // headerPanel takes West, Center and East regions, so the back and forward buttons sit on
        // either side of the title.
        headerPanel.setLayout(new CommandMenu());

        headerPanel.add("West", backButton);
        headerPanel.add("Center", titleLabel);
        headerPanel.add("East", forwardButton);

        helpBox.addComponent(helpButton);


        helpBox.addComponent(new LabelItem("Справка"));
        aboutBox.addComponent(aboutButton);
        aboutBox.addComponent(new LabelItem("О прог.."));
        exitBox.addComponent(exitButton);
        exitBox.addComponent(new LabelItem("Выход"));
        settingsBox.addComponent(settingsButton);
        settingsBox.addComponent(new LabelItem("Настройки"));
//  Определяем кнопки вверх и вних
        ActionItem upButton = new ActionItem(upImage);
        upButton.setItemStyle(buttonStyle);
        upButton.addButtonListener(commandListener);
        upButton.setAlignment(4);
        // upButton and downButton are created in this method only; the screen keeps no field for
        // them.
        upButton.addActionListener(new ScrollUpAction(this));

        ActionItem downButton = new ActionItem(downImage);
        downButton.setAlignment(4);
        downButton.setItemStyle(buttonStyle);
        downButton.addButtonListener(commandListener);
        downButton.addActionListener(new ScrollDownAction(this));


        LayoutPanel menuItems = new LayoutPanel();
        // This is one grid row with four cells, one for each icon-and-label pair added below in
        // this order.
        menuItems.setLayout(new GridArrangement(1, 4));


        //добавляем в менюитемс все компоненты с текстом
        menuItems.addComponent(helpBox);
        menuItems.addComponent(aboutBox);
        menuItems.addComponent(exitBox);
        menuItems.addComponent(settingsBox);
        // фокус с кнопок меню переходит вниз на кнопку вниз
        helpButton.setNextFocusDown(downButton);
        aboutButton.setNextFocusDown(downButton);
        exitButton.setNextFocusDown(downButton);
        settingsButton.setNextFocusDown(downButton);
        // menuPanel is kept in a field but is not added to mainForm here. showExitScreen and the
        // listeners reach it through getMenuPanel.
        menuPanel = new LayoutPanel();
        menuPanel.setLayout(new CommandMenu());
        menuPanel.add("South", menuItems);
        menuPanel.add("North", downButton);

        buttonPanel = new LayoutPanel();
        buttonPanel.setLayout(new CommandMenu());
        buttonPanel.add("Center", upButton);
        //добавляем все необходимые компоненты экрана
        mainForm.add("North", headerPanel);

        // Only the header and the up-button panel go onto the form at this point.
        mainForm.add("South", buttonPanel);
        mainForm.addCommandListener(formListener);

//добавляем команды
        DialogHelper.addCommands(this.commands, this.mainForm);
    }

    /** Показ экрана выхода из программы */
    static void showExitScreen(MainScreen screen) {
        // Определяем экранную панель
        screen.exitPanel = new LayoutPanel();
        // задаем прозрачность фона
        screen.exitPanel.getStyle().setTransparency(100);
        //задаем предпочтительный размер
        screen.exitPanel.setPreferredSize(new Size(300, 50));
        //Определяем иконку вопроса на случай выхода из программы
        ImageResource exitImage = null;
        //попытка использовать изображение
        try {
            // If loading or scaling fails, the dialog is still built and exitImage stays null, so
            // the label carries text only.
            exitImage = ImageResource.load("/Images/exit.png");
            //Уменьшаем размер иконки
            exitImage.scale(20, 20);
        } catch (Exception ex) {
            // окно выхода показывается и без иконки
        }
//добавляем иконку
        LabelItem messageLabel = new LabelItem(exitImage);
        //добавляем текст сопровождающий иконку
        messageLabel.setText("Хотите выйти?");
        //задаем предпочтительный размер надписи
        messageLabel.setPreferredSize(new Size(300, 40));
        // добавляем надпись - вопрос
        screen.exitPanel.addComponent(messageLabel);
        // Focus is cleared before the content is swapped so that it does not stay on a component
        // that is being replaced.
        screen.mainForm.clearFocus();
        //удаляем команды
        screen.mainForm.removeAllCommands();
        // menuPanel is replaced first. If that throws, buttonPanel is replaced with the exit panel
        // instead.
        try {
            screen.mainForm.replace(screen.menuPanel, screen.exitPanel, Theme.screenTransition());
        } catch (Exception e) {
            screen.mainForm.replace(screen.buttonPanel, screen.exitPanel, Theme.screenTransition());
        }
        screen.exitPanel.setScrollable(true);
//добавляем кнопки ДА НЕТ
        screen.mainForm.addCommand(screen.yesCommand);
        screen.mainForm.addCommand(screen.noCommand);
    }

    /** Вывод справки */
    static void showHelp(MainScreen screen) {        // показ вкладки
        // The tabs are added below in this order: Info, Unpacking, Packing, Note.
        TabPanel helpTabs = new TabPanel();

        TextBlock noteText = new TextBlock("Примечание:\n"
                + "  Можете повысить эффективность программу:\n"
                + "  1. Отключить специальных эффектов.\n   2.Изменить тему,выбрать с низким разрешением,чтобы улучшить быстродействие.");
        
        TextBlock packText = new TextBlock("Выберите варианты файл в zip,папку в zip, а затем выберите продолжать, выберите папку "
                + "или файл.На экране отображается имя файла, папок, нажмите начать.Можете изменить расположения упакованного файла."
                + "Программа у вас просит о расположени.Можете изменить или оставить по умолчанию. Некоторые модели мобильных телефонов, "
                + "как Sony Ericsson не позволяют чтобы файлы были помещены в определенную папку.Надо изменить директорию.");
        TextBlock unpackText = new TextBlock("Выберите вариант распаковка zip, а затем выберите продолжать, выберите zip файл."
                + "Когда на экране отображается имя выбранного zip файла,нажмите начать. Можете изменить расположения распакованного zip файла."
                + "Программа у вас просит о расположени."
                + "Поскольку,телефоны как Sony Ericsson, "
                + "не позволяет работать с файлами для записи."
                + "Может потребоваться изменить директорию.");
        TextBlock infoText = new TextBlock("Это программа позволяет распаковать zip файлы и упаковать файлы,"
                + "папки в zip прямо на вашем  мобильном телефоне."
                + "Выберите один из трех вариантов и нажмите продолжить или нажмите на стрелку в правом верхнем углу -->."
                + "Выберите файл и нажмите начать."
                + "Можно изменить директорию для хранения файла или  использовать по умолчанию. "
                + "Скорость зависит от вашего мобильного телефона. Большой файл занимает больше времени.");


        // noteText is not made read-only, unlike the other three blocks.
        infoText.setEditable(false);
        unpackText.setEditable(false);
        packText.setEditable(false);
        // добавляем вкладки
        helpTabs.addTab("Инфо", infoText);
        helpTabs.addTab("Распаковка", unpackText);
        helpTabs.addTab("Упаковка", packText);
        helpTabs.addTab("Примечание", noteText);
        // The tab panel is shown as the body of a dialog with a single Ok command.
        screen.alerts.showAlert("Справка", helpTabs);
    }

    /** Показ в диалоговом окне сведений о программе */
    static void showAbout(MainScreen screen) {
        // The text is shown through showMessage, so the dialog has both Ok and Cancel commands.
        screen.alerts.showMessage("О прог..", ""
                + "Zip Utility v2.0\n"
                + "Автор : John Doe\n  Источник : http://source.example\n"
                + "            ПЕРЕВОД:\n"
                + "  Jane Roe\n"
                + "for portal.example");

    }

    /** Доступ к команде да */
    static Command getYesCommand(MainScreen screen) {
        // These static accessors give the listener and action classes, which receive the screen,
        // access to its private fields.
        return screen.yesCommand;
    }

    /** Доступ к мидлету */
    static MIDlet getMidlet(MainScreen screen) {
        return screen.midlet;
    }

    /** Доступ к команде нет */
    static Command getNoCommand(MainScreen screen) {
        return screen.noCommand;
    }

    /** Доступ к панели выхода */
    static LayoutPanel getExitPanel(MainScreen screen) {
        return screen.exitPanel;
    }

    /** Доступ к панели с кнопкой вверх */
    static LayoutPanel getButtonPanel(MainScreen screen) {
        return screen.buttonPanel;
    }

    /** Доступ к массиву команд */
    static Command[] getCommands(MainScreen screen) {
        return screen.commands;
    }

    /** Доступ к панели меню */
    static LayoutPanel getMenuPanel(MainScreen screen) {
        return screen.menuPanel;
    }
}
