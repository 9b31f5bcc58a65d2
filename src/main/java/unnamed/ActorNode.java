package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * 
 * контейнер обычных виджетов
 */
public final class ActorNode extends AlignedWidget implements TagElement, CommandHandler {
  
  // Список функциональных блоков
  private final OptionListBox list;
  
  // Рисуется вместо текущего пункта списка
  private Fieldset frame;
  
  private boolean flipped;
  
  private int paintedX;
  private int paintedY;
  
  static {
    CalraRel.classLoaded("cm");
  }
  
  public final String toString() {
    return "CLASS{54}";
  }
  
  /**
   * Создает контейнер по умолчаннию
   */
  public ActorNode() {
    this(FrameType.STYLE_1);
  }
  
  /**
   * Создает контейнер по внешнему примеру
   */
  public ActorNode(Node model) {
    super(model);
    
    this.frame = null;
    this.flipped = false;
    this.list = new OptionListBox();
    this.list.enabled = true;
  }
  
  // CommandHandler
  
  public final void handle(GameCommand event) {
    
    // Игнорируем все события не предназначенные для контейнера
    if (event.action == EventType.IGNORE)
      return;
    
    // Смещаем на видимую часть контейнера
    event.translate(x, y);
    
    if (event.action == EventType.FLIP) {
      
      flipped = true;
      
    } else
      // Диалог списка
      if (event.action == EventType.SHOW_LIST) {
        // The list opens below the control in the top half of the screen and above it in the
        // bottom half.
        if (paintedY < GameCanvas.screenSize.y / 2)
          Mine.Main.GameClient
              .addDialogue(list, paintedX, paintedY
                  + height);
        else
          Mine.Main.GameClient.addDialogue(
              list, paintedX, paintedY - list.height);
        
      } else
        // Контекст контейнера или дочерние пункты
        if (event.action == EventType.PAINT) {
          
          // Cached on paint for SHOW_LIST, which places the dialogue from the last painted
          // position.
          paintedX = event.getTranslateX();
          paintedY = event.getTranslateY();
          
          if (flipped) {
            event.component.canvas.drawAtOrigin(LayerId.typeCode22, this);
            // A flip affects only the next paint and then resets.
            flipped = false;
          } else
            event.component.canvas.drawAtOrigin(LayerId.typeCode21, this);
          
          Widget widget;
          if (frame == null)
            widget = list.getCurrentChild();
          else
            widget = frame;
          
          if (widget != null) {
            int savedX = widget.x;
            int savedY = widget.y;
            // The child paints at the container origin; its own position is restored afterwards.
            widget.x = 0;
            widget.y = 0;
            
            widget.handle(event);
            
            widget.x = savedX;
            widget.y = savedY;
          }
          
          // Arrow sits 8px from the right edge, vertically centred: a height of 20 gives shiftY 7.
          int shiftX = width - 8;
          int shiftY = (height >>> 1) - 3;
          // The arrow points down in the top half of the screen and up in the bottom half.
          int originY = event.getTranslateY();
          ((ClipCanvas) event.param).setColor(0);
          // Вертикальное выравнивание
          if (originY < GameCanvas.screenSize.y / 2)
            ((ClipCanvas) event.param)
            .fillTriangle(shiftX, shiftY + 4,
                shiftX - 4, shiftY,
                shiftX + 4, shiftY);
          else
            ((ClipCanvas) event.param).fillTriangle(
                shiftX, shiftY, shiftX - 4,
                shiftY + 4, shiftX + 4,
                shiftY + 4);
          
        } else
          // Выравнивание контейнера
          if (event.action == EventType.LAYOUT) {
            if (event.component != null) {
              width = getAlignedWidth(event);
              Runnable cleanup = event
                  .setPosition(width,
                      event.component.height);
              list.handleUnfocused(event);
              // Undoes the position set by setPosition before the frame is laid out.
              cleanup.run();
              
              // A list with no options and no frame is one line high.
              if (frame == null && list.getCurrentChild() == null)
                height = ClipCanvas.lineHeight(model);
              else
              if (frame == null)
                height = list.getCurrentChild()
                .getHeight();
              else {
                frame.handle(event);
                height = frame.height;
              }
            } else
              ErrorLog.log(this, "xcP.cEB==null");
            
          } else
            // Обработка списка
            list.handleUnfocused(event);
    
    // Reverses the offset added at the top; an early return in between would leave the event
    // shifted.
    event.translate(-x, -y);
  }
  
  // TagElement
  
  public final void applyAttributes(TagReader attrs) {
    list.applyAttributes(attrs);
  }
  
  public final void parseChildren(DataInput in, String closingTag) {
    list.parseChildren(in, closingTag);
  }
  
  // StreamableValue
  
  public final void readValue(DataInput in) throws IOException {
    // Must mirror writeValue: a presence flag and the frame, then the superclass data, then the
    // list.
    if (in.readBool()) {
      frame = new Fieldset();
      frame.readValue(in);
    } else
      frame = null;
    
    super.readValue(in);
    list.readValue(in);
  }
  
  public final void writeValue(ObjectWriter out) throws IOException {
    if (frame == null)
      out.writeBoolean(false);
    else {
      out.writeBoolean(true);
      frame.writeValue(out);
    }
    
    super.writeValue(out);
    list.writeValue(out);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cm");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
