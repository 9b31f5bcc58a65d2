/*
 * Wraps an inner Node with a link string. The static activeLink, shared by every instance, marks
 * the active link; it is compared ignoring case, and the active link resolves its style to
 * STYLE_13 instead of STYLE_12. follow raises the client's busy count and sends an OPEN_LINK
 * command carrying the link to the server. The stream body is the superclass body followed by the
 * link, and the cleaning routine clears activeLink.
 */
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
	
	public void readBody(DataInput in)
		throws IOException
	{
		super.readBody(in);
		link=in.readString();
	}

	public void writeBody(ObjectWriter out) throws IOException {
		super.writeBody(out);
		out.writeUtf(link);
	}

	public static String activeLink;

	public final FontMetrics resolveStyle(LayoutContext styles) {
		FontMetrics metrics=FrameType.STYLE_12.resolveStyle(styles);
		if (activeLink!=null&&activeLink.equalsIgnoreCase(link)) return FrameType.STYLE_13.resolveStyle(styles);
		return metrics;
	}

	public final LinkText resolveLink(LayoutContext styles) {
		return this;
	}

	public final boolean isActiveLink() {
		if (link!=null&&activeLink!=null&&link.equalsIgnoreCase(activeLink)) return true;
		return false;
	}

	public void follow(GameCommand event) {
		Mine.Main.GameClient.instance.busyCount++;
		GameCommand.server.handle(new GameCommand(event,EventType.LINK_HANDLER,EventType.OPEN_LINK,new TextValue(link)));
	}

	public final boolean acceptsFocus(boolean evenIfActive) {
		// Focus needs a link; the active link takes focus only when evenIfActive is true.
		if (link!=null&&(evenIfActive||!isActiveLink())) return true;
		else return false;
	}

	public boolean equals(Object other) {
		if (other==null) return false;
		if (this.getClass()!=other.getClass()) return false;
		// Only the link is compared, with case, and only between objects of exactly the same
		// class; hashCode uses the same string, so equal objects hash alike.
		if (link==null?((LinkText)other).link!=null:!link.equals(((LinkText)other).link)) return false;
		return true;
	}

	public int hashCode() {
		return link==null?0:link.hashCode();
	}

	public String toString() {
		return "F_LinkText[sLink="+link+" super="+super.toString()+"]";
	}

	public Node copy() {
		// The inner node is copied; the link string is shared.
		return new LinkText(inner.copy(),link);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("az");
	}
	
	public static void staticSuperCleaningRoutine() {
		activeLink=null;
	}
}
