/*
 * Modifier element that creates a StyledTextNode for its style and, on update, writes its style
 * into an existing node instead of making a new one.
 */
package unnamed;

final class LayoutNodeElement extends ModifierElement {
   public final StyleSource style;

   public LayoutNodeElement(StyleSource style) {
      this.style = style;
   }

   @Override
   public final ModifierNodeBase create() {
      return new StyledTextNode(this.style);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof LayoutNodeElement)) {
            return false;
         }

         StyleSource otherStyle = ((LayoutNodeElement)other).style;
         // Compares styles by reference, while hashCode uses style.hashCode; equal elements
         // therefore always share a hash.
         if (this.style != otherStyle) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void update(ModifierNodeBase node) {
      ((StyledTextNode)node).style = this.style;
   }

   @Override
   public final int hashCode() {
      return this.style.hashCode();
   }
}
