package unnamed;

import calrarel.CalraRel;

final class ErrorInfo
{
	byte type;
	String valueClass;
	String valueText;
	String errorMessage;
	String errorText;
	String info;
	
	public ErrorInfo(ErrorReport report) {
	}
	
	static {
		CalraRel.classLoaded("bc");
	}
	
	public ErrorInfo(ErrorReport report,byte errorType,Object value,Exception error,String details) {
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
		if (details!=null) {
			info=details;
		} else {
			info="null";
		}
		type=errorType;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bc");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
