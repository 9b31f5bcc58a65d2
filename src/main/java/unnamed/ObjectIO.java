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
		Widget p = null;
		try {
			/* --- create element --- */
			int b = in.readByte();
			switch (b) {
				case 1: p=new Label(parent); break;			
				case 2: p=new Panel(parent); break;
				case 3: p=new DefaultNode(parent); break;				
				case 5: p=new ImageItem(parent); break;
				case 6: p=new ToggleLayer(parent); break;
				case 7: p=new Header(parent); break;
				case 8: p=new ActorNode(parent); break;
				case 9: p=new TextField(parent); break;
				case 10: p=new MapView(parent); break;
				case 11: p=new Fieldset(parent); break;
				case 12: p=new ScrollPanel2(parent); break;
				case 13: p=new Spacer(parent); break;
				case 14: p=new FpsCounter(parent); break;
				case 15: p=new EventLog(parent); break;
				case 16: p=new MemoryMeter(parent); break;
				case 18: p=new WidgetStack(parent); break;
				case 19: p=new ScrollPanel(parent); break;
				case 20: p=new TabStyle(parent); break;
				case 21: p=new ResourceRef(parent); break;
				case 22: p=new ProgressBar(parent); break;
				case 23: p=new CountdownClock(parent); break;
				case 24: p=new CardPanel(parent); break;
				
				case (byte)0xFE: {
					ErrorLog.log("P_Number.class", "Ошибка на другой стороне!");
					p=new Label("Error"+"НаДругойСтороне", parent);
					break;
				}
				case (byte)0xFF: p = null; break;
				case (byte)0x00: {
					ErrorLog.log("P_Number.class", "Запрещённое состояние!");
					p=new Label("Error000", parent);		
					break;
				}
				default: {
					ErrorLog.log("P_Number.class", "Неопознанный номер принятого класса("+b+")");
					p=new Label("Error"+"Тип№"+b, parent);
				}
			}
			/* --- read element --- */
			if (p!=null&&b>0) {
				p.readValue(in);
			}
		} catch (Exception ex) {
			ErrorLog.log("P_Number.class", ex, "Ошибка ввода.");
			if (ex instanceof IOException)//the stream is out of step: the caller gets the error
				throw (IOException) ex;
		}
		return p;
	}
	public final static Widget readElementOrNull(DataInput in, Node parent) throws IOException {
		Widget widget = readElement(in, parent);
		if (widget==null) {
			return new Label("NULL");
		}
		return widget;
	}
	public final static void writeElement(ObjectWriter out, BaseValue element) throws IOException {
		try {
			int b = -1;
			if (element==null) {	
			} else if (element instanceof Label) b = 1;
			else if (element instanceof Panel) b = 2;
			else if (element instanceof DefaultNode) b = 3;
			else if (element instanceof TabStyle) b = 20;
			else if (element instanceof CountdownClock) b = 23;
			else if (element instanceof ToggleLayer) b = 6;
			else if (element instanceof Header) b = 7;
			else if (element instanceof ActorNode) b = 8;
			else if (element instanceof TextField) b = 9;
			else if (element instanceof MapView) b = 10;
			else if (element instanceof ProgressBar) b = 22;
			else if (element instanceof CardPanel) b = 24;
			else if (element instanceof ResourceRef) b = 21;
			else if (element instanceof Fieldset) b = 11;
			else if (element instanceof ScrollPanel) b = 19;
			else if (element instanceof ScrollPanel2) b = 12;
			else if (element instanceof Spacer) b = 13;
			else if (element instanceof ImageItem) b = 5;
			else if (element instanceof WidgetStack) b = 18;
			else if (element instanceof FpsCounter) b = 14;
			else if (element instanceof EventLog) b = 15;
			else if (element instanceof MemoryMeter) b = 16;
			else {
				ErrorLog.log("P_Number.class", "Неопознанный тип ("+element.getClass()+")"+"подробнее("+element+")");
				b = -2;
			}
			out.writeByte(b);
			if (b>0&&element!=null) {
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
