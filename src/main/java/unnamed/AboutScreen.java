/*
 * Shows traffic statistics as small-font text with two commands: one zeroes the counters and one
 * goes back. The constructor builds the layout and both commands, and registers this object as
 * their listener. fillInfo refreshes TrafficStats, clears the layout, rebuilds the text from
 * TrafficStats lines and shows it. commandAction calls fillInfo again after a reset, so the screen
 * shows the zeroed values at once.
 */
package unnamed;

import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

import jimm.Jimm;

import calrarel.CalraRel;

public final class AboutScreen implements CommandListener {

    private Command startCommand;
    private Command closeCommand;
    TextLayout form;

    public AboutScreen() {
        TrafficStats.refreshStats();
        startCommand = new Command(Localization.text("4"), Command.SCREEN, 2);
        // When Jimm.compactMenu is set the close command is a CANCEL command, otherwise a BACK
        // command; it has priority 1 and the start command has priority 2.
        closeCommand = new Command(Localization.text("6"), (Jimm.compactMenu ? Command.CANCEL : Command.BACK), 1);

        form = new TextLayout(Localization.text("m6"));
        form.setTextMode();
        form.setFontSize(Font.SIZE_SMALL);
        Ui.applyStyle(form, false);
        form.addCommand(startCommand, BaseScreen.startSlot);
        form.addCommand(closeCommand, BaseScreen.closeSlot);
        form.setCommandListener(this);
    }

    public final void fillInfo(boolean append) {
        TrafficStats.refreshStats();
        int color = form.textColor;
        // The layout is cleared first so that repeated calls replace the text instead of adding to
        // it.
        form.clearAll();
        // The text has two blocks, each made of a bold heading followed by three plain stat lines.
        form.appendText(Localization.text("l5") + ":\n" + Localization.text("w4") + "\n", color, Font.STYLE_BOLD + Strings.fontStyle, -1)
                .appendText(TrafficStats.statLine(11) + "\n", color, Strings.fontStyle, -1)
                .appendText(TrafficStats.statLine(12) + "\n", color, Strings.fontStyle, -1)
                .appendText(TrafficStats.statLine(13) + "\n\n", color, Strings.fontStyle, -1)
                .appendText(Localization.text("v5") + " ", color, Font.STYLE_BOLD + Strings.fontStyle, -1)
                .appendText(TrafficStats.statLine(4) + "\n" + Localization.text("w4") + "\n", color, Font.STYLE_BOLD + Strings.fontStyle, -1)
                .appendText(TrafficStats.statLine(21) + "\n", color, Strings.fontStyle, -1)
                .appendText(TrafficStats.statLine(22) + "\n", color, Strings.fontStyle, -1)
                .appendText(TrafficStats.statLine(23) + "\n", color, Strings.fontStyle, -1);
        TrafficStats.refreshStats();
        form.show();
    }

    public final void commandAction(Command c, Displayable d) {
        // CalraRel sees the command first; when it returns true, nothing is handled here.
        if (!CalraRel.previewCommandAction(this, c, d)) {
            if (c == startCommand) {
                // Counters go to zero and the start time moves to now before saving, so the saved
                // state and the rebuilt text agree.
                TrafficStats.sentBytes = 0;
                TrafficStats.receivedBytes = 0;
                TrafficStats.errorCount = 0;
                TrafficStats.startTime.setTime(new Date().getTime());
                try {
                    TrafficStats.save();
                } catch (Exception e) {
                }
                fillInfo(true);
            }

            if (c == closeCommand) {
                Ui.goBack();
            }
        }
    }

    /**
     * Makes the same classLoaded call as the static initializer, so the registration can be
     * repeated without reloading the class.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fa");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("fa");
    }
}
