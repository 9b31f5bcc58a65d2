package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Виджет с ползунками, позволяющими сдвигать &quot;линзу&quot; на дочернее
 * отображение.
 */
public class ScrollPanel2
	extends AlignedWidget
	implements StreamableValue, CommandListener2
{
	static {
		CalraRel.classLoaded("m");
	}

public String toString() { return "CLASS{42}"; }  

	/**
	 * Tracks the current and target scroll offsets. Offsets are zero or negative, and moving the
	 * content up makes them more negative.
	 */
	private Tweener viewport = new DefaultBounds();
	private Widget content;
	private boolean atEnd = false;
	/**
	 * Set when the view is pinned to the bottom, so finished content stays scrolled to its end.
	 */
	private boolean autoScroll = true;

	//// Состояние сенсора.
	/** Управляется ли прокрутка позицией курсора (иначе кнопками). */
	private boolean cursorOnItem = false;

	//// Параметры.
	/** Шаг скроллинга при управлении кнопками. */
	private int scrollStep = -1;

	public ScrollPanel2(Widget xcValue) {
		this(xcValue.model);
		setContent(xcValue);
	}

	public ScrollPanel2() {
		this(FrameType.STYLE_1);
	}

	public ScrollPanel2(Node xsxtype) {
		super(xsxtype);
		resetAlignPercentX();
		resetAlignPercentY();
	}

	//==========================================================================
	/**
	 * Установка нового отображаемого виджета. Переносит атрибуты старого
	 * виджета.
	 */
	public final void setContent(Widget xsContent) {
		if (content instanceof ImageItem && xsContent instanceof ImageItem) {
			((ImageItem) xsContent).copyFrom(((ImageItem) content));
		}
		content = xsContent;
		viewport.jumpTo(0, 0);
	}

	//==========================================================================
	/**
	 * Регулировка скроллинга.
	 */
	public final void scrollBy(int num) {
		viewport.setCurrentY(viewport.getCurrentY() + num);
		viewport.setTargetY(viewport.getTargetY() + num);
	}

	//==========================================================================
	/**
	 * Обработка команды: сдвигает координаты на положение прокрутки, передаёт
	 * команду содержимому и рисует полосы прокрутки.
	 */
	public void handle(Command2 command) {
		if (content == null) {
			return;
		}
		// The previous layout and the coordinate change must be restored in the finally block,
		// even if the child throws.
		ScrollPanel2 lastLayout = command.layout;
		command.layout = this;

		// Преобразуем абсолютные координаты в оконные.
		Runnable postEcecution = command.applyBounds(this);
		try {
			if (content instanceof ImageItem) {
				if (((ImageItem) content).changed) {
					((ImageItem) content).changed = false;
					viewport.jumpTo(0, 0);
				}
			}

			if (command.action == EventType.REPAINT) {
				// Будем обрабатывать как простую отрисовку.
				command.action = EventType.PAINT;
			}

			// Насколько содержимое меньше окна по ширине и высоте.
			int widthPadding = content.getWidth2() <width
				?width-content.getWidth2() : 0;
			int heightPadding = content.getHeight() < this.height
				?this.height-content.getHeight() : 0;
			int heightFix = 0;

			// The minimum offsets are the window size minus the content size, or 0 when the
			// content is smaller. For example, a window 100 high with content 400 high gives a
			// minimum Y of -300.
			viewport.setBounds(width-widthPadding-content.getWidth2(),
				this.height-heightPadding-content.getHeight(), 0, 0);

			boolean threadFinished;
			boolean threadRunning;
			if (content instanceof Playable) {
				threadFinished = ((Playable) content).keepsAtEnd();
				threadRunning = ((Playable) content).isCentered();
			} else {
				threadFinished = atEnd;
				threadRunning = false;
			}

			// Finished content jumps to the bottom only if the user has not scrolled away.
			// Unfinished content re-enables auto-scroll.
			if (threadFinished) {
				if (autoScroll) {
					viewport.jumpY(viewport.getMinY());
				}
			} else {
				autoScroll = true;
			}

			if (threadRunning) {
				// While content is running, a short item is shifted down by half of the free
				// height.
				heightFix = heightPadding / 2;
			}

			// Переключение режимов управления - позиционный/кнопочный.
			if (command.action == EventType.MOVE) {
				if (command.param instanceof Point) {
					// Фактически это позиция курсора.
					cursorOnItem = true;
				} else if (command.param instanceof ByteFlags) {
					// Фактически это какой-то сигнал кнопки.
					cursorOnItem = false;
				}
			}

			// Возвращение в исходное положение.
			if (command.action == EventType.RESET) {
				viewport.jumpTo(0, 0);
			}

			// In cursor mode the remaining animation distance is added to the component position,
			// and the scroll then snaps to its target. In button mode the animation restarts.
			if (command.action == EventType.PAINT) {
				if (cursorOnItem) {
					final int dx = viewport.getTargetX()-viewport.getCurrentX();
					final int dy = viewport.getTargetY()-viewport.getCurrentY();
					// Сдвигаем позицию компонента на остаток прокрутки.
					final int widthCursor= dx;
					final int heightCursor= dy;
					Command2 preBro= command;
					if(command.component!=null){
						preBro.component.transform.centerX+=widthCursor;
						preBro.component.transform.centerY+=heightCursor;
					}
					// И сносим до упора.
					viewport.finish();
				} else {
					viewport.restart();
				}
			}

			// Shifts coordinates by the scroll offset for the child. The finally block applies the
			// same shift with the opposite sign, so the two must stay paired.
			command.setSize(viewport.getCurrentX(), viewport.getCurrentY()+
				heightFix);

			final Command2 pre0= command;
			try{
			if (pre0.action == EventType.LAYOUT) {
				// Переустановить размеры контейнера.
				width = getAlignmentX(pre0);
				this.height = getAlignmentY(pre0);

				final Runnable rr01=pre0.setPosition(width, this.height);
				try{
				content.handle(pre0);
				} finally{
					rr01.run();
				}
			} else {
				content.handle(pre0);
			}
			}finally{
				// Вернуть старое смещение.
				pre0.setSize(-viewport.getCurrentX(), -viewport.getCurrentY()
					- heightFix);
			}

			// Пост-обработка после дочернего компонента.
			if (pre0.action != EventType.PAINT) {
				if (pre0.action == EventType.MOVE) {
					int targetX=viewport.getCurrentX();
					int targetY=viewport.getCurrentY();
					if (pre0.param instanceof Point) {
						if (pre0.label == null) {
							// Перемещение окна на заданное смещение.
							Point targetDelta = (Point) pre0.param;
							targetX += targetDelta.x;
							targetY += targetDelta.y;
						} else if (pre0.label == EventType.CENTER) {
							// Центрируем окно на компоненте.
							targetX+= width/2 - pre0.component.transform.centerX;
							targetY+= this.height/2 - pre0.component.transform.centerY;
						}
					} else if (pre0.param instanceof ByteFlags) {
						byte dirFlags = ((ByteFlags) pre0.param).bits;
						if (scrollStep == -1) {
							scrollStep = ClipCanvas.getSkinCount(model)+2;
						}
						// Direction bits: 0x10 selects page mode, 1 and 2 move right/page down and
						// left/page up, 4 and 8 step down and up.
						boolean repMouse3 = (dirFlags
							&0x10) > 0;
						boolean repMouse1 = (dirFlags
							&1) > 0;
						boolean repMouse2 = (dirFlags
							&2) > 0;
						boolean repMouse3f = (dirFlags
							&4) > 0;
						boolean repMouse3b = (dirFlags
							&8) > 0;
						if (pre0.label == null) {
							// Скроллинг кнопками.
							if (repMouse3f) {
								targetY += scrollStep;
							} else if (repMouse3b) {
								targetY -= scrollStep;
							}
							if (repMouse3) {
								// Постраничный скроллинг по вертикали.
								if (repMouse1) {
									targetY+= this.height;
								} else if (repMouse2) {
									targetY -= this.height;
								}
							} else {
								if (repMouse1) {
									targetX+= width/2;
								} else if (repMouse2) {
									targetX-= width/2;
								}
							}
						} else if (pre0.label instanceof Point) {
							// Позиционный скроллинг: сдвигаем на шаг, только
							// если курсор находится с нужной стороны.
							int realMouseY = targetY+ this.height/2
								- (((Point) pre0.label).y-
									pre0.getMinY());
							if (repMouse3f && realMouseY > targetY) {
								targetY += scrollStep;
							} else if (repMouse3b && realMouseY < targetY) {
								targetY -= scrollStep;
							}
						}
					} else {
						ErrorLog.log(this,
							"Неверный параметр:"+ErrorLog.describe(pre0.param));
					}
					if (targetX != viewport.getTargetX()
						|| targetY != viewport.getTargetY()) {
						viewport.setTarget(targetX, targetY);
						// Auto-scroll stays on only while the target is at the bottom limit.
						autoScroll = viewport.getMinY() == viewport
							.getTargetY();
						// Marks the command as consumed by scrolling.
						pre0.label = EventType.SCROLLED;
					}
				}
			} else {
				ClipCanvas c_clipCanvas = (ClipCanvas) pre0.param;
				//Проверяем надо ли нам показывать вертикальный скроллбар
				if (content.getHeight() > this.height){
				final int currentML=width -5;
				// The thumb length is proportional to the visible share of the content. For
				// example, a window 100 high and content 400 high give a ratio of 0.25 and a thumb
				// 26 px long. At an offset of -200 the thumb starts at 50. The length is never
				// below 2.
				float visiblePercent =
						(float) this.height/ (float) content.getHeight();
				int scrollBuffer0=
					(int) (this.height*visiblePercent) + 1;
				final int currentBlock =(int)(-
					viewport.getCurrentY()*visiblePercent);
					if (scrollBuffer0 < 2) {
					scrollBuffer0 = 2;
				}
				  c_clipCanvas.setColor(0);
				  c_clipCanvas.fillRect(currentML, 0, 5, this.height);
				  c_clipCanvas.setColor(0x330000);
				  c_clipCanvas.fillRect(currentML+1, 1, 3, this.height-2);
				  c_clipCanvas.setColor(0x220700);
				  c_clipCanvas.fillRect(currentML, currentBlock, 5, scrollBuffer0);
				  c_clipCanvas.setColor(0x663300);
				  c_clipCanvas.drawLine(currentML+1, currentBlock +1, 
						  currentML+1, currentBlock + scrollBuffer0-2);
				  c_clipCanvas.setColor(0x511E00);
				  c_clipCanvas.drawLine(currentML + 2, currentBlock +1, 
						  currentML + 2, currentBlock + scrollBuffer0-2);
				  c_clipCanvas.setColor(0x380500);
				  c_clipCanvas.drawLine(currentML + 3, currentBlock +1, 
						  currentML + 3, currentBlock + scrollBuffer0-2);
				}
				//Проверяем надо ли нам показывать горизонтальный скроллбар
				if (content.getWidth2() > width){
				// Same geometry as the vertical bar, but along the bottom 5 pixels.
				final int currentML=this.height-5;
				float visiblePercent =
						(float) width/ (float) content.getWidth2();
				int scrollBuffer0=
					(int) (width*visiblePercent) + 1;
				final int currentBlock =(int)(-
					viewport.getCurrentX()*visiblePercent);
					if (scrollBuffer0 < 2) {
					scrollBuffer0 = 2;
				}
				  c_clipCanvas.setColor(0);
				  c_clipCanvas.fillRect(0, currentML, width, 5);
				  c_clipCanvas.setColor(0x330000);
				  c_clipCanvas.fillRect(1, currentML+1, width-2, 3);
				  c_clipCanvas.setColor(0x220700);
				  c_clipCanvas.fillRect(currentBlock, currentML, scrollBuffer0, 5);
				  c_clipCanvas.setColor(0x663300);
				  c_clipCanvas.drawLine(currentBlock +1, currentML+1, 
						  currentBlock + scrollBuffer0-2, currentML+1);
				  c_clipCanvas.setColor(0x511E00);
				  c_clipCanvas.drawLine(currentBlock +1, currentML + 2,
						  currentBlock + scrollBuffer0-2, currentML + 2);
				  c_clipCanvas.setColor(0x380500);
				  c_clipCanvas.drawLine(currentBlock +1, currentML + 3,
						  currentBlock + scrollBuffer0-2, currentML + 3);
				}
			}

		} finally {
			postEcecution.run();
			command.layout = lastLayout;
		}
	}

	//==========================================================================
	/**
	 * @param in сырой поток.
	 */
	public void readValue(final DataInput in)
		throws IOException
	{
		// The field order must match writeValue: base fields, then atEnd, then the child widget.
		super.readValue(in);
		atEnd = in.readBool();
		// Читаем и вставляем дочерний виджет.
		final Widget c_pararaph0 = ObjectIO.readElement(
			in, model);
		setContent(c_pararaph0);
	}

	//==========================================================================
	/**
	 * @param out сырой поток.
	 */
	public void writeValue(final ObjectWriter out)
		throws IOException
	{
		super.writeValue(out);
		out.writeBoolean(atEnd);

		// Записываем дочерний виджет.
		ObjectIO.writeElement(out, content);
	}
	public static void staticClinitSuperClone(){
		CalraRel.classLoaded("m");
	}
public static void staticSuperCleaningRoutine(){}
}
