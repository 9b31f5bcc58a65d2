package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import jimm.Jimm;

/** The messenger's shared commands, the command set on screen, a screen's style, and showing and leaving screens. */
public final class Ui {
    static final Command backCommand = new Command("Back", Command.BACK, 1);
    static final Command saveCommand = new Command("Save", Command.OK, 1);
    static final Command cancelCommand = new Command("Cancel", Command.CANCEL, 2);
    static int commandSet = -1;

    private Ui() {
    }

    /** The command's type when set is the command set on screen, else 0. */
    static int commandCode(Command command, int set) {
        return set == commandSet ? command.getCommandType() : 0;
    }

    static void applyStyle(BaseScreen screen, boolean fullScreen) {
        screen.setFullScreenMode(fullScreen);
    }

    /** Back to the screen shown before; from the messenger's first screen, out of the messenger. */
    static void goBack() {
        if (DisplayStack.hasPrevious()) {
            DisplayStack.pop();
        } else {
            Jimm.quit();
        }
    }

    static void showScreen(Object screen) {
        DisplayStack.display.setCurrent((Displayable) screen);
    }

    /** The item before, in the list a dialog steps through: that list is absent with the module. */
    static void previous() {
    }

    /** The item after, in the list a dialog steps through: that list is absent with the module. */
    static void next() {
    }
}
