package unnamed;

import calrarel.CalraRel;

/**
 * Очень простая панель для отображения списка строковых представлений
 * последних обработанных событий.<br/>
 * Последние события хранятся в кольцевом массиве.
 */
public final class EventLog
	extends AlignedWidget
	implements CommandHandler
{
	static {
		CalraRel.classLoaded("o");
	}

public final String toString() { return "CLASS{71}"; }  

	private int head = 0;
	/**
	 * A ring of the last 10 commands. head is the next slot to write.
	 */
	private GameCommand[] history = new GameCommand[10];

	public EventLog(Node model) {
		super(model);
		width = 200;
		// Ten rows, each one line of text high.
		height = ClipCanvas.lineHeight(model)*10;
	}

	//==========================================================================
	/**
	 * Сохраняет последние 10 сообщений.
	 */
	public final void handle(GameCommand command) {
		if (command.action == EventType.PAINT
			&& command.param instanceof ClipCanvas) {
			final ClipCanvas graph = (ClipCanvas) command.param;
			// Рисуем белый квадрат, имитирующий окно.
			graph.setColor(0xFFFFFF);
			graph.fillRect(x,y,width,height);
			graph.setColor(0x000000);

			// Walks backwards from the newest entry, wrapping from 0 to 9. Empty slots print
			// "null".
			int slot = head-1;
			for (int row = 0; row < 10; row++ , slot--) {
				if (slot ==-1)slot=9;
				if (history[slot] != null) {
					graph.drawText(history[slot].toString(),
						x+1, y+
						row*(height/10),width);
				} else {
					graph.drawText("null", x+1,
						y+row*(height/10), 0);
				}
			}
		} else if (command.action == EventType.LAYOUT) {
			if (command.component != null) {
				width = command.component.width;
			} else {
				ErrorLog.log(this, "xcP.cEB==null");
			}
		}

		// Запоминаем событие.
		history[head++] = command;
		if (head == 10) head = 0;
	}
	public static void staticClinitSuperClone(){
		CalraRel.classLoaded("o");
	}
public static void staticSuperCleaningRoutine(){}
}
