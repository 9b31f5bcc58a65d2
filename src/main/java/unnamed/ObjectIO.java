/*
 * Reads and writes widgets as a one-byte type code followed by the widget's own data. readElement
 * maps each code to a widget class built under the given parent, and writeElement maps classes
 * back to codes. Code 0, unknown codes and an error code sent by the writer become placeholder
 * Labels, and 0xFF becomes null. IOExceptions are logged and rethrown, while other exceptions are
 * only logged.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class ObjectIO {
	static {
		CalraRel.classLoaded("ah");
		new Label("НеапознаныйТип", FrameType.STYLE_1);
	}

	public final String toString () {
		return "CLASS{56}";
	}

	public final static Widget readElement(DataInput in, Node parent) throws IOException {
		Widget widget = null;
		try {
			// The byte is signed, so (byte)0xFE is -2 and (byte)0xFF is -1, the codes writeElement
			// writes for an unknown type and for null.
			int type = in.readByte();
			switch (type) {
				// Codes 4 and 17 have no case and fall through to the default placeholder.
				case 1: widget=new Label(parent); break;			
				case 2: widget=new Panel(parent); break;
				case 3: widget=new DefaultNode(parent); break;				
				case 5: widget=new ImageItem(parent); break;
				case 6: widget=new ToggleLayer(parent); break;
				case 7: widget=new Header(parent); break;
				case 8: widget=new ActorNode(parent); break;
				case 9: widget=new TextField(parent); break;
				case 10: widget=new MapView(parent); break;
				case 11: widget=new Fieldset(parent); break;
				case 12: widget=new ScrollView(parent); break;
				case 13: widget=new Spacer(parent); break;
				case 14: widget=new FpsCounter(parent); break;
				case 15: widget=new EventLog(parent); break;
				case 16: widget=new MemoryMeter(parent); break;
				case 18: widget=new WidgetStack(parent); break;
				case 19: widget=new ScrollPanel(parent); break;
				case 20: widget=new TabStyle(parent); break;
				case 21: widget=new ResourceRef(parent); break;
				case 22: widget=new ProgressBar(parent); break;
				case 23: widget=new CountdownClock(parent); break;
				case 24: widget=new CardPanel(parent); break;
				
				case (byte)0xFE: {
					ErrorLog.log("P_Number.class", "Ошибка на другой стороне!");
					widget=new Label("ErrorНаДругойСтороне", parent);
					break;
				}
				case (byte)0xFF: widget = null; break;
				case (byte)0x00: {
					ErrorLog.log("P_Number.class", "Запрещённое состояние!");
					widget=new Label("Error000", parent);		
					break;
				}
				default: {
					ErrorLog.log("P_Number.class", "Неопознанный номер принятого класса("+type+")");
					widget=new Label("ErrorТип№"+type, parent);
				}
			}
			// A body is read only for positive codes, so the labels for 0 and -2 and the null for
			// -1 consume nothing more.
			if (widget!=null&&type>0) {
				widget.readValue(in);
			}
		} catch (Exception ex) {
			ErrorLog.log("P_Number.class", ex, "Ошибка ввода.");
			// Other exceptions are swallowed, and whatever widget was built is returned.
			if (ex instanceof IOException)//the stream is out of step: the caller gets the error
				throw (IOException) ex;
		}
		return widget;
	}
	/**
	 * A null read is replaced by a Label reading "NULL", built without the parent.
	 */
	public final static Widget readElementOrNull(DataInput in, Node parent) throws IOException {
		Widget widget = readElement(in, parent);
		if (widget==null) {
			return new Label("NULL");
		}
		return widget;
	}
	public final static void writeElement(ObjectWriter out, BaseValue element) throws IOException {
		try {
			// The first matching instanceof wins, so an element that is an instance of several
			// listed classes gets the earliest code.
			int type = -1;
			if (element==null) {	
			} else if (element instanceof Label) type = 1;
			else if (element instanceof Panel) type = 2;
			else if (element instanceof DefaultNode) type = 3;
			else if (element instanceof TabStyle) type = 20;
			else if (element instanceof CountdownClock) type = 23;
			else if (element instanceof ToggleLayer) type = 6;
			else if (element instanceof Header) type = 7;
			else if (element instanceof ActorNode) type = 8;
			else if (element instanceof TextField) type = 9;
			else if (element instanceof MapView) type = 10;
			else if (element instanceof ProgressBar) type = 22;
			else if (element instanceof CardPanel) type = 24;
			else if (element instanceof ResourceRef) type = 21;
			else if (element instanceof Fieldset) type = 11;
			else if (element instanceof ScrollPanel) type = 19;
			else if (element instanceof ScrollView) type = 12;
			else if (element instanceof Spacer) type = 13;
			else if (element instanceof ImageItem) type = 5;
			else if (element instanceof WidgetStack) type = 18;
			else if (element instanceof FpsCounter) type = 14;
			else if (element instanceof EventLog) type = 15;
			else if (element instanceof MemoryMeter) type = 16;
			else {
				ErrorLog.log("P_Number.class", "Неопознанный тип ("+element.getClass()+")подробнее("+element+")");
				// Code -2 with no body makes the reader build an error Label.
				type = -2;
			}
			// A null element writes -1 and no body.
			out.writeByte(type);
			if (type>0&&element!=null) {
				element.writeValue(out);
			}
		} catch (Exception ex) {
			ErrorLog.log("P_Number.class", ex, "Ошибка вывода.");
			if (ex instanceof IOException)
				throw (IOException) ex;
		}
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ah");
		new Label("НеапознаныйТип", FrameType.STYLE_1);
	}

	public static void staticSuperCleaningRoutine() {
	}
}
