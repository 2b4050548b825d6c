/*
 * A deferred call to FieldDecorator.decorate. It captures every argument of one call, including
 * the label, content and slot lambdas, shape, colors and interaction state, so the composer can
 * run the call again when its scope restarts. invoke ignores the change flags the composer passes.
 * It instead forwards the captured flags with bit 1 forced on through updateChangedFlags, then
 * returns Unit as a Function2 must.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
   /**
    * Receiver of the replayed decorate call; the fields that follow, through flags, are its
    * arguments in order.
    */
   public final FieldDecorator policyHub;
   public final String label;
   public final Function2 content;
   public final boolean enabled;
   public final boolean readOnly;
   public final ShapeSpec shape;
   public final ColorSpec colors;
   public final Function2 leadingSlot;
   public final Function2 trailingSlot;
   public final Function2 supportingSlot;
   public final InteractionState interactionSource;
   public final SlotTable textStyle;
   public final ChildRenderer fieldColors;
   /**
    * Change flags of the original call, reused on every invocation in place of the composer's
    * argument.
    */
   public final int flags;

   public ContentWrapper(FieldDecorator policyHub, String label, Function2 content, boolean enabled, boolean readOnly, ShapeSpec shape, ColorSpec colors, Function2 leadingSlot, Function2 trailingSlot, Function2 supportingSlot, InteractionState interactionSource, SlotTable textStyle, ChildRenderer fieldColors, int flags) {
      this.policyHub = policyHub;
      this.label = label;
      this.content = content;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.shape = shape;
      this.colors = colors;
      this.leadingSlot = leadingSlot;
      this.trailingSlot = trailingSlot;
      this.supportingSlot = supportingSlot;
      this.interactionSource = interactionSource;
      this.textStyle = textStyle;
      this.fieldColors = fieldColors;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      FieldDecorator hub = this.policyHub;
      String label = this.label;
      Function2 content = this.content;
      boolean enabled = this.enabled;
      boolean readOnly = this.readOnly;
      ShapeSpec shape = this.shape;
      ColorSpec colors = this.colors;
      Function2 leadingSlot = this.leadingSlot;
      Function2 trailingSlot = this.trailingSlot;
      Function2 supportingSlot = this.supportingSlot;
      InteractionState interactionSource = this.interactionSource;
      SlotTable textStyle = this.textStyle;
      ChildRenderer fieldColors = this.fieldColors;
      int flags = this.flags;
      // OR-ing 1 sets the lowest bit of the captured flags before updateChangedFlags adjusts them
      // for the restarted call.
      hub.decorate(label, content, enabled, readOnly, shape, colors, leadingSlot, trailingSlot, supportingSlot, interactionSource, textStyle, fieldColors, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
      return Unit.INSTANCE;
   }
}
