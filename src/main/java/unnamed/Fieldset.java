/*
 * A container widget that keeps its child widgets in a SelectionList and lays them out in wrapped
 * rows. Children come from brace-marked text through parseText, from tag markup through
 * parseChildren, or from a stream through readValue, and writeValue emits one of two formats
 * chosen by the stream version. handle shifts each command into local coordinates, then adds or
 * replaces children, runs layout, selection, painting and focus moves, and passes the command on
 * to the children. The children list, the current model style, the paddings and historyFlags are
 * shared by these paths, and the static linkCounter numbers every link style made while parsing
 * text.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public class Fieldset extends AbstractWidget implements TagElement, CommandHandler
{
	/**
	 * Base style for appendText, appendCenteredText and appendColoredText; the constructor sets it
	 * to FrameType.STYLE_1 whatever style is passed to super.
	 */
	public Node defaultStyle;
	/**
	 * Read from the first flag bit in readValue; when set, readValue registers this fieldset with
	 * GameClient.addListener, and writeValue stores it back as the first flag.
	 */
	private boolean listening;
	/**
	 * Top and bottom padding start at 0 and left and right at 4; layoutChildren offsets rows by
	 * all four, but only the left and right values are streamed.
	 */
	public int paddingTop;
	public int paddingBottom;
	public int paddingRight;
	public int paddingLeft;
	/**
	 * When set, PAINT draws the background 8 pixels past each side, at x -8 with width + 16,
	 * instead of at this widget's own bounds.
	 */
	public boolean wideBackground;
	public Background background;
	public Background focusBackground;
	public SelectionList children;
	/**
	 * Index into children of the child drawn under focusBackground during PAINT.
	 */
	public int focusIndex;
	/**
	 * When set, a QUERY command that no child answered gets EventType.RESULT as its label from
	 * this fieldset.
	 */
	public boolean focusable;
	/**
	 * Shared by all instances; each link style made in parseText takes the next number, giving
	 * names LinkScript0, LinkScript1 and so on until a reset.
	 */
	private static int linkCounter = 0;
	/**
	 * Holds bits 1 and 2, filled from flags 4 and 8 in readValue and tested by keepsHistory and
	 * mergesHistory.
	 */
	private byte historyFlags;

	static
	{
		CalraRel.classLoaded("el");
		linkCounter = 0;
	}
	
	public String toString() {
		return "CLASS{63}";
	}
	
	public void clearChildren() {
		this.children.clear();
	}
	
	/**
	 * handle checks this on a replacement Fieldset to decide whether the swap is recorded through
	 * command.history.pushGroup.
	 */
	public final boolean keepsHistory() {
		// True when either stored history bit is set, since readValue only ever stores 0 to 3 here.
		if(this.historyFlags>0) return true;
		else return false;
	}
	
	public final boolean mergesHistory() {
		// Only the value 3 passes this test, so both stored history bits must be set; bit 2 alone
		// gives 2 and fails.
		if(this.historyFlags>2) return true;
		else return false;
	}
	
	/**
	 * Parses link text of the form kind.action.label(args); with a one-character kind. For
	 * "c.open.main(5);" firstDot is 1, secondDot 6 and separator 11, so the action id comes from
	 * "open", the label id from "main", and the argument is IntValue 5, read between '(' and ')'.
	 */
	private ScriptCommand parseCommand(String text)
	{
	    ScriptCommand command;
	    int firstDot = text.indexOf('.');
	    int secondDot = text.indexOf('.', firstDot + 1);
	    int separator = text.indexOf('(');
	    // The kind must be the single first character, so the first dot has to sit at index 1, and
	    // a second dot must follow it.
	    if(firstDot == 1 && secondDot != -1)
	    {
	        char kind = text.charAt(0);
	        int action = EventType.idOf(text.substring(firstDot + 1, secondDot));
	        // With no '(' the label runs to the closing ';' and there is no argument.
	        if(separator < 0) separator = text.length() - 1;
	        int label = EventType.idOf(text.substring(secondDot + 1, separator));
	        Object argument = null;
	        // A comma after '(' switches to a list. For "c.open.main(1,2);" the 1 is read between
	        // '(' and the comma, and the last value runs from the final comma to two characters
	        // before the end, so the text must end with ");". A non-numeric value makes
	        // Integer.parseInt throw NumberFormatException out of this method.
	        int comma = text.indexOf(',', separator + 1);
	        if(comma <= 0)
	        {
	            // Without a comma, empty parentheses or no parentheses leave the argument null:
	            // for "c.open.main;" the search starting past the end finds no ')'.
	            int closeParen = text.indexOf(')', separator + 1);
	            if(separator + 1 < closeParen)
	            {
	                argument = new IntValue(Integer.parseInt(text.substring(separator + 1, closeParen)));
	            }
	        } else
	        {
	            argument = new ElementList();
	            while(comma > 0)
	            {
	                ((ElementList)argument).add(new IntValue(Integer.parseInt(text.substring(separator + 1, comma))));
	                separator = comma;
	                comma = text.indexOf(',', separator + 1);
	            }

	            int length = text.length();
	            ((ElementList)argument).add(new IntValue(Integer.parseInt(text.substring(separator + 1, length - 2))));
	        }

	        command = new ScriptCommand(kind, action, label, argument);
	        return command;
	    } else
	    {
	        command = null;
	        // This logs a failure and returns null; CommandFactory.onClick receives that null.
	        ErrorLog.log(this, "Ненайдена точка в имени файла! Имя файла\"=" + text + "\"");
	        return command;
	    }
	}
	
	public final void addChild(Widget widget)
	{
		this.children.addItem(widget);
	}
	
	// "{c.action.label(args);}" opens a script link, "{;}" closes it, any other "{name}" becomes an image
	private void parseText(String text, Node style)
	{
		// A null text adds nothing. wordStart marks where the current word begins, pos scans each
		// character once, and a brace group moves pos forward inside the loop.
		if(text == null) return;
		int wordStart = 0;
		int length = text.length();
		int pos = 0;
		while(pos < length)
	    {
		    char ch = text.charAt(pos);
		    // Whitespace and an opening brace each end the current word.
		    if(ch == ' ' || ch == '\n' || ch == '\t' || ch == '{')
		    {
        		// Only a non-empty word becomes a Label, so runs of spaces add no empty labels.
        		if(wordStart < pos)
        		{
        			this.children.addItem(new Label(text.substring(wordStart, pos), style));
		        }
		        if(ch == '\n')
		        {
		            // A newline adds a DefaultNode, which layoutChildren treats as a forced row
		            // break; a tab adds a TabStyle.
		            this.children.addItem(new DefaultNode(style));
		        }
		        else if(ch == '\t')
		        {
		            this.children.addItem(new TabStyle(style));
		        }
		        else if(ch == '{')
        		{
            		// Characters up to the next '}' or the end of the text are gathered; pos is
            		// left on the brace, so wordStart = pos + 1 below skips it. An empty "{}" adds
            		// nothing.
            		String inner = "";
            		++pos;
            		while(pos < length)
            		{
    	        		char innerChar = text.charAt(pos);
    			        if(innerChar == '}')
    			        {
    			            break;
    			        }
            			inner = inner + innerChar;
    	        		++pos;
    	        	}
    	        	if(!inner.equalsIgnoreCase(""))
    	        	{
    				    // A trailing semicolon marks script-link syntax rather than an
    				    // image name.
    				    if(inner.charAt(inner.length() - 1) == ';')
        				{
            				if(inner.length() > 1)
            				{
            					// A link replaces style for every later word and image of this
            					// call only. A ChangeWrapper is copied before its inner style is
            					// wrapped, so the style passed in is not changed. A null factory
            					// leaves the style as it was.
            					CommandFactory factory = CommandFactory.onClick(this.parseCommand(inner));
					            if(factory != null)
					            {
						            if(style instanceof ChangeWrapper)
                					{
                						style = style.copy();
                						((ChangeWrapper)style).inner = new LinkScript(((ChangeWrapper)style).inner, "LinkScript" + linkCounter++, factory);
                					}
                					else
                					{
                						style = new LinkScript(style, "LinkScript" + linkCounter++, factory);
                					}
					            }
            				} else
            				{
            					// A lone ";" closes a link by removing one LinkScript level,
            					// either directly or from inside a copied ChangeWrapper; with no
            					// link open the style stays the same.
            					if(style instanceof LinkScript)
            					{
            						style = ((LinkScript)style).inner;
                				}else if((style instanceof ChangeWrapper) && ((ChangeWrapper)style).inner instanceof LinkScript)
                				{
                					style = style.copy();
                					((ChangeWrapper)style).inner = (((LinkScript)(((ChangeWrapper)style).inner))).inner;
            					}
            				}
        				}
        				else {
            				// Image names of one or two characters get the "WX" prefix, so "{7}"
            				// makes an ImageItem named "WX7".
            				if(inner.length() <= 2) {
	        	        		inner = "WX" + inner;
	        	        	}
	        				children.addItem(new ImageItem(inner, style));
					    }
    	            }
		        }
		        wordStart = pos + 1;
		    }
			++pos;
	    }
	    // A word after the last separator has not been added yet, so it is added here.
	    if(pos > wordStart)
	    {
	        children.addItem(new Label(text.substring(wordStart, pos), style));
	    }
	}
	
	public final void appendText(String text)
	{
		this.parseText(text, this.defaultStyle);
	}
	
	public final void addCenteredChild(Widget widget)
	{
		// Unlike appendCenteredText, which wraps defaultStyle, this replaces the widget's own
		// model with a bare AlignChange.
		widget.model = new AlignChange((byte)2);
		this.children.addItem(widget);
	}
	
	public final void appendCenteredText(String text)
	{
		this.parseText(text, new AlignChange((byte)2, this.defaultStyle));
	}
	
	public final void appendColoredText(String text, int color)
	{
		this.parseText(text, new ColorNode(color, this.defaultStyle));
	}

	/**
	 * The style goes only to the super constructor; defaultStyle, the paddings and the empty child
	 * list always get the same starting values.
	 */
	public Fieldset(Node style)
    {
        super(style);
        
        this.defaultStyle = FrameType.STYLE_1;
        this.listening = false;
        this.paddingTop = 0;
        this.paddingBottom = 0;
        this.paddingRight = 4;
        this.paddingLeft = 4;
        this.wideBackground = false;
        this.background = null;
        this.focusBackground = null;
        this.children = new SelectionList();
        this.focusIndex = 0;
        this.focusable = false;
    }

    public Fieldset()
    {
        this(FrameType.STYLE_1);
    }

    /**
     * handle uses this for commands whose target is neither SCREEN nor INPUT; it sends the command
     * to every child.
     */
    public void forwardEvent(GameCommand command)
    {
        this.children.dispatchToAll(command);
    }

    public void handle(GameCommand command)
    {
        // The super call runs before the translation, so it sees the caller's coordinates. Every
        // later step sees coordinates relative to this fieldset, and the finally block shifts them
        // back even when a step throws.
        super.handle(command);
        command.translate(this.x, this.y);
        try
        {
        	// RELOAD both selects the first child here and, when its parameter is a Widget, goes
        	// through the replace step below.
        	if(command.action == EventType.ACTION_RELOAD)
            {
                this.children.selectFirst();
            }
            // An added child must name this fieldset through target; a null or non-Widget
            // parameter is only logged.
            if(command.target == this.nameId && command.action == EventType.ACTION_ADD)
            {
	            if(command.param instanceof Widget)
                {
                    this.children.addItemChecked((Widget)command.param, command);
                }
                else if(command.param == null)
                {
                	ErrorLog.log(this, "Не могу добавить объект, которого нет");
                }
                else
                {
                    ErrorLog.log(this, "Неопознаный добавляемый тип:" + ErrorLog.describe(command.param));
                }
            }
            
            // A child is replaced in place when its name id matches the target. The new widget
            // inherits the old one's model so its styling stays the same.
            if((command.action == EventType.ACTION_REPLACE || command.action == EventType.ACTION_RELOAD) && command.param instanceof Widget)
            {
                int index;
                for(index = 0; index < this.children.size(); ++index)
                {
                	Widget child;
                	if((child = this.children.get(index)) instanceof AbstractWidget && ((AbstractWidget)child).nameId == command.target)
                    {
	                	Widget oldChild = this.children.get(index);
                        ((Widget)command.param).model = oldChild.model;
                        // setItem puts the replacement at the same index, so it keeps the old
                        // child's place in layout order; GameClient.rotationCount is raised once
                        // for each replacement.
                        this.children.setItem((Widget)command.param, index);
                        
                        Mine.Main.GameClient.rotationCount++;
                        
	                	Widget replacement;
	                	// pushGroup is called only when the replacement is itself a Fieldset
	                	// with a history bit set and the command carries a history.
	                	if(((replacement = (Widget)command.param) instanceof Fieldset) && ((Fieldset)replacement).keepsHistory() && command.history != null)
	                	{
                            command.history.pushGroup(this.children.addIndicator(index), oldChild, (Widget)command.param);
	                	}

                    }
                }
            }
            if(command.action == EventType.LAYOUT)
            {
                // Layout needs command.component; without it only an error is logged, and the size
                // stays unchanged.
                if(command.component != null)
                {
                    // Children first get the inner area, which is the width less left and right
                    // padding and the component height less top and bottom padding, so their sizes
                    // are known before layoutChildren places them. restore then returns the
                    // command's earlier position.
                    this.width = getAlignedWidth(command);
                    Runnable restore = command.setPosition(this.width - this.paddingRight - this.paddingLeft, command
                            .component.height - this.paddingTop - this.paddingBottom);
                    this.children.dispatchToAll(command);
                    this.layoutChildren(this.width, command.component.canvas);
                    restore.run();
                }
                else
                {
                    ErrorLog.log(this, "xcP.cEB==null");
                }
            }
            else
            {
                if(command.action == EventType.PRESS)
                {
                    // PRESS, PAINT and FOCUS limit their choice of child to the visible band
                    // running from the clip top to the clip top plus clip height.
                    int top = command.component.canvas.getClipY();
                    int bottom = top + command.component.canvas.getClipHeight();
                    this.children.selectNear(command.component.transform.centerX, command.component.transform.centerY, top, bottom);
                }
                else if(command.action == EventType.PAINT)
                {
                    int top = command.component.canvas.getClipY();
                    int bottom = top + command.component.canvas.getClipHeight();
                    this.children.selectAt(top, bottom);
                    if(this.background != null)
                    {
                        if(this.wideBackground)
                        {
                            command.component.canvas.drawTransformed(this.background, new Coordinate(-8, 0, this.width + 16, this.height));
                        }
                        else
                        {
                            command.component.canvas.drawAtOrigin(this.background, this);
                        }
                    }
                    if(this.focusBackground != null && !this.children.isEmpty())
                    {
                        command.component.canvas.drawPlaced(this.focusBackground, this.children.get(this.focusIndex));
                    }
                }
                else if(command.action == EventType.FOCUS)
                {
                    if(command.param instanceof Coordinate)
                    {
                        // The caller's Coordinate is moved into local space for selectIn and moved
                        // back afterwards, because the same object is seen by the caller.
                        Coordinate area = (Coordinate)command.param;
                        area.left -= this.x;
                        area.top -= this.y;
                        int top = command.component.canvas.getClipY();
                        int bottom = top + command.component.canvas.getClipHeight();
                        this.children.selectIn(area, top, bottom);
                        area.left += this.x;
                        area.top += this.y;
                    }
                    else if(command.param.equals(EventType.FOCUS_LAST))
                    {
                        this.children.selectLast();
                    }
                    else if(command.param.equals(EventType.FOCUS_FIRST))
                    {
                        this.children.selectFirst();
                    }
                }
                // Children get the command after this fieldset's own step: SCREEN goes to children
                // in range, INPUT to the selected child, and anything else to forwardEvent. A
                // child's exception is logged with "IN", and the steps below still run.
                try {
                if(!this.children.isEmpty())
                {
                    if(command.target == EventType.SCREEN)
                    {
                        this.children.dispatchInRange(command);
                    }
                    else if(command.target == EventType.INPUT)
                    {
                        this.children.dispatchToSelected(command);
                    }
                    else
                    {
                        this.forwardEvent(command);
                    }
                }
                }catch(Exception e) {
                	ErrorLog.log(this, e, "IN");
                }
                // A null label means no child took the focus yet, so it lands on the currently
                // selected child.
                if(command.action == EventType.FOCUS && command.label == null)
                {
                    int selected = this.children.getSelected();
                    if(selected != -1)
                    {
                        this.layoutChild(command, this.children.get(selected));
                    }
                }
                // label stays null until some handler answers, so a child that answered first
                // keeps its own result.
                if(command.action == EventType.QUERY && this.focusable && command.label == null)
                {
                    command.label = EventType.RESULT;
                }
                // MOVE runs here only if no child has consumed it. navigate picks the next child
                // from the direction bits. Bit 16 asks for a jump into that child from its end (4)
                // or its start (8); otherwise the focus command carries the current child as its
                // parameter. For flags 20 (16 and 4) the next child gets FOCUS_LAST, and for 16
                // alone no focus command is sent.
                if(command.action == EventType.MOVE && command.label == null && command.param instanceof ByteFlags)
                {
                    int top = command.component.canvas.getClipY();
                    int bottom = top + command.component.canvas.getClipHeight();
                    int selected = this.children.getSelected();
                    if(selected != -1)
                    {
                        byte flags = ((ByteFlags)command.param).bits;
                        Widget current = this.children.get(selected);
                        int nextIndex = this.children.navigate(flags, top, bottom);
                        if(nextIndex != -1)
                        {
                            boolean jump = (flags & 16) > 0;
                            GameCommand focusCommand = null;
                            Widget nextChild = this.children.get(nextIndex);
                            if(jump)
                            {
                                boolean toLast = (flags & 4) > 0;
                                boolean toFirst = (flags & 8) > 0;
                                if(toLast)
                                {
                                    focusCommand = new GameCommand(command.component, EventType.TARGET_DIRECT, EventType.FOCUS, EventType.FOCUS_LAST);
                                }
                                else if(toFirst)
                                {
                                    focusCommand = new GameCommand(command.component, EventType.TARGET_DIRECT, EventType.FOCUS, EventType.FOCUS_FIRST);
                                }
                            }
                            else
                            {
                                focusCommand = new GameCommand(command.component, EventType.TARGET_DIRECT, EventType.FOCUS, current);
                            }
                            if(focusCommand != null)
                            {
                                nextChild.handle(focusCommand);
                                // If the next child did not take the focus inside it, the focus
                                // lands on the child itself through layoutChild; otherwise its result
                                // label is copied back.
                                if(focusCommand.label == null)
                                {
                                    this.layoutChild(command, nextChild);
                                }
                                else
                                {
                                    command.label = focusCommand.label;
                                }
                            }
                        }
                    }
                }
            }
        }
        catch(Exception e)
        {
            // An exception from this fieldset's own steps is logged rather than thrown.
            ErrorLog.log(this, e);
        }
        finally
        {
            command.translate(-this.x, -this.y);
        }
    }

    public final void applyAttributes(TagReader tagReader)
    {
        // Clearing first means that markup without a background attribute removes any background
        // set earlier.
        this.background = null;
        if(tagReader.findValue("background"))
        {
            this.background = new ImageKey(tagReader.getCurrentValue());
        }
        super.applyAttributes(tagReader);
    }

    /**
     * Reads tag markup from input until the tag named closeTag or the end of input, replacing the
     * current children. Each recognised tag makes one child built with the current model. A
     * TagElement child then takes the tag's attributes and reads its own nested markup up to its
     * own close tag, so nested markup is read recursively.
     */
    public void parseChildren(DataInput input, String closeTag)
    {
        String childCloseTag;
        Widget child;
        Node style;
        // Changes to children, script and model are made while holding this object's lock.
        synchronized(this)
        {
            this.children.clear();
            this.script = null;
        }
       TagReader reader = new TagReader();
       childCloseTag = null;
       child = null;
       
       while (reader.readFrom(input)) {
            if (reader.isText) {
                child = new Label(reader.text, this.model);
            } else if (reader.matchesTagName("button")) {
            	child = new Header(this.model);
	            childCloseTag = "/button";
            } 
            else if (reader.matchesTagName("checkbox")) {
                child = new ToggleLayer(this.model);
                childCloseTag = "/checkbox";
            }
            else if (reader.matchesTagName("textbox")) {
            	child = new TextField(this.model);
	            childCloseTag = "/textbox";
            } else if (reader.matchesTagName("fieldset")) {
	            Fieldset fieldset = new Fieldset(this.model);
	            child = fieldset;
	            fieldset.resetAlignPercentX();
	            childCloseTag = "/fieldset";
            } else if (reader.matchesTagName("select")) {
	            child = new ActorNode(this.model);
	            childCloseTag = "/select";
            } else if (reader.matchesTagName(closeTag)) {
            	break;
            } else if (reader.matchesTagName("img")) {
	            child = new ImageItem(this.model);
	            childCloseTag = "/img";
            } 
            else if (reader.matchesTagName("br")) {
            	child = new DefaultNode(this.model);
            } else if (reader.matchesTagName("hr")) {
            	child = new Panel(this.model);
            } else if (reader.matchesTagName("table")) {
            	child = new TableWidget(this.model);
	            childCloseTag = "/table";
            } else if (reader.matchesTagName("fps")) {
            	child = new FpsCounter(this.model);
            } else if (reader.matchesTagName("msg")) {
            	child = new EventLog(this.model);
            } else if (reader.matchesTagName("mem")) {
            	child = new MemoryMeter(this.model);
            } else if (reader.matchesTagName("map")) {
            	child = new MapView(this.model);
            } else if (reader.matchesTagName("script")) {
	            this.readScript(input);
            } else if (reader.matchesTagName("include")) {
	            child = new ImageItem(this.model);
	            childCloseTag = "/include";
            }
            
            if (child != null) {
            	synchronized(this)
                {
                    this.children.addItem(child);
                }
            
              if(child instanceof TagElement)
              {
                  ((TagElement)child).applyAttributes(reader);
                  ((TagElement)child).parseChildren(input, childCloseTag);
              }
              
              child = null;
              continue;
            }
            
            // A tag that made no child is offered to Node.applyTag; a non-null result becomes the
            // model, so it styles the children created after it.
            if((style = Node.applyTag(this.model, reader)) != null) {
	        	synchronized(this)
                {
                    this.model = style;
                }
            }
       }
    }

    /**
     * Flows children left to right with a 4-pixel gap, wraps at maxX - paddingRight or at a
     * DefaultNode, then applies per-row alignment from right to left.
     */
    private void layoutChildren(int maxX, ClipCanvas canvas)
    {
        int rowWidth = 1;
        if(this.children.isEmpty()) {
        	return;
        }
        
		int nextX = 0;
        int maxExtent = 0;
		
		
		int rowHeight = 0;
        // Rows start at paddingTop and items at paddingLeft. rowHeight tracks the tallest item of
        // the current row with its margins, and rowStart is the first item not yet centered.
        int rowY = this.paddingTop;
        
        nextX = this.paddingLeft;
        int rowStart = 0;
        boolean prevWasImage = false;
        int k;
        for(k = 0; k < this.children.size(); ++k)
        {
            FontMetrics metrics;
            Widget child = this.children.get(k);
            metrics = child.model.resolveStyle(canvas.styles);
            int childHeight = child.getHeight() + metrics.marginTop + metrics.marginBottom;
            child.x = nextX;
            child.y = (rowY + metrics.marginTop);

            if(child instanceof ImageItem)
            {
                // An image that follows another image is pulled 3 pixels left when it still fits
                // inside the right padding.
                if(prevWasImage && child.x + child.getWidth() <= maxX - this.paddingRight && !(child instanceof DefaultNode))
                {
                    child.x -= 3;
                }
                prevWasImage = true;
            }
            else
            {
                prevWasImage = false;
            }
            
            nextX = child.x + child.getWidth();
            // Worked example with paddingLeft and paddingRight of 4, maxX 100 and items 40 wide:
            // the first item sits at 4 and the second at 48 with its right edge at 88. The third
            // would end at 132, past 96, so it wraps to x 4, and the next x becomes 48.
            if(child.x + child.getWidth() > maxX - this.paddingRight || child instanceof DefaultNode)
            {
                nextX = this.paddingLeft + child.getWidth();
                if(child instanceof DefaultNode)
                {
                    // Taking 4 back here cancels the gap added below, so after a break the next
                    // item starts at paddingLeft plus the break's width.
                    nextX -= 4;
                }
                child.x = this.paddingLeft;
                // vertically center the items of the finished row
                for(; rowStart < k; ++rowStart)
                {
                    Widget rowChild;
                	FontMetrics rowMetrics = (rowChild = this.children.get(rowStart)).model.resolveStyle(canvas.styles);
                	// With rowHeight 20 and an item 12 high including its margins, the item moves
                	// down (20 - 12) / 2 = 4.
                	rowChild.y += (rowHeight - (rowChild.getHeight() + rowMetrics.marginTop + rowMetrics.marginBottom)) / 2;
                }
                rowY += rowHeight;
                rowHeight = 0;
                child.y = (rowY + metrics.marginTop);	
            }

            nextX += 4;
            if(childHeight > rowHeight)
            {
                rowHeight = childHeight;
            }	
            if(child.x + child.getWidth() > maxExtent)
            {
                maxExtent = child.x + child.getWidth();
            }
        }
        // No wrap closes the last row, so it is centered here.
        for(; rowStart < k; ++rowStart)
        {
            Widget rowChild;
        	FontMetrics rowMetrics = (rowChild = this.children.get(rowStart)).model.resolveStyle(canvas.styles);
        	rowChild.y += (rowHeight - (rowChild.getHeight() + rowMetrics.marginTop + rowMetrics.marginBottom)) / 2;
        }
        
        // Only a default-aligned fieldset shrinks its width to the widest right edge plus
        // paddingRight; otherwise the width set during LAYOUT stays, and the alignment pass below
        // uses it.
        if(this.isAlignedDefault())
        {
            this.width = maxExtent + this.paddingRight;
        }
        this.height = (rowY + rowHeight + this.paddingBottom);
        // With a background set, the height never drops below 11.
        if(this.background != null && 11 > this.height)
        {
            this.height = 11;
        }

        int available = this.width - this.paddingRight - this.paddingLeft;
        int slack = 0;
        
        boolean rowEnd = true;
        // Walking backwards, the first item seen in each row is its last, and its right edge gives
        // the row width and slack. An item at paddingLeft marks the row's start.
        for(k = this.children.size() - 1; k >= 0; --k)
        {
            Widget item = this.children.get(k);
            
            if(rowEnd)
            {
                rowWidth = item.x + item.getWidth() - this.paddingLeft;
                slack = available - rowWidth;
                rowEnd = false;
            }
            if(item.x == this.paddingLeft)
            {
                rowEnd = true;
            }
            
            // With available 92 and a row ending at 84, rowWidth is 80 and slack is 12. Right
            // alignment adds 12 and centering adds 6. Justify moves an item whose right edge is at
            // 44 by 12 * 40 / 80 = 6, and the row's first item stays put.
            switch(canvas.getAlign(item.model))
            {
                case 3: 
                {
                	/* Justify */
                    if(item.x != this.paddingLeft) {
                        item.x += slack * (item.x + item.getWidth() - this.paddingLeft) / rowWidth;
                    }
                    break;
                }
                case 2:
                {
                	/* Центрированное выравнивание */
                    item.x += slack / 2;
                    break;
                }
                case 1:
                {
                	/* Выравнивание по правому краю строки */
                    item.x += slack;
                    break;
                }
            }

        }
    }

    /**
     * Reads the fields in the order writeValue writes them for the same version. Before version 17
     * the background and styles are inline objects; from 17 on they are indices resolved with
     * getBackground and getFont. Top and bottom padding are not read and keep their current
     * values.
     */
    public void readValue(DataInput input)
            throws IOException
    {
        ByteFlags flags;
        if(input.version < 17)
        {
            super.readValue(input);
            this.background = (Background)ObjectCodec.readObject(input);
            Node style = Node.read(input);
            this.model = style;
            this.children.clear();
            this.children.setMaxSize(input.readIntValue());

            flags = new ByteFlags();
            flags.bits = input.readByte();
            this.listening = flags.hasFlag1();

            this.wideBackground = flags.hasFlag2();
            // The history bits come from flags 4 and 8, giving 0 to 3. These bits feed keepsHistory
            // and mergesHistory.
            this.historyFlags = (byte)(flags.hasFlag4() ? 1: 0);
            this.historyFlags |= (flags.hasFlag8() ? 2:0);

            this.paddingLeft = input.readVarInt();
            this.paddingRight = input.readVarInt();
            int count = input.readVarInt();
            this.children.ensureCapacity(count);
            for(int i=0; i<count; i++)
            {
                // a flag before each child tells whether a new style follows
                if(input.readBool())
                {
                    // A false flag reuses the style read last, which starts as this fieldset's own
                    // model.
                    style = Node.read(input);
                }
                // Each child is added as readElementOrNull returns it, built with the style in
                // force.
                Widget child = ObjectIO.readElementOrNull(input, style);
                this.children.addItem(child);
            }
        }
        else
        {
            super.readValue(input);
            this.background = input.getBackground(input.readVarInt());
            this.model = input.getFont(input.readVarInt());
            this.children.clear();
            this.children.setMaxSize(input.readIntValue());
            flags = new ByteFlags();
            flags.bits = input.readByte();
            this.listening = flags.hasFlag1();
            this.wideBackground = flags.hasFlag2();

            this.historyFlags = (byte)(flags.hasFlag4() ? 1: 0);
            this.historyFlags |= (flags.hasFlag8() ? 2:0);

            this.paddingLeft = input.readVarInt();
            this.paddingRight = input.readVarInt();
            int count = input.readVarInt();
            this.children.ensureCapacity(count);
            int i;
            for(i = 0; i < count; ++i)
            {
                Node childStyle = input.getFont(input.readVarInt());

                Widget child = ObjectIO.readElementOrNull(input, childStyle);
                this.children.addItem(child);
            }

        }
        // Registration happens after all children are read, on every read that sets listening.
        if(this.listening)
        {
            Mine.Main.GameClient.addListener(this);
        }
    }

    /**
     * Writes the fields in the order readValue reads them, choosing the inline or indexed format
     * by output.version. The flag byte carries listening and wideBackground, then the two history
     * bits.
     */
    public void writeValue(ObjectWriter output) throws IOException {
        if (output.version < 17) {
            super.writeValue(output);
            ObjectCodec.writeObject(output, this.background);

            Node style = this.model;
            style.write(output);
            
            output.writeInt(this.children.getMaxSize());
            
            output.writeByte(new ByteFlags(this.listening,
                    this.wideBackground, this.historyFlags>0, this.historyFlags==3, false, false, false, false).bits);
            output.writeCompactInt(this.paddingLeft);
            output.writeCompactInt(this.paddingRight);
            output.writeCompactInt(this.children.size());
            
            int index;
            for (index = 0; index < this.children.size(); ++index) {
                Widget child;
                child = this.children.get(index);

                // false is written only when the child's model is a different but equal object to
                // the last style, and readValue then reuses that style; otherwise the model is
                // written and becomes the last style.
                if((style != child.model) && (style.equals(child.model))) {
                    output.writeBoolean(false);
                } else {
                    output.writeBoolean(true);
                    child.model.write(output);
                    style = child.model;
                }
                ObjectIO.writeElement(output, child);
            }
        } else {
            super.writeValue(output);
            // The references returned here are written as compact ints, matching the readVarInt
            // calls in readValue.
            output.writeCompactInt(output.writeBackgroundRef(this.background));
            output.writeCompactInt(output.writeFontRef(this.model));
            output.writeInt(this.children.getMaxSize());

            output.writeByte(new ByteFlags(this.listening,
                    this.wideBackground, this.historyFlags>0, this.historyFlags==3, false, false, false, false).bits);
            output.writeCompactInt(this.paddingLeft);
            output.writeCompactInt(this.paddingRight);
            output.writeCompactInt(this.children.size());

            Widget child;
            int index = 0;
            while(index < this.children.size())
            {
                child = this.children.get(index);

                output.writeCompactInt(output.writeFontRef(child.model));
                ObjectIO.writeElement(output, child);
                ++index;
            }
        }
    }

	/**
	 * Repeats the static initializer's work, so linkCounter starts again from 0.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("el");
		linkCounter = 0;
	}
	
	/**
	 * Resets only linkCounter, so later link styles are numbered from LinkScript0 again.
	 */
	public static void staticSuperCleaningRoutine()
	{
		linkCounter = 0;
	}
	
}
