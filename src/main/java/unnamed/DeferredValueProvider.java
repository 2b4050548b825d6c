/*
 * Produces a fresh value on every get, chosen by kind. Kind 0 pairs a sheet's current and target
 * ExpandState with a progress. Kind 1 turns the source's number into a clamped fraction. Any other
 * kind asks an lt6 source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredValueProvider implements Function0 {
   public final float amount;
   public final int kind;
   public final Object source;

   @Override
   public final Object invoke() {
      int type = this.kind;
      float amount = this.amount;
      Object source = this.source;
      switch(type) {
         case 0: {
            i08 sheet = (i08) source;
            ExpandState current = sheet.c();
            h9 draggable = sheet.d;
            ExpandState target = (ExpandState) draggable.h.getValue();
            try {
               // If f() throws IllegalStateException, the progress falls back to the amount given
               // at construction.
               amount = draggable.f();
            } catch (IllegalStateException e) {
               // keeps the stored amount when no value is available
            }
            Float progress = amount;
            return new StatePair(current, target, progress);
         }
         case 1:
            // Negates the source value, divides it by amount and passes it to Geometry.j with
            // bounds 0 and 1; a value of -50 with amount 100 gives 0.5.
            return Geometry.j(-((Number) ((JobHandle) source).d()).floatValue() / amount, 0.0F, 1.0F);
         default:
            return ((lt6) source).a(amount, zn5.i);
      }
   }

   public DeferredValueProvider(float amount, int kind, Object source) {
      super();
      this.kind = kind;
      this.source = source;
      this.amount = amount;
   }
}
