/*
 * A row of data blocks with a visibility flag, streamed as the flag, a short count and then each
 * block. Blocks may carry a timer; advance counts time on those and swaps each for its timer's
 * next block once the time is up.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class Lane implements StreamableValue {
   public boolean visible = true;
   public DataBlock[] cells = null;

   public final String toString() {
      return "CLASS{66}";
   }

   public final void setCells(byte[] values) {
      // Replaces any earlier cells with one new block per byte, in order.
      this.cells = new DataBlock[values.length];

      for(short index = 0; index < values.length; ++index) {
         this.cells[index] = new DataBlock(values[index], null);
      }

   }

   /**
    * Once a cell's elapsed time passes its duration, it is replaced by the timer's next block
    * and that block's timer is cleared.
    */
   public final void advance(int delta) {
      if (this.cells != null) {
         for(int index = 0; index < this.cells.length; ++index) {
            if (this.cells[index].timer != null) {
               this.cells[index].timer.elapsed += delta;
               // The test is strict: with duration 100, an elapsed time of 100 keeps the cell and
               // 101 swaps it; time past the duration is not carried over.
               if (this.cells[index].timer.elapsed > this.cells[index].timer.duration) {
                  this.cells[index] = this.cells[index].timer.next;
                  this.cells[index].timer = null;
               }
            }
         }
      }

   }

   public final void readValue(DataInput input) throws IOException {
      this.visible = input.readBool();
      short count;
      // A count of zero or less leaves the cells as they were, so a reused lane keeps its old
      // blocks rather than becoming empty.
      if ((count = input.readShort()) > 0) {
         this.cells = new DataBlock[count];

         for(short index = 0; index < count; ++index) {
            this.cells[index] = new DataBlock(input);
         }
      }

   }

   public final void writeValue(ObjectWriter writer) throws IOException {
      writer.writeBoolean(this.visible);
      if (this.cells == null) {
         writer.writeShort(0);
      } else {
         writer.writeShort((short)this.cells.length);

         for(short index = 0; index < this.cells.length; ++index) {
            this.cells[index].writeValue(writer);
         }

      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bp");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      staticClinitSuperClone();
   }
}
