/*
 * Holds one of three composable calls as a two-argument function that the composer can invoke to
 * run the call again. Each constructor fixes kind and stores its arguments in arg0 to arg2, along
 * with two int flag values. invoke switches on kind, casts the fields back and calls
 * ContentSlots.layout, ElementSourceContent.render or PinnableContent.render with the composer it
 * is given.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionHandler2 implements Function2 {
    /**
     * Set to 0, 1 or 2 by whichever constructor ran, and selects the branch in invoke.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int changed;
    public final int defaultFlags;

    public ActionHandler2(Function1 dataFunction, Modifier coroutineScope3, Function1 dataFunction2, int i, int i2) {
        this.kind = 0;
        this.arg0 = dataFunction;
        this.arg1 = coroutineScope3;
        this.arg2 = dataFunction2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer and the second an Integer; getClass on the
        // Integer only throws when it is null.
        int i = this.kind;
        int changed = this.changed;
        Object arg0 = this.arg0;
        Unit unit = Unit.INSTANCE;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        switch (i) {
            case 0: {
                Function1 dataFunction = (Function1) arg0;
                Modifier coroutineScope3 = (Modifier) arg1;
                Function1 dataFunction2 = (Function1) arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is set on the stored changed flags before they go through
                // updateChangedFlags, while defaultFlags is passed as stored.
                ContentSlots.layout(dataFunction, coroutineScope3, dataFunction2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            }
            case 1: {
                Modifier coroutineScope3 = (Modifier) arg1;
                ElementSource elementSource = (ElementSource) arg0;
                ComposableLambda composableSlot = (ComposableLambda) arg2;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ElementSourceContent.render(coroutineScope3, elementSource, composableSlot, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            }
            // Any kind other than 0 or 1 lands here. For kind 2, arg0 and changed are passed as
            // plain arguments, and defaultFlags with bit 0 set becomes the flags value.
            default: {
                PinRegistry pinRegistry = (PinRegistry) arg2;
                ComposableLambda composableSlot = (ComposableLambda) arg1;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
                PinnableContent.render(this.arg0, this.changed, pinRegistry, composableSlot, composer, flags);
                return unit;
            }
        }
    }

    public ActionHandler2(Modifier coroutineScope3, ElementSource elementSource, ComposableLambda composableSlot, int i, int i2) {
        this.kind = 1;
        this.arg1 = coroutineScope3;
        this.arg0 = elementSource;
        this.arg2 = composableSlot;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * The ComposableSlot goes into arg1 and the PinRegistry into arg2, which matches the casts in
     * invoke's default branch.
     */
    public ActionHandler2(Object obj, int i, PinRegistry pinRegistry, ComposableLambda composableSlot, int i2) {
        this.kind = 2;
        this.arg0 = obj;
        this.changed = i;
        this.arg2 = pinRegistry;
        this.arg1 = composableSlot;
        this.defaultFlags = i2;
    }
}
