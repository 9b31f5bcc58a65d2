/*
 * Captures the class and text of a value and the message and text of an exception, together with a
 * type byte and a comment. In the five-argument constructor each null value, error or comment is
 * stored as the string "null", so no field is left null. The one-argument constructor sets
 * nothing, and neither constructor keeps the report.
 */
package unnamed;

import calrarel.CalraRel;

final class ErrorInfo
{
	byte type;
	String valueClass;
	String valueText;
	String errorMessage;
	String errorText;
	String comment;
	
	public ErrorInfo(ErrorReport report) {
	}
	
	static {
		CalraRel.classLoaded("bc");
	}
	
	public ErrorInfo(ErrorReport report,byte errorType,Object value,Exception error,String comment) {
		if (value!=null) {
			valueClass=value.getClass().getName();
			valueText=value.toString();
		} else {
			valueClass="null";
			valueText="null";
		}
		if (error!=null) {
			errorMessage=error.getMessage();
			errorText=error.toString();
		} else {
			errorMessage="null";
			errorText="null";
		}
		if (comment!=null) {
			this.comment=comment;
		} else {
			this.comment="null";
		}
		type=errorType;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bc");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
