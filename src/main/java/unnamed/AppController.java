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
    private ViewContainer receiver = null;
    private Screen currentEntry = null;
    public final String toString() {
        return "CLASS{107}";
    }
    /**
     * Builds the open-file dialog and records this as the static instance. If listing the roots
     * fails, the dialog is never shown and currentEntry stays null, so open then does
     * nothing.
     */
    public AppController(ViewContainer receiver) {
        
        this.receiver = receiver;
        instance = this;
        fileForm = new HtmlPage("Открытие файла");
        WindowWidget window = new WindowWidget(fileForm);
        window.footer = new Dialog(null, null, new Header("Отмена", CommandFactory.onClick('g', EventType.ROOT, EventType.REMOVE_DIALOGUE, null)));
        window.setAlignPercentX(75);
        window.setAlignPercentY(75);
        window.padding = new LayoutCell(new AnimatedImage("Menu.png", 5397095, 32, 32, 32, 32), 6, 6, 14, 14);
        window.index = 15;
        window.flags = 2;
        try {
            currentEntry = new FileRootList();
            currentEntry.expand(fileForm);
        } catch (Throwable e) {
            currentEntry = null;
            e.printStackTrace();

            return;
        }
        GameCommand.defaultTarget.handle(new GameCommand(EventType.ROOT, EventType.ADD_DIALOGUE, window));
    }
    
    /**
     * BrowsableEntry entries are browsed inside the dialog. Any other entry closes it, and only a
     * FileItem is then passed on and opened. Calls made before a successful constructor are
     * ignored.
     */
    public static void open(Screen entry) {
        if (instance != null && instance.currentEntry != null) {
            if (entry instanceof BrowsableEntry) {
                instance.currentEntry = entry;
                instance.currentEntry.expand(instance.fileForm);
                return;
            }
            GameCommand.defaultTarget.handle(new GameCommand(EventType.ROOT, EventType.REMOVE_DIALOGUE, null));
            if (entry instanceof FileItem) {
                FileOps.setSource(entry.getUrl());
                instance.receiver.handle(new FileIcon(entry));
                instance.receiver.handle(new GameCommand(EventType.ROOT, EventType.ACTION_OPEN, null));
            }
        }
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
        
        instance = null;
    }
	public static void staticSuperCleaningRoutine() {instance = null;}

}
