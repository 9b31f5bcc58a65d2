/*
 * Abstract node that wraps one inner node and hands body reading and writing, link resolution,
 * command following and the active-link and focus queries straight to it. readBody replaces the
 * inner node with whatever Node.read returns. Equality needs the same runtime class and an equal
 * inner node.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public abstract class ChangeWrapper extends Node {
   /**
    * Every method but equals and hashCode dereferences it, so a null inner node makes those calls
    * throw NullPointerException.
    */
   public Node inner;

   public void readBody(DataInput input) throws IOException {
      this.inner = Node.read(input);
   }

   public void writeBody(ObjectWriter writer) throws IOException {
      this.inner.write(writer);
   }

   public LinkText resolveLink(LayoutContext context) {
      return this.inner.resolveLink(context);
   }

   public void follow(GameCommand command) {
      this.inner.follow(command);
   }

   public boolean isActiveLink() {
      return this.inner.isActiveLink();
   }

   public boolean acceptsFocus(boolean evenIfActive) {
      return this.inner.acceptsFocus(evenIfActive);
   }

   public boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (this.getClass() != other.getClass()) {
         return false;
      } else {
         // Only reached for the exact same runtime class, so two different subclasses stay unequal
         // even when their inner nodes match.
         ChangeWrapper wrapper = (ChangeWrapper)other;
         if (this.inner != wrapper.inner && (this.inner == null || !this.inner.equals(wrapper.inner))) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Two null inner nodes count as equal, so they share one constant hash.
      return this.inner != null ? this.inner.hashCode() : 16777215;
   }

   public String toString() {
      return "FA_MainChange[fc=" + this.inner.toString() + "]";
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("bo");
   }

   public static void staticSuperCleaningRoutine() {
   }

   static {
      staticClinitSuperClone();
   }
}
