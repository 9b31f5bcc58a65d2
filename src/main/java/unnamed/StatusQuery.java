package unnamed;

import java.io.DataInputStream;
import java.util.Date;

import calrarel.CalraRel;

/**
 * A user-info request to the messenger's server, and the parts of its reply read into details.
 */
public final class StatusQuery extends BasePacketHandler {

	public static boolean ownInfoRequested;
	private boolean reported; // indicates whether the completed reply was already handled
	private boolean active = true;
    private int partsRead;
    private boolean hasError = false;
    private String targetName;
    private String currentName;
    private int birthDay;
    private int birthMonth;
    private String[] details = new String[48];
    private Date startedAt;
	public static int[] slotCodes;
    private static int[] codeTable;
    private static String[] nameTable;

	static {
		CalraRel.classLoaded("hh");
		ownInfoRequested = false;
		slotCodes = new int[] {0, 0, 0, 0};
		
		codeTable = new int[51];
		nameTable = new String[51];
		
		registerCode("---", 0, 0);
		registerCode("k", 1, 137);
		registerCode("l", 2, 134);
		registerCode("m", 3, 135);
		registerCode("n", 4, 136);
		registerCode("o", 5, 109);
		registerCode("p", 6, 144);
		registerCode("q", 7, 101);
		registerCode("r", 8, 128);
		registerCode("s", 9, 147);
		registerCode("t", 10, 125);
		registerCode("u", 11, 146);
		registerCode("v", 12, 121);
		registerCode("w", 13, 131);
		registerCode("x", 14, 120);
		registerCode("y", 15, 115);
		registerCode("z", 16, 124);
		registerCode("A", 17, 116);
		registerCode("B", 18, 132);
		registerCode("C", 19, 114);
		registerCode("D", 20, 107);
		registerCode("E", 21, 149);
		registerCode("F", 22, 110);
		registerCode("G", 23, 100);
		registerCode("H", 24, 145);
		registerCode("I", 25, 112);
		registerCode("J", 26, 103);
		registerCode("K", 27, 104);
		registerCode("L", 28, 129);
		registerCode("M", 29, 142);
		registerCode("N", 30, 105);
		registerCode("O", 31, 108);
		registerCode("P", 32, 141);
		registerCode("Q", 33, 143);
		registerCode("R", 34, 126);
		registerCode("S", 35, 113);
		registerCode("T", 36, 118);
		registerCode("U", 37, 123);
		registerCode("V", 38, 133);
		registerCode("W", 39, 130);
		registerCode("X", 40, 119);
		registerCode("Y", 41, 127);
		registerCode("Z", 42, 139);
		registerCode("_0", 43, 117);
		registerCode("00", 44, 111);
		registerCode("10", 45, 150);
		registerCode("20", 46, 102);
		registerCode("30", 47, 148);
		registerCode("40", 48, 138);
		registerCode("50", 49, 106);
		registerCode("60", 50, 122);
	}

	public StatusQuery(String username, String name) {
		super(false, true);
		targetName = name;
		reported = false;
		partsRead = 0;
		details[0] = username;
	}
	
	protected final void sendRequest() {
		byte[] data = new byte[6];
		PacketReader.writeShort(data, 0, 1202, false);
		PacketReader.writeInt(data, 2, Long.parseLong(details[0]), false);

		OutboundMessage request = new OutboundMessage(
			Strings.get(254), 2000, new byte[0], data
		);
		Network.outQueue.enqueue(request);
		
		startedAt = new Date();

    }

	/**
	 * Dispatches one reply packet by its inner type and returns true only if one of the six known
	 * inner types was parsed; other message types, unknown inner types and non-inbound packets
	 * return false.
	 */
	protected final synchronized boolean handlePacket(Packet packet) {
		/*
		 * The status reply arrives in several packets of type 2010,
		 * each of which is parsed here.
		 */
        boolean wasConsumed = false;
		if (packet instanceof InboundPacket) {
			InboundPacket reply = (InboundPacket) packet;
			if (reply.type != 2010)
				return false;

			DataInputStream input = PacketReader.openStream(reply.payload());
			try {
                // Read the part's type and its result
                int part = PacketReader.readInt(input);
                byte result = input.readByte();
                
				switch(part) {
				case 0xc8: {
                    details[1] = PacketReader.readString(input);
                    String firstName = PacketReader.readString(input);
                    String lastName = PacketReader.readString(input);
                    details[38] = firstName;
                    details[39] = lastName;
                    if (firstName.length() != 0 || lastName.length() != 0) {
                        // Both names in one
						details[2] = firstName + " " + lastName;
					}
				
					// Read the remaining seven strings
					details[3] = PacketReader.readString(input);
					details[4] = PacketReader.readString(input);
					details[5] = PacketReader.readString(input);
					details[6] = PacketReader.readString(input);
					details[7] = PacketReader.readString(input);
					details[8] = PacketReader.readString(input);
					details[9] = PacketReader.readString(input);
					
					currentName = details[0];
					// Only the reply for the account keyed by string 254, and only while
					// ownInfoRequested is set, carries the extra fields read below, so both checks
					// must hold before reading further.
					if (ownInfoRequested && currentName.equals( Strings.get(254) )) {
						// Skip two fields
                        PacketReader.readString(input);
                        PacketReader.readInt(input);
									
                        // Read three status bytes that set two flags
						byte[] flags = new byte[3];
						input.readFully(flags);
						 
						Strings.setFlag(160, PacketReader.getByte(flags, 2) != 0);
						Strings.setFlag(183, PacketReader.getByte(flags, 1) == 0);
													
						Network.profileLoaded = true;
						// Marking it reported here keeps the completion block below from reporting
						// this reply a second time.
						reported = true;
						if (details[1].length() > 0) {
                            Network.alias = details[1];
						}
						ownInfoRequested = false;
					}
                    
					partsRead++;
					wasConsumed = true;
					break;
				}
				
				case 0xd2: {
					// Read fields 14 to 18
					for (int i = 14; i <= 18; i++) {
						details[i] = PacketReader.readString(input);
					}

					// Skip two fields
                    PacketReader.readString(input);
                    
                    PacketReader.readInt(input);
	
					// Read the last three fields
					details[19] = PacketReader.readString(input);
					details[20] = PacketReader.readString(input);
					details[21] = PacketReader.readString(input);
				
					partsRead++;
					wasConsumed = true;
					break;
				}
				
				case 0xdc: {
					// Empty when zero
					int age = PacketReader.readInt(input);
					details[10] = ( age != 0 ? Integer.toString(age) : "" );
					
					details[11] = PacketReader.byteToString( input.readByte() );
					
                    details[12] = PacketReader.readString(input);
					
                    // Birth date: year, month, day
					int birthYear = PacketReader.readInt(input);
                    byte month = input.readByte(); birthMonth = month;
                    byte day = input.readByte(); birthDay = day;
					details[13] = ( 
                        birthYear != 0 ? ( day + "." + month + "." + birthYear) : "" 
                    );
					
					partsRead++;
					wasConsumed = true;
					break;
				}
				
				case 0xe6: {
					details[22] = PacketReader.readString(input);
					partsRead++;
					wasConsumed = true;
					break;
				}
				
				case 0xf0: {
					// Reset the own slot codes
					if (Strings.get(254).equals(currentName))
						for (int n = 0; n < 4; n++)
							slotCodes[n] = 0;
						
					byte slotCount = input.readByte();
					// The slot count comes from the packet, so it is capped at four slot codes
					// and at the four entries 44 to 47 left in details; any surplus slot data in
					// the packet stays unread.
					int slotLimit = Math.min(slotCount,
						Math.min(slotCodes.length, details.length - 44));
					for (int n = 0; n < slotLimit; n++) {
						// Slot n stores its name at details[40 + n] and its text at details[44 +
						// n], so slot 0 uses 40 and 44 and slot 3 uses 43 and 47.
						int nameIndex = n + 40;
						int textIndex = n + 44;
												
						int code = PacketReader.readInt(input);
						if (currentName.equals( Strings.get(254) )) {
							slotCodes[n] = code;
						}
						
						details[nameIndex] = nameForCode(code);
						details[textIndex] = '\n' + PacketReader.readString(input);
					}
				
					partsRead++;
					wasConsumed = true;
					break;
				}
				
				case 0xfa: {
					// Any result other than 0x0A marks the reply as failed
					if (result != 0xa)
						hasError = true;
					partsRead++;
					wasConsumed = true;
					break;
				}
				
				default:
					break;
				
				}
			} catch (Exception ex) {
                ex.printStackTrace();
                hasError = true;
            }

			/*
             * Test for completion:
			 * If there are fewer than 5 status packets received, we're not done processing this one yet.
			 */
            if (isComplete() && !reported && active) {
                Log.write(6, details);
				if (details[0].equals(targetName)) {
					Screens.byName(details[0]).update(details[1]);
				}
				reported = true;
				
				if (!hasError) {
                    Settings.storeBirthday(currentName, birthDay, birthMonth);
				}
			}
		}
		
		return wasConsumed;
	}
	
	/**
	 * An index maps to a name and a code; lookups by code return the first index whose code
	 * matches.
	 */
	private static void registerCode(String name, int index, int code) {
		nameTable[index] = name;
		codeTable[index] = code;
	}
	
	private static String nameForCode(int code) {
		for (int i = 0; i < StatusQuery.codeTable.length; i++) {
			if (StatusQuery.codeTable[i] == code)
				return StatusQuery.nameTable[i];
		}
		return null;
	}
	
	public static int indexForCode(int code) {
		for (int i = 0; i < codeTable.length; i++) {
			if (codeTable[i] == code)
				return i;
		}
		// An unknown code maps to index 0, the "---" entry, whose code is 0.
		return 0;
	}
	
	public static int codeAt(int index) {
		return codeTable[index];
	}
	
	public static String nameAt(int index) {
		return nameTable[index];
	}
	
	/**
	 * With exactly five counted packets required, a repeated inner type also counts toward
	 * completion.
	 */
	public final synchronized boolean isComplete() {
		/*
		 * Complete once five status packets arrived or an error was flagged.
		 */	
		if (partsRead < 5 && !hasError)
			return false;		
		
		return true;
	}
	
	/**
	 * Requires sendRequest to have run first, since startedAt is set only there; a query counts as
	 * timed out ten seconds after sending.
	 */
	public final synchronized boolean isTimedOut() {
		return (startedAt.getTime() + 10000 < System.currentTimeMillis());
	}

	/**
	 * Repeats the static initializer so the tables can be rebuilt after staticSuperCleaningRoutine
	 * nulls them; both lists must stay identical.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hh");
		ownInfoRequested = false;
		slotCodes = new int[] {0, 0, 0, 0};
		
		codeTable = new int[51];
		nameTable = new String[51];
		
		registerCode("---", 0, 0);
		registerCode("k", 1, 137);
		registerCode("l", 2, 134);
		registerCode("m", 3, 135);
		registerCode("n", 4, 136);
		registerCode("o", 5, 109);
		registerCode("p", 6, 144);
		registerCode("q", 7, 101);
		registerCode("r", 8, 128);
		registerCode("s", 9, 147);
		registerCode("t", 10, 125);
		registerCode("u", 11, 146);
		registerCode("v", 12, 121);
		registerCode("w", 13, 131);
		registerCode("x", 14, 120);
		registerCode("y", 15, 115);
		registerCode("z", 16, 124);
		registerCode("A", 17, 116);
		registerCode("B", 18, 132);
		registerCode("C", 19, 114);
		registerCode("D", 20, 107);
		registerCode("E", 21, 149);
		registerCode("F", 22, 110);
		registerCode("G", 23, 100);
		registerCode("H", 24, 145);
		registerCode("I", 25, 112);
		registerCode("J", 26, 103);
		registerCode("K", 27, 104);
		registerCode("L", 28, 129);
		registerCode("M", 29, 142);
		registerCode("N", 30, 105);
		registerCode("O", 31, 108);
		registerCode("P", 32, 141);
		registerCode("Q", 33, 143);
		registerCode("R", 34, 126);
		registerCode("S", 35, 113);
		registerCode("T", 36, 118);
		registerCode("U", 37, 123);
		registerCode("V", 38, 133);
		registerCode("W", 39, 130);
		registerCode("X", 40, 119);
		registerCode("Y", 41, 127);
		registerCode("Z", 42, 139);
		registerCode("_0", 43, 117);
		registerCode("00", 44, 111);
		registerCode("10", 45, 150);
		registerCode("20", 46, 102);
		registerCode("30", 47, 148);
		registerCode("40", 48, 138);
		registerCode("50", 49, 106);
		registerCode("60", 50, 122);
	}

	/**
	 * After this runs, every static lookup and slotCodes use fails until staticClinitSuperClone
	 * restores them.
	 */
	public static void staticSuperCleaningRoutine() {
		ownInfoRequested = false;
		slotCodes = null;
		codeTable = null;
		nameTable = null;
	}
	
}
