package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * 
 * контейнер обычных виджетов
 */
public final class ActorNode extends AlignedWidget implements TagElement, CommandListener2 {
  
  // Список функциональных блоков
  private final OptionListBox view;
  
  // Рисуется вместо текущего пункта списка
  private Fieldset frame;
  
  private boolean flipped;
  
  private int dragX;
  private int dragY;
  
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
  public ActorNode(Node fmt) {
    super(fmt);
    
    this.frame = null;
    this.flipped = false;
    this.view = new OptionListBox();
    this.view.enabled = true;
  }
  
  // CommandListener2
  
  public final void handle(Command2 event) {
    
    // Игнорируем все события не предназначенные для контейнера
    if (event.action == EventType.IGNORE)
      return;
    
    // Смещаем на видимую часть контейнера
    event.setSize(x, y);
    
    if (event.action == EventType.FLIP) {
      
      flipped = true;
      
    } else
      // Диалог списка
      if (event.action == EventType.SHOW_LIST) {
        // The list opens below the control in the top half of the screen and above it in the
        // bottom half.
        if (dragY < GameCanvas.screenSize.y / 2)
          Mine.Main.GameClient
              .addDialogue(view, dragX, dragY
                  + height);
        else
          Mine.Main.GameClient.addDialogue(
              view, dragX, dragY - view.height);
        
      } else
        // Контекст контейнера или дочерние пункты
        if (event.action == EventType.PAINT) {
          
          // Cached on paint for SHOW_LIST, which places the dialogue from the last painted
          // position.
          dragX = event.getWidth();
          dragY = event.getHeight();
          
          if (flipped) {
            event.component.canvas.drawAtOrigin(LayerId.typeCode22, this);
            // A flip affects only the next paint and then resets.
            flipped = false;
          } else
            event.component.canvas.drawAtOrigin(LayerId.typeCode21, this);
          
          Widget widget;
          if (frame == null)
            widget = view.getCurrentChild();
          else
            widget = frame;
          
          if (widget != null) {
            int prefX = widget.x;
            int prefY = widget.y;
            // The child paints at the container origin; its own position is restored afterwards.
            widget.x = 0;
            widget.y = 0;
            
            widget.handle(event);
            
            widget.x = prefX;
            widget.y = prefY;
          }
          
          // Arrow sits 8px from the right edge, vertically centred: a height of 20 gives shiftY 7.
          int shiftX = width - 8;
          int shiftY = (height >>> 1) - 3;
          // This local hides the height field, so the arrow direction depends on the event's
          // height and not the widget's.
          int height = event.getHeight();
          ((ClipCanvas) event.param).setColor(0);
          // Вертикальное выравнивание
          if (height < GameCanvas.screenSize.y / 2)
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
              width = getAlignmentX(event);
              Runnable cleanup = event
                  .setPosition(width,
                      event.component.height);
              view.handleUnfocused(event);
              // Undoes the position set by setPosition before the frame is laid out.
              cleanup.run();
              
              // A list with no options and no frame is one line high.
              if (frame == null && view.getCurrentChild() == null)
                height = ClipCanvas.lineHeight(model);
              else
              if (frame == null)
                height = view.getCurrentChild()
                .getHeight();
              else {
                frame.handle(event);
                height = frame.height;
              }
            } else
              ErrorLog.log(this, "xcP.cEB==null");
            
          } else
            // Обработка списка
            view.handleUnfocused(event);
    
    // Reverses the offset added at the top; an early return in between would leave the event
    // shifted.
    event.setSize(-x, -y);
  }
  
  // TagElement
  
  public final void applyAttributes(TagReader attrs) {
    view.applyAttributes(attrs);
  }
  
  public final void parseChildren(DataInput iStream, String parentIndex) {
    view.parseChildren(iStream, parentIndex);
  }
  
  // StreamableValue
  
  public final void readValue(DataInput iStream) throws IOException {
    // Must mirror writeValue: a presence flag and the frame, then the superclass data, then the
    // list.
    if (iStream.readBool()) {
      frame = new Fieldset();
      frame.readValue(iStream);
    } else
      frame = null;
    
    super.readValue(iStream);
    view.readValue(iStream);
  }
  
  public final void writeValue(ObjectWriter oStream) throws IOException {
    if (frame == null)
      oStream.writeBoolean(false);
    else {
      oStream.writeBoolean(true);
      frame.writeValue(oStream);
    }
    
    super.writeValue(oStream);
    view.writeValue(oStream);
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cm");
  }
  
  public static void staticSuperCleaningRoutine() {
  }
}
