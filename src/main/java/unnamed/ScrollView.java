package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * Виджет с ползунками, позволяющими сдвигать &quot;линзу&quot; на дочернее
 * отображение.
 */
public class ScrollView
	extends AlignedWidget
	implements StreamableValue, CommandHandler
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
	private boolean pointerScrolling = false;

	//// Параметры.
	/** Шаг скроллинга при управлении кнопками. */
	private int scrollStep = -1;

	public ScrollView(Widget content) {
		this(content.model);
		setContent(content);
	}

	public ScrollView() {
		this(FrameType.STYLE_1);
	}

	public ScrollView(Node model) {
		super(model);
		resetAlignPercentX();
		resetAlignPercentY();
	}

	//==========================================================================
	/**
	 * Установка нового отображаемого виджета. Переносит атрибуты старого
	 * виджета.
	 */
	public final void setContent(Widget newContent) {
		if (content instanceof ImageItem && newContent instanceof ImageItem) {
			((ImageItem) newContent).copyFrom(((ImageItem) content));
		}
		content = newContent;
		viewport.jumpTo(0, 0);
	}

	//==========================================================================
	/**
	 * Регулировка скроллинга.
	 */
	public final void scrollBy(int dy) {
		viewport.setCurrentY(viewport.getCurrentY() + dy);
		viewport.setTargetY(viewport.getTargetY() + dy);
	}

	//==========================================================================
	/**
	 * Обработка команды: сдвигает координаты на положение прокрутки, передаёт
	 * команду содержимому и рисует полосы прокрутки.
	 */
	public void handle(GameCommand command) {
		if (content == null) {
			return;
		}
		// The previous layout and the coordinate change must be restored in the finally block,
		// even if the child throws.
		ScrollView lastLayout = command.layout;
		command.layout = this;

		// Преобразуем абсолютные координаты в оконные.
		Runnable restoreBounds = command.applyBounds(this);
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
			int widthPadding = content.getWidth() <width
				?width-content.getWidth() : 0;
			int heightPadding = content.getHeight() < this.height
				?this.height-content.getHeight() : 0;
			int centreShift = 0;

			// The minimum offsets are the window size minus the content size, or 0 when the
			// content is smaller. For example, a window 100 high with content 400 high gives a
			// minimum Y of -300.
			viewport.setBounds(width-widthPadding-content.getWidth(),
				this.height-heightPadding-content.getHeight(), 0, 0);

			boolean toEnd;
			boolean centred;
			if (content instanceof Playable) {
				toEnd = ((Playable) content).keepsAtEnd();
				centred = ((Playable) content).isCentered();
			} else {
				toEnd = atEnd;
				centred = false;
			}

			// Content kept at its end jumps to the bottom only if the user has not scrolled away;
			// other content re-enables auto-scroll.
			if (toEnd) {
				if (autoScroll) {
					viewport.jumpY(viewport.getMinY());
				}
			} else {
				autoScroll = true;
			}

			if (centred) {
				// Centred content that is shorter than the window is shifted down by half of the
				// free height.
				centreShift = heightPadding / 2;
			}

			// Переключение режимов управления - позиционный/кнопочный.
			if (command.action == EventType.MOVE) {
				if (command.param instanceof Point) {
					// Фактически это позиция курсора.
					pointerScrolling = true;
				} else if (command.param instanceof ByteFlags) {
					// Фактически это какой-то сигнал кнопки.
					pointerScrolling = false;
				}
			}

			// Возвращение в исходное положение.
			if (command.action == EventType.RESET) {
				viewport.jumpTo(0, 0);
			}

			// In cursor mode the remaining animation distance is added to the component position,
			// and the scroll then snaps to its target. In button mode the animation restarts.
			if (command.action == EventType.PAINT) {
				if (pointerScrolling) {
					final int dx = viewport.getTargetX()-viewport.getCurrentX();
					final int dy = viewport.getTargetY()-viewport.getCurrentY();
					// Сдвигаем позицию компонента на остаток прокрутки.
					if(command.component!=null){
						command.component.transform.centerX+=dx;
						command.component.transform.centerY+=dy;
					}
					// И сносим до упора.
					viewport.finish();
				} else {
					viewport.restart();
				}
			}

			// Shifts coordinates by the scroll offset for the child. The finally block applies the
			// same shift with the opposite sign, so the two must stay paired.
			command.translate(viewport.getCurrentX(), viewport.getCurrentY()+
				centreShift);

			try{
			if (command.action == EventType.LAYOUT) {
				// Переустановить размеры контейнера.
				width = getAlignedWidth(command);
				this.height = getAlignedHeight(command);

				final Runnable restore=command.setPosition(width, this.height);
				try{
				content.handle(command);
				} finally{
					restore.run();
				}
			} else {
				content.handle(command);
			}
			}finally{
				// Вернуть старое смещение.
				command.translate(-viewport.getCurrentX(), -viewport.getCurrentY()
					- centreShift);
			}

			// Пост-обработка после дочернего компонента.
			if (command.action != EventType.PAINT) {
				if (command.action == EventType.MOVE) {
					int targetX=viewport.getCurrentX();
					int targetY=viewport.getCurrentY();
					if (command.param instanceof Point) {
						if (command.label == null) {
							// Перемещение окна на заданное смещение.
							Point targetDelta = (Point) command.param;
							targetX += targetDelta.x;
							targetY += targetDelta.y;
						} else if (command.label == EventType.CENTER) {
							// Центрируем окно на компоненте.
							targetX+= width/2 - command.component.transform.centerX;
							targetY+= this.height/2 - command.component.transform.centerY;
						}
					} else if (command.param instanceof ByteFlags) {
						byte dirFlags = ((ByteFlags) command.param).bits;
						if (scrollStep == -1) {
							scrollStep = ClipCanvas.lineHeight(model)+2;
						}
						// Direction bits as SelectionList.navigate reads them: 1 left, 2 right, 4 up,
						// 8 down; with 0x10 left and right turn a page up and down.
						boolean paged = (dirFlags
							&0x10) > 0;
						boolean left = (dirFlags
							&1) > 0;
						boolean right = (dirFlags
							&2) > 0;
						boolean up = (dirFlags
							&4) > 0;
						boolean down = (dirFlags
							&8) > 0;
						if (command.label == null) {
							// Скроллинг кнопками.
							if (up) {
								targetY += scrollStep;
							} else if (down) {
								targetY -= scrollStep;
							}
							if (paged) {
								// Постраничный скроллинг по вертикали.
								if (left) {
									targetY+= this.height;
								} else if (right) {
									targetY -= this.height;
								}
							} else {
								if (left) {
									targetX+= width/2;
								} else if (right) {
									targetX-= width/2;
								}
							}
						} else if (command.label instanceof Point) {
							// Позиционный скроллинг: сдвигаем на шаг, только
							// если курсор находится с нужной стороны.
							int realMouseY = targetY+ this.height/2
								- (((Point) command.label).y-
									command.getMinY());
							if (up && realMouseY > targetY) {
								targetY += scrollStep;
							} else if (down && realMouseY < targetY) {
								targetY -= scrollStep;
							}
						}
					} else {
						ErrorLog.log(this,
							"Неверный параметр:"+ErrorLog.describe(command.param));
					}
					if (targetX != viewport.getTargetX()
						|| targetY != viewport.getTargetY()) {
						viewport.setTarget(targetX, targetY);
						// Auto-scroll stays on only while the target is at the bottom limit.
						autoScroll = viewport.getMinY() == viewport
							.getTargetY();
						// Marks the command as consumed by scrolling.
						command.label = EventType.SCROLLED;
					}
				}
			} else {
				ClipCanvas canvas = (ClipCanvas) command.param;
				//Проверяем надо ли нам показывать вертикальный скроллбар
				if (content.getHeight() > this.height){
				final int barX=width -5;
				// The thumb length is proportional to the visible share of the content. For
				// example, a window 100 high and content 400 high give a ratio of 0.25 and a thumb
				// 26 px long. At an offset of -200 the thumb starts at 50. The length is never
				// below 2.
				float visibleRatio =
						(float) this.height/ (float) content.getHeight();
				int thumbLength=
					(int) (this.height*visibleRatio) + 1;
				final int thumbStart =(int)(-
					viewport.getCurrentY()*visibleRatio);
					if (thumbLength < 2) {
					thumbLength = 2;
				}
				  canvas.setColor(0);
				  canvas.fillRect(barX, 0, 5, this.height);
				  canvas.setColor(0x330000);
				  canvas.fillRect(barX+1, 1, 3, this.height-2);
				  canvas.setColor(0x220700);
				  canvas.fillRect(barX, thumbStart, 5, thumbLength);
				  canvas.setColor(0x663300);
				  canvas.drawLine(barX+1, thumbStart +1, 
						  barX+1, thumbStart + thumbLength-2);
				  canvas.setColor(0x511E00);
				  canvas.drawLine(barX + 2, thumbStart +1, 
						  barX + 2, thumbStart + thumbLength-2);
				  canvas.setColor(0x380500);
				  canvas.drawLine(barX + 3, thumbStart +1, 
						  barX + 3, thumbStart + thumbLength-2);
				}
				//Проверяем надо ли нам показывать горизонтальный скроллбар
				if (content.getWidth() > width){
				// Same geometry as the vertical bar, but along the bottom 5 pixels.
				final int barY=this.height-5;
				float visibleRatio =
						(float) width/ (float) content.getWidth();
				int thumbLength=
					(int) (width*visibleRatio) + 1;
				final int thumbStart =(int)(-
					viewport.getCurrentX()*visibleRatio);
					if (thumbLength < 2) {
					thumbLength = 2;
				}
				  canvas.setColor(0);
				  canvas.fillRect(0, barY, width, 5);
				  canvas.setColor(0x330000);
				  canvas.fillRect(1, barY+1, width-2, 3);
				  canvas.setColor(0x220700);
				  canvas.fillRect(thumbStart, barY, thumbLength, 5);
				  canvas.setColor(0x663300);
				  canvas.drawLine(thumbStart +1, barY+1, 
						  thumbStart + thumbLength-2, barY+1);
				  canvas.setColor(0x511E00);
				  canvas.drawLine(thumbStart +1, barY + 2,
						  thumbStart + thumbLength-2, barY + 2);
				  canvas.setColor(0x380500);
				  canvas.drawLine(thumbStart +1, barY + 3,
						  thumbStart + thumbLength-2, barY + 3);
				}
			}

		} finally {
			restoreBounds.run();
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
		final Widget child = ObjectIO.readElement(
			in, model);
		setContent(child);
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
