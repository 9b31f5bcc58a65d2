/*
 * Holds one tag name with attributes kept in two parallel vectors, where the same index pairs a
 * name with its value. findValue looks a name up and stores the match in currentValue, which
 * currentValueEquals and getCurrentValue then read. setTagName starts a new tag by clearing the
 * attributes and the current value.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public class AttributeSet {
	private String tagName="sf";
	private Vector names=new Vector();
	private Vector values=new Vector();
	private String currentValue=null;
	
	static {
		CalraRel.classLoaded("av");
	}
	
	public String toString() {
		String r="CLASS{50}<"+tagName+" ";
		for (int i=0;i<names.size();i++)
			r+=(names.elementAt(i).toString()+"=\"")
				+values.elementAt(i).toString()+"\"";
		return r+">";
	}
	
	public final void setTagName(String newTagName) {
		tagName=newTagName;
		names.removeAllElements();
		values.removeAllElements();
		currentValue=null;
	}
	
	public final void addAttribute(String attributeName,String attributeValue) {
		names.addElement(attributeName);
		values.addElement(attributeValue);
	}
	
	public final boolean matchesTagName(String target) {
		return tagName.equalsIgnoreCase(target);
	}
	
	public final boolean findValue(String attributeName) {
		// The search runs from the last added entry back to the first and ignores case, so when a
		// name was added twice the later value wins. On no match currentValue keeps whatever the
		// previous lookup set.
		for (int i=names.size();0<=--i;)
			if (((String)names.elementAt(i)).equalsIgnoreCase(attributeName)) {
				currentValue=(String)values.elementAt(i);
				return true;
			}
		return false;
	}
	
	public final boolean currentValueEquals(String target) {
		if (currentValue==null)
			return false;
		return currentValue.equalsIgnoreCase(target);
	}
	
	public final String getCurrentValue() {
		return currentValue;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("av");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
