package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public class LinkText extends ChangeWrapper
{
	public String link=null;
	protected LinkText() { }

	public LinkText(Node inner,String link) {
		this.inner=inner;
		this.link=link;
	}

	static {
		CalraRel.classLoaded("az");
	}
	
	public void readBody(DataInput arg0)
		throws IOException
	{
		super.readBody(arg0);
		link=arg0.readString();
	}

	public void writeBody(ObjectWriter arg0) throws IOException {
		super.writeBody(arg0);
		arg0.writeUtf(link);
	}

	public static String activeLink;

	public final FontMetrics layoutBlock(LayoutContext arg0) {
		FontMetrics metrics=(FrameType.STYLE_12).layoutBlock(arg0);
		if (activeLink!=null&&activeLink.equalsIgnoreCase(link)) return (FrameType.STYLE_13).layoutBlock(arg0);
		return metrics;
	}

	public final LinkText layoutLink(LayoutContext arg0) {
		return this;
	}

	public final boolean isEmpty() {
		if (link!=null&&activeLink!=null&&link.equalsIgnoreCase(activeLink)) return true;
		return false;
	}

	public void apply(Command2 arg0) {
		Mine.Main.GameClient.instance.busyCount++;
		Command2.server.handle(new Command2(arg0,EventType.LINK_HANDLER,EventType.OPEN_LINK,new TextValue(link)));
	}

	public final boolean updateState(boolean arg0) {
		if (link!=null&&(arg0||!isEmpty())) return true;
		else return false;
	}

	public boolean equals(Object arg0) {
		if (arg0==null) return false;
		if (this.getClass()!=arg0.getClass()) return false;
		if (link==null?((LinkText)arg0).link!=null:!link.equals(((LinkText)arg0).link)) return false;
		return true;
	}

	public int hashCode() {
		return link==null?0:link.hashCode();
	}

	public String toString() {
		return "F_LinkText[sLink="+link+" super="+super.toString()+"]";
	}

	public Node copy() {
		return new LinkText(inner.copy(),link);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("az");
	}
	
	public static void staticSuperCleaningRoutine() {
		activeLink=null;
	}
}
