/*
 * Holds seven configuration values for an element node. create builds a fresh ElementNode from
 * them, and update passes the same values in the same order to an existing node through
 * updateNode. equals and hashCode cover all seven values, so a request with any changed value is
 * not equal to the previous one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class ComposedRequest extends ModifierNode {
   public final Modifier source;
   public final Alignment alignment;
   public final boolean clip;
   public final String label;
   public final PaddingValuesHolder shape;
   public final Function0 interactionSource;
   public final boolean enabled;

   public ComposedRequest(Modifier source, Alignment alignment, boolean enabled, boolean clip, String label, PaddingValuesHolder shape, Function0 interactionSource) {
      super();
      this.source = source;
      this.alignment = alignment;
      this.enabled = enabled;
      this.clip = clip;
      this.label = label;
      this.shape = shape;
      this.interactionSource = interactionSource;
   }

   @Override
   public final ModifierNodeBase create() {
      return new ElementNode(this.source, this.alignment, this.enabled, this.clip, this.label, this.shape, this.interactionSource);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else {
         // Requires the exact same class and then matches every field. interactionSource is
         // compared by identity, so two separately created but equivalent functions are unequal.
         if(ComposedRequest.class == other.getClass()) {
            ComposedRequest request = (ComposedRequest)other;
            if(Intrinsics.areEqual(this.source, request.source) && Intrinsics.areEqual(this.alignment, request.alignment) && this.enabled == request.enabled && this.clip == request.clip && Intrinsics.areEqual(this.label, request.label) && Intrinsics.areEqual(this.shape, request.shape) && this.interactionSource == request.interactionSource) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final void update(ModifierNodeBase node) {
      // Assumes the node came from create; any other node type throws ClassCastException here.
      ElementNode elementNode = (ElementNode)node;
      PaddingValuesHolder shape = this.shape;
      Function0 interactionSource = this.interactionSource;
      elementNode.updateNode(this.source, this.alignment, this.enabled, this.clip, this.label, shape, interactionSource);
   }

   @Override
   public final int hashCode() {
      Modifier source = this.source;
      // Null source, alignment, label or shape each hash as 0. interactionSource's hashCode is
      // called directly, so it must be non-null.
      int result = (source != null ? source.hashCode() : 0) * 31;
      Alignment alignment = this.alignment;
      result = DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean((result + (alignment != null ? alignment.hashCode() : 0)) * 31, 31, this.enabled), 31, this.clip);
      String label = this.label;
      result = (result + (label != null ? label.hashCode() : 0)) * 31;
      PaddingValuesHolder shape = this.shape;
      // shape contributes only its value field, so shapes that are equal must share that value for
      // hashing to stay consistent with equals.
      result = (result + (shape != null ? Integer.hashCode(shape.value) : 0)) * 31;
      return this.interactionSource.hashCode() + result;
   }
}
