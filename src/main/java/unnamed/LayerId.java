/*
 * Background identified only by an integer index, with a fixed set of shared instances kept in
 * static fields, such as those Dialog uses. equals and hashCode use the index alone, so an
 * instance read from a stream equals the shared one with the same index. The static routines clear
 * the shared fields and build them again.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class LayerId extends Background {

	public static Background typeCode16;

	public static Background typeCode17;

	public static Background typeCode18;

	public static Background typeCode72;

	public static Background typeCode73;

	public static Background typeCode74;

	public static Background typeCode19;

	public static Background typeCode20;

	public static Background typeCode21;

	public static Background typeCode22;

	public static Background typeCode24;

	public static Background typeCode25;

	public static Background typeCode26;

	public static Background typeCode27;

	public static Background typeCode28;

	public static Background typeCode54;

	public static Background typeCode59;

	public static Background typeCode60;

	public static Background typeCode61;

	public static Background typeCode69;

	public static Background typeCode70;

	public static Background typeCode31;

	public static Background typeCode32;

	public static Background typeCode33;

	public static Background typeCode34;

	/**
	 * The only state: it is what gets serialized, compared and hashed.
	 */
	public int styleIndex;
	
	static {
		CalraRel.classLoaded("bt");
		
		// Creates the shared instances when the class loads, each holding its own index.
		typeCode16 = new LayerId(16);
	    typeCode17 = new LayerId(17);
	    typeCode18 = new LayerId(18);
	    typeCode72 = new LayerId(72);
	    typeCode73 = new LayerId(73);
	    typeCode74 = new LayerId(74);
	    typeCode19 = new LayerId(19);
	    typeCode20 = new LayerId(20);
	    typeCode21 = new LayerId(21);
	    typeCode22 = new LayerId(22);
	    new LayerId(23);
	    typeCode24 = new LayerId(24);
	    typeCode25 = new LayerId(25);
	    typeCode26 = new LayerId(26);
	    typeCode27 = new LayerId(27);
	    typeCode28 = new LayerId(28);
	    typeCode54 = new LayerId(54);
	    typeCode59 = new LayerId(59);
	    typeCode60 = new LayerId(60);
	    typeCode61 = new LayerId(61);
	    typeCode69 = new LayerId(69);
	    typeCode70 = new LayerId(70);
	    typeCode31 = new LayerId(31);
	    typeCode32 = new LayerId(32);
	    typeCode33 = new LayerId(33);
	    typeCode34 = new LayerId(34);
	}

	public final String toString() {
		return "CLASS{32}";
	}

	/**
	 * Leaves styleIndex at 0 until readBody sets it.
	 */
	protected LayerId() {
	}

	private LayerId(int styleIndex) {
		this.styleIndex = styleIndex;
	}

	public final void readBody(DataInput input) {
		styleIndex = input.readIntValue();
	}

	public final void writeBody(ObjectWriter out) throws IOException {
		out.writeInt(styleIndex);
	}

	/**
	 * Two LayerIds are equal exactly when their indices match, whichever instances they are.
	 * hashCode returns the index itself, so typeCode72 hashes to 72.
	 */
	public final boolean equals(Object o) {
		if (o == null)
			return false;
		if (this.getClass() != o.getClass())
			return false;
		LayerId other = (LayerId) o;
		if (styleIndex != other.styleIndex)
			return false;
		return true;
	}

	public final int hashCode() {
		return styleIndex;
	}

	/**
	 * Rebuilds the same instances as the static initializer. After staticSuperCleaningRoutine the
	 * fields stay null until this runs, and code such as Dialog's painting reads them.
	 */
	public static void staticClinitSuperClone() {

		CalraRel.classLoaded("bt");
	    
	    typeCode16 = new LayerId(16);
	    typeCode17 = new LayerId(17);
	    typeCode18 = new LayerId(18);
	    typeCode72 = new LayerId(72);
	    typeCode73 = new LayerId(73);
	    typeCode74 = new LayerId(74);
	    typeCode19 = new LayerId(19);
	    typeCode20 = new LayerId(20);
	    typeCode21 = new LayerId(21);
	    typeCode22 = new LayerId(22);
	    new LayerId(23);
	    typeCode24 = new LayerId(24);
	    typeCode25 = new LayerId(25);
	    typeCode26 = new LayerId(26);
	    typeCode27 = new LayerId(27);
	    typeCode28 = new LayerId(28);
	    typeCode54 = new LayerId(54);
	    typeCode59 = new LayerId(59);
	    typeCode60 = new LayerId(60);
	    typeCode61 = new LayerId(61);
	    typeCode69 = new LayerId(69);
	    typeCode70 = new LayerId(70);
	    typeCode31 = new LayerId(31);
	    typeCode32 = new LayerId(32);
	    typeCode33 = new LayerId(33);
	    typeCode34 = new LayerId(34);
	}

	/**
	 * Clears every shared field; any use of them before staticClinitSuperClone runs again sees
	 * null.
	 */
	public static void staticSuperCleaningRoutine() {

		typeCode16 = null;
	    typeCode17 = null;
	    typeCode18 = null;
	    typeCode72 = null;
	    typeCode73 = null;
	    typeCode74 = null;
	    typeCode19 = null;
	    typeCode20 = null;
	    typeCode21 = null;
	    typeCode22 = null;
	    typeCode24 = null;
	    typeCode25 = null;
	    typeCode26 = null;
	    typeCode27 = null;
	    typeCode28 = null;
	    typeCode54 = null;
	    typeCode59 = null;
	    typeCode60 = null;
	    typeCode61 = null;
	    typeCode69 = null;
	    typeCode70 = null;
	    typeCode31 = null;
	    typeCode32 = null;
	    typeCode33 = null;
	    typeCode34 = null;
	}

}
