package unnamed;

import calrarel.CalraRel;

// Диалог открытия файла: показывает корни файловой системы
//    и передаёт выбранный файл дальше
public final class AppController {
    static {
        CalraRel.classLoaded("u");
    }

    private HtmlPage fileForm = null;
    private static AppController instance = null;
    private ViewContainer dispatcher = null;
    private Screen currentScreen = null;
    public final String toString() {
        return "CLASS{107}";
    }
    /**
     * Builds the open-file dialog and records this as the static instance. If listing the roots
     * fails, the dialog is never shown and currentScreen stays null, so setScreen then does
     * nothing.
     */
    public AppController(ViewContainer vc) {
        
        dispatcher = vc;
        instance = this;
        fileForm = new HtmlPage("Открытие файла");
        WindowWidget menuWidget;
        menuWidget = new WindowWidget(fileForm);
        menuWidget.footer = new Dialog(null, null, new Header("Отмена", CommandFactory.onClick('g', EventType.ROOT, EventType.REMOVE_DIALOGUE, null)));
        menuWidget.setAlignPercentX(75);
        menuWidget.setAlignPercentY(75);
        menuWidget.padding = new LayoutCell(new AnimatedImage("Menu.png", 5397095, 32, 32, 32, 32), 6, 6, 14, 14);
        menuWidget.index = 15;
        menuWidget.flags = 2;
        try {
            currentScreen = new FileRootList();
            currentScreen.expand(fileForm);
        } catch (Throwable e) {
            currentScreen = null;
            e.printStackTrace();

            return;
        }
        Command2.defaultTarget.handle(new Command2(EventType.ROOT, EventType.ADD_DIALOGUE, menuWidget));
    }
    
    /**
     * Listener2 screens are browsed inside the dialog. Any other screen closes it, and only a
     * FileItem is then passed on and opened. Calls made before a successful constructor are
     * ignored.
     */
    public static void setScreen(Screen screen) {
        if (instance != null && instance.currentScreen != null) {
            if (screen instanceof Listener2) {
                instance.currentScreen = screen;
                instance.currentScreen.expand(instance.fileForm);
                return;
            }
            Command2.defaultTarget.handle(new Command2(EventType.ROOT, EventType.REMOVE_DIALOGUE, null));
            if (screen instanceof FileItem) {
                FileOps.setSource(screen.getUrl());
                instance.dispatcher.handle(new FileIcon(screen));
                instance.dispatcher.handle(new Command2(EventType.ROOT, EventType.ACTION_OPEN, null));
            }
        }
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
        
        instance = null;
    }
	public static void staticSuperCleaningRoutine() {instance = null;}

}
