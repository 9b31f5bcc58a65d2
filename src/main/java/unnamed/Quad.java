/*
 * Groups exactly four lanes with an enabled flag; reading and writing stream the flag and then
 * lanes 0 to 3 in order, with no lane count in the data.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class Quad implements StreamableValue {
   public boolean enabled = true;
   /**
    * Created up front and final, so readValue fills these lane objects in place.
    */
   public final Lane[] lanes = new Lane[]{new Lane(), new Lane(), new Lane(), new Lane()};

   public final String toString() {
      return "CLASS{35}";
   }

   public final void readValue(DataInput input) throws IOException {
      this.enabled = input.readBool();

      for(int index = 0; index < 4; ++index) {
         this.lanes[index].readValue(input);
      }

   }

   public final void writeValue(ObjectWriter writer) throws IOException {
      writer.writeBoolean(this.enabled);

      for(int index = 0; index < 4; ++index) {
         this.lanes[index].writeValue(writer);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bl");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      staticClinitSuperClone();
   }
}
