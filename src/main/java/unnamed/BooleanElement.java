package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public class BooleanElement extends ComboBase
{
	public boolean enabled=true;
	static {
		CalraRel.classLoaded("ba");
	}
	public void readValue(DataInput arg0) throws IOException {
		super.readValue(arg0);
		enabled=arg0.readBool();
	}

	public void writeValue(ObjectWriter arg0) throws IOException {
		super.writeValue(arg0);
		arg0.writeBoolean(enabled);
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ba");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
