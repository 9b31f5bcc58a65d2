/*
 * A tab strip in which each page pairs a tab item with a command handler; pages are streamed as a
 * count followed by each tab and handler. handle shifts the command into local coordinates, lays
 * out and paints the strip, routes input to the current page and shifts back. A pointer click
 * inside a tab, or a left or right move that wraps around, selects a page and sends its handler a
 * select command. Collect passes skip all of this and only pass the static page command to the
 * default target.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class PagedView extends BooleanElement {
   private static ScriptCommand pageSound = null;
   private HandlerPair[] pages;
   /**
    * Pages must not be empty, since input handling reads pages[currentIndex] directly.
    */
   private int currentIndex = 0;
   private Coordinate stripArea = new Coordinate();

   public final String toString() {
      return "CLASS{85}";
   }

   public final void readValue(DataInput input) throws IOException {
      super.readValue(input);
      this.pages = new HandlerPair[input.readIntValue()];

      for(int index = 0; index < this.pages.length; ++index) {
         this.pages[index] = new HandlerPair();
         this.pages[index].tab = new ImageItem(input);
         this.pages[index].handler = new CommandFactory();
         ((CommandFactory)this.pages[index].handler).readValue(input);
      }

   }

   public final void writeValue(ObjectWriter writer) throws IOException {
      super.writeValue(writer);
      writer.writeInt(this.pages.length);

      for(int index = 0; index < this.pages.length; ++index) {
         this.pages[index].tab.writeValue(writer);
         ((CommandFactory)this.pages[index].handler).writeValue(writer);
      }

   }

   private void selectIndex(int index, GameCommand command) {
      // Choosing the current page again does nothing, so its handler gets no repeated select.
      if (index == this.currentIndex) {
      } else {
         this.currentIndex = index;
         Mine.Main.GameClient.markViewDirty();
         // The action is switched to SELECT only for this call and then restored, so the caller's
         // pass goes on with its own action.
         int savedAction = command.action;
         command.action = EventType.SELECT;
         if (this.pages[this.currentIndex].handler != null) {
            this.pages[this.currentIndex].handler.handle(command);
         }

         command.action = savedAction;
      }
   }

   public final void handle(GameCommand command) {
      if (command.action != EventType.ACTION_COLLECT_TYPES && command.action != EventType.ACTION_COLLECT_ALL) {
         command.translate(super.x, super.y);
         super.attachState(command);
         if (command.action == EventType.LAYOUT) {
            super.width = this.getAlignedWidth(command);
            // Provisional; the height is recomputed from the tabs at the end of the layout pass.
            super.height = 15;
         } else if (command.action == EventType.PAINT || command.action == EventType.REPAINT) {
            this.stripArea.x = super.width;
            this.stripArea.y = super.height / 2;
            // A translated y under 100 counts as a strip at the top of the screen; the same test
            // picks the background half, the shift of the selected tab and the row the tabs are
            // placed in.
            if (command.component.canvas.getTranslateY() < 100) {
               this.stripArea.top = 0;
               command.component.canvas.drawTransformed(LayerId.typeCode32, this.stripArea);
            } else {
               this.stripArea.top = super.height / 2;
               command.component.canvas.drawTransformed(LayerId.typeCode34, this.stripArea);
            }
         }

         int index;
         if (command.target == EventType.INPUT) {
            if (command.action == EventType.CLICK && command.param != null && command.param.equals(EventType.POINTER_CLICK)) {
               for(index = 0; index < this.pages.length; ++index) {
                  if (this.pages[index].tab.x <= command.component.transform.centerX && command.component.transform.centerX <= this.pages[index].tab.getRight()) {
                     this.selectIndex(index, command);
                  }
               }
            }

            if (command.action == EventType.MOVE) {
               if (command.param instanceof ByteFlags) {
                  byte keys;
                  // Bit 1 steps back and bit 2 forward, both wrapping: with three pages, stepping
                  // back from 0 gives 2. When both bits are set only bit 1 counts.
                  if (((keys = ((ByteFlags)command.param).bits) & 1) > 0) {
                     if ((index = this.currentIndex - 1) < 0) {
                        index = this.pages.length - 1;
                     }

                     this.selectIndex(index, command);
                  } else if ((keys & 2) > 0) {
                     if ((index = this.currentIndex + 1) >= this.pages.length) {
                        index = 0;
                     }

                     this.selectIndex(index, command);
                  }
               }

               Mine.Main.GameClient.markViewDirty();
            }

            // Runs after any selection, so the input reaches the newly current page's handler and
            // tab.
            if (this.pages[this.currentIndex].handler != null) {
               this.pages[this.currentIndex].handler.handle(command);
            }

            this.pages[this.currentIndex].tab.handle(command);
         } else if (command.action == EventType.PAINT) {
            for(index = 0; index < this.pages.length; ++index) {
               if (this.currentIndex == index) {
                  if (command.component.canvas.getTranslateY() < 100) {
                     command.translate(0, 4);
                     this.pages[index].tab.handle(command);
                     command.translate(0, -4);
                  } else {
                     command.translate(0, -4);
                     this.pages[index].tab.handle(command);
                     command.translate(0, 4);
                  }
               } else {
                  this.pages[index].tab.handle(command);
               }
            }
         } else {
            // Other actions, layout included, reach every tab, so the tab sizes are known before
            // the layout step below uses them.
            for(index = 0; index < this.pages.length; ++index) {
               this.pages[index].tab.handle(command);
            }
         }

         if (command.action == EventType.LAYOUT) {
            super.height = 0;
            int offset = 0;

            for(index = 0; index < this.pages.length; ++index) {
               offset += this.pages[index].tab.width;
               if (this.pages[index].tab.height > super.height) {
                  super.height = this.pages[index].tab.height;
               }
            }

            int free;
            super.height += 2;
            // Free width is the width less all tab widths and a 4-pixel margin on each side, never
            // below zero.
            if ((free = super.width - offset - 8) < 0) {
               free = 0;
            }

            // the free width is spread over the gaps between the tabs
            offset = 4;
            int page;
            int share;
            // Example: width 100 and three tabs of 20 give free 32; tab 0 sits at 4 and takes 32 /
            // 2 = 16, tab 1 sits at 40 and takes the remaining 16, tab 2 sits at 76 and ends at
            // 96.
            if (command.component.canvas.getTranslateY() < 100) {
               for(page = 0; page < this.pages.length; ++page) {
                  this.pages[page].tab.x = offset;
                  if ((share = this.pages.length - 1 - page) != 0) {
                     share = free / share;
                     free -= share;
                     offset += this.pages[page].tab.width + share;
                  }

                  this.pages[page].tab.y = 1;
               }
            } else {
               for(page = 0; page < this.pages.length; ++page) {
                  this.pages[page].tab.x = offset;
                  if ((share = this.pages.length - 1 - page) != 0) {
                     share = free / share;
                     free -= share;
                     offset += this.pages[page].tab.width + share;
                  }

                  // For a bottom strip each tab ends 1 pixel above the lower edge, mirroring y = 1
                  // at the top.
                  this.pages[page].tab.y = super.height - this.pages[page].tab.height - 1;
               }
            }
         }

         command.translate(-super.x, -super.y);
      } else {
         GameCommand.defaultTarget.handle(pageSound);
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bq");
      // A ScriptCommand is registered once when the class loads and is then added to the default target
      // during collect passes.
      CommandFactory.onClick(pageSound = new ScriptCommand('g', EventType.KIND_PAGED, EventType.CATEGORY_CONTAINER, null));
   }

   public static void staticSuperCleaningRoutine() {
      pageSound = null;
   }

   static {
      staticClinitSuperClone();
   }
}
