/*
 * Edits one name/value entry in a list kept as a single record in the record store "xtraz", next
 * to settings written through Strings. On save, commandAction stores the form values and two
 * option flags, reloads the list through getEntry, and rewrites the store only when the edited
 * entry changed. It then goes back, and if connected, reconnects when the second option was
 * toggled. Entries are held as name, tab, value strings.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

public final class ShortcutEditor implements CommandListener {
	TextField nameField;
	TextField valueField;
	ChoiceGroup optionGroup;
	private Vector entries;

	Displayable owner;
	/**
	 * Starts at -1 and must be a valid list index before a save, because getEntry returns that
	 * element.
	 */
	int selectedIndex;

	// option state when the editor was opened
	boolean wasOptionOn;

	public final void commandAction(Command command, Displayable screen) {
		// When previewCommandAction returns true, neither command is handled here.
		if (!CalraRel.previewCommandAction(this, command, screen)) {

			if (command == Ui.saveCommand) {

				// Option index 0 maps to flag 159 and index 1 to flag 171.
				Strings.set(32, nameField.getString());
				Strings.set(33, valueField.getString());
				Strings.setFlag(159, optionGroup.isSelected(0));
				Strings.setFlag(171, optionGroup.isSelected(1));
				Strings.set(92, selectedIndex);
				Strings.save();

				String name = nameField.getString();
				String value = valueField.getString();
				String entry = name + "\t" + value;
				// getEntry reloads the whole list from the store first, so the replacement goes
				// into fresh data.
				if (!(this.getEntry(this.selectedIndex)).equals(entry)) {
					entries.setElementAt(entry, selectedIndex);
					this.save();
				}

				Ui.goBack();

				if (Network.isConnected()) {
					Screens.repaint();

					try {
						// lets the catch clause compile for the undeclared exception
						if (false) {
							throw (CodedException) null;
						}

						// Compared with the state when the editor was opened; a change drops the
						// connection and opens it again with the extra flags added.
						if (wasOptionOn != Strings.getBoolean(171)) {
							Network.disconnect(false);
							Network.connect(Network.getStatusFlags() | (int) Strings.getExtraFlags());
						}


					} catch (CodedException e) {
						CodedException.report(e);
					}
				} else {
					MenuActions.showMainMenu();
				}

				Ui.showScreen(Network.getCurrentScreen());

			} else if (command == Ui.cancelCommand) {
				Ui.goBack();
			}
		}
	}

	final String getEntry(int index) {
		RecordStore rs = null;

		this.entries.removeAllElements();

		try {
			rs = CalraRel.openRecordStore("xtraz", true, "gn");
			int numRecords = rs.getNumRecords();
			// An empty store is seeded with a label and an empty value for every index from 0
			// through IconSet.getCount() inclusive.
			if (numRecords <= 0) {
				for (int i = 0; i <= IconSet.getCount(); i++) {
					String entry = IconSet.getLabel(i) + "\t";
					entries.addElement(entry);
				}
			} else {
				// Record 1 is the single record that save writes into a freshly recreated store.
				this.loadEntries(rs.getRecord(1));
			}
		} catch (Exception e) {
		}

		// If opening failed, rs is null and this close throws; the empty catch absorbs it.
		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}

		return (String)entries.elementAt(index);
	}

	private void save() {
		RecordStore rs = null;

		try {
			// Deleting first means the recreated store holds exactly one record, which is read
			// back as record 1.
			CalraRel.deleteRecordStore("xtraz", "gn");
		} catch (Exception ex) {
		}

		try {
			rs = CalraRel.openRecordStore("xtraz", true, "gn");

			// list of entries
			String text = this.serializeEntries();

			byte[] bytes = PacketReader.encodeText(text, true);
			rs.addRecord(bytes, 0, bytes.length);
		} catch (Exception e) {
		}

		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}

	/**
	 * Writes the first IconSet.getCount() entries, each followed by tab and carriage return. For
	 * example, "A<tab>x" and "B<tab>" become "A<tab>x<tab><cr>B<tab><tab><cr>".
	 */
	private String serializeEntries() {
		StringBuffer text = new StringBuffer();

		for (int i = 0; i < IconSet.getCount(); i++) {
			text.append((String)entries.elementAt(i)).append("\t\r");
		}

		return text.toString();
	}

	private void loadEntries(byte[] bytes) {
		String text = PacketReader.decodeText(bytes, 0, bytes.length, true);

		int start = 0;

		// Each entry ends at the first tab-carriage-return pair, so "B<tab><tab><cr>" yields
		// "B<tab>". The loop stops when no terminator follows and needs at least one in the text.
		do {
			int end = text.indexOf("\t\r", start);
			String entry = text.substring(start, end);

			entries.addElement(entry);

			start = (end + "\t\r".length());

		} while (text.indexOf("\t\r", start) != -1);
	}

	ShortcutEditor() {
		entries = new Vector();
		selectedIndex = -1;
	}

	static {
		CalraRel.classLoaded("gn");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gn");
	}

	public static void staticSuperCleaningRoutine() {}
}
