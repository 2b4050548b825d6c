/*
 * Modifier element carrying one z-index value. create makes a ZIndexModifier holding it, and
 * update writes the value into an existing node so that node is kept rather than rebuilt.
 */
package unnamed;

public final class ZIndexElement extends ModifierNodeElement {
   public final float zIndex;

   public ZIndexElement(float zIndex) {
      this.zIndex = zIndex;
   }

   @Override
   public final LayoutNodeBase create() {
      ZIndexModifier node = new ZIndexModifier();
      node.zIndex = this.zIndex;
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ZIndexElement)) {
         return false;
      } else {
         ZIndexElement element = (ZIndexElement) other;
         // Float.compare keeps equals consistent with Float.hashCode, including for NaN and
         // negative zero.
         return Float.compare(this.zIndex, element.zIndex) == 0;
      }
   }

   @Override
   public final void update(LayoutNodeBase node) {
      ((ZIndexModifier)node).zIndex = this.zIndex;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.zIndex);
   }

   @Override
   public final String toString() {
      return DataClassHelpers.format("ZIndexElement(zIndex=", this.zIndex, ")");
   }
}
