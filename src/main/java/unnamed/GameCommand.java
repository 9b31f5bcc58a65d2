/*
 * Describes an event sent to a target with an action code and an optional parameter, and can also
 * carry a RenderContext so handlers can resize, translate and clip the component while handling
 * it. Each resize method builds its PositionRestorer before changing anything, and the bounds
 * methods likewise build a ScrollRestorer first. A LAYOUT command whose parameter is an IntValue
 * has that value follow the component's width after each resize. Only target, action and param are
 * streamed; handlers, component, layout and history are not.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public class GameCommand implements StreamableValue
{
  /**
   * Created in the static initializer; staticSuperCleaningRoutine sets it to null and
   * staticClinitSuperClone creates it again.
   */
  public static NoOpHandler factory;
  public int target;
  public int action;

  public Object param = null;
  public Object label = null;
  public static CommandHandler defaultTarget;
  public CommandHandler targetView = null;

  public static CommandHandler server;
  public static CommandHandler root;
  public RenderContext component = null;

  public ScrollView layout;
  public UndoHistory history;

  //------------------------------------
  static{ CalraRel.classLoaded("dg"); factory = new NoOpHandler(); }
  //------------------------------------

  public String toString() 
  {
    String s = "CLASS{11}";
    if (this.label != null)
      s += this.label.toString()+"=";
    else
      s += "...=";

    s += EventType.codeName(this.target)+"."+EventType.codeName(this.action)+"(";
    if (this.param != null)
      s += this.param.toString();

    return s + ")";
  }

  public GameCommand()
  {
  }

  public GameCommand(DataInput in) throws IOException
  {
    readValue(in);
  }

  public GameCommand(CommandHandler listener, int target, int action, Object param)
  {
    this.targetView = listener;
    this.target = target;
    this.action = action;
    this.param = param;
  }

  /**
   * Only the handler is taken from the given command; its component, label and other fields are
   * not copied.
   */
  public GameCommand(GameCommand command, int target, int action, Object param)
  {
    this.targetView = command.targetView;
    this.target = target;
    this.action = action;
    this.param = param;
  }

  /**
   * The handler comes from the view's listener, so a null view throws here.
   */
  public GameCommand(RenderContext view, int target, int action, Object param)
  {
    this.component = view;
    this.targetView = view.listener;
    this.action = action;
    this.param = param;
    this.target = target;
  }

  /**
   * x and y become the component's width and height; a failure such as a null component is printed
   * and the restorer is still returned.
   */
  public final PositionRestorer setPosition(int x, int y)
  {
    PositionRestorer restorer = new PositionRestorer(this);
    try 
    {
      this.component.width = x;
      this.component.height = y;
    } 
    catch (Exception exc) 
    {
      exc.printStackTrace();
    }

    // A LAYOUT command with an IntValue parameter has that value mirror the component's new
    // width.
    if (this.action == EventType.LAYOUT && this.param instanceof IntValue)
      ((IntValue)this.param).value = x;
    return restorer;
  }

  public final PositionRestorer scale(int x, int y) 
  {
    PositionRestorer restorer = new PositionRestorer(this);
    try 
    {
      // Percent scaling with integer division, e.g. width 250 with x 40 becomes 250 * 40 / 100 =
      // 100.
      this.component.width = this.component.width * x / 100;
      this.component.height = this.component.height * y / 100;
      if (this.action == EventType.LAYOUT && this.param instanceof IntValue)
        ((IntValue)this.param).value = this.component.width;
    } 
    catch (Exception exc) 
    {
      exc.printStackTrace();
    }
    return restorer;
  }

  public final PositionRestorer offset(int dx, int dy) 
  {
    PositionRestorer restorer = new PositionRestorer(this);
    try {
      // Subtracts the offsets, so positive values shrink the component's width and height.
      this.component.width -= dx;
      this.component.height -= dy;
      if (this.action == EventType.LAYOUT && this.param instanceof IntValue)
        ((IntValue)this.param).value = this.component.width;
    } 
    catch (Exception exc) 
    {
      exc.printStackTrace();
    }
    return restorer;
  }

  public final int getTranslateX()
  {
    // Unlike getMinX, there is no null check here, so a null component throws.
    return this.component.canvas.getTranslateX();
  }

  public final int getTranslateY()
  {
    return this.component.canvas.getTranslateY();
  }

  public final int getMinX()
  {
    if (this.component == null)
      return 0;

    return this.component.transform.offsetX;
  }

  public final int getMinY()
  {
    if (this.component == null)
      return 0;

    return this.component.transform.offsetY;
  }
  /**
   * The transform origin and the canvas are shifted together so logical and drawn coordinates stay
   * in step; nothing happens without a component.
   */
  public final void translate(int dx, int dy)
  {
    if (this.component != null)
    {
      this.component.transform.moveOrigin(dx, dy);
      this.component.canvas.translate(dx, dy);
    }
  }

  /**
   * Moves the origin to the widget's corner and pushes a clip the size of the widget.
   */
  public final ScrollRestorer applyBounds(Widget widget) 
  {
    ScrollRestorer bounds = new ScrollRestorer(this);
    if (this.component != null) 
    {
      this.component.transform.moveOrigin(widget.x, widget.y);
      this.component.canvas.translate(widget.x, widget.y);
      this.component.canvas.pushClip(0, 0, widget.getWidth(), widget.getHeight());
    }
    return bounds;
  }

  /**
   * The origin goes 4 left and 2 up from the widget corner and the clip is widened by 8 and
   * heightened by 6, e.g. a 100x50 widget at (10,20) gets origin (6,18) and a 108x56 clip.
   */
  public final ScrollRestorer applyPaddedBounds(Widget widget, int pl, int pt, int pr, int pb)
  {
    ScrollRestorer bounds = new ScrollRestorer(this);
    if (this.component != null)
    {
      this.component.transform.moveOrigin(widget.x - 4, widget.y - 2);
      this.component.canvas.translate(widget.x - 4, widget.y - 2);
      this.component.canvas.pushClip(0, 0, widget.getWidth()+4+4, widget.getHeight()+2+4);
    }
    return bounds;
  }

  public GameCommand(int target, int action, Object param)
  {
    this.target = target;
    this.action = action;
    this.param = param;
  }

  /**
   * Reads target, action, then the parameter through ObjectCodec, in the order writeBody writes
   * them.
   */
  public void readValue(DataInput in) throws IOException 
  {
    this.target = in.readIntValue();
    this.action = in.readIntValue();
    this.param = ObjectCodec.readObject(in);
  }

  public final void writeBody(ObjectWriter out) throws IOException
  { 
    out.writeInt(this.target);
    out.writeInt(this.action);
    // param is cast to StreamableValue, so it must be null or of that type to be written.
    ObjectCodec.writeObject(out, (StreamableValue) this.param);
  }
  public void writeValue(ObjectWriter out) throws IOException
  { writeBody(out);
  }


  public static void staticClinitSuperClone() {
	  {
		CalraRel.classLoaded("dg");    factory = new NoOpHandler();

	  }
}
/**
 * Clears all four static references; only factory is recreated by staticClinitSuperClone.
 */
public static void staticSuperCleaningRoutine() {
	factory = null;
	 defaultTarget = null;
	 server = null;
	 root = null;
}
}
