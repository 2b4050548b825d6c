package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * One Lambda2 for three composable calls, chosen by kind. The constructors reuse the same fields
 * with different meanings, so each field's type depends on kind.
 */
public final class DispatchedCall implements Function2 {
    public final int kind;

    public final Modifier scope;

    public final Object handler;

    public final Object payload;

    public final int flags;

    public final Object callback;

    public final Object context;

    public final int retries;

    public DispatchedCall(Modifier handler, DispatchHandler owner, DispatchPayload key, Alignment1D toFragmentIndex, int toDomIndex, int alignmentSym, ChildRenderer elementIndex, int ignored) {
        this.kind = 0;
        this.scope = handler;
        this.handler = owner;
        this.payload = key;
        this.callback = toFragmentIndex;
        this.flags = toDomIndex;
        this.retries = alignmentSym;
        this.context = elementIndex;
    }

    /**
     * Kind 1: the first int goes to flags, ColorHelper to callback, the renderer to context and
     * changed to retries.
     */
    public DispatchedCall(Modifier handler, DispatchHandler owner, DispatchPayload key, int toFragmentIndex, ColorHelper toDomIndex, ChildRenderer alignmentSym, int changed) {
        this.kind = 1;
        this.scope = handler;
        this.handler = owner;
        this.payload = key;
        this.flags = toFragmentIndex;
        this.callback = toDomIndex;
        this.context = alignmentSym;
        this.retries = changed;
    }

    /**
     * Kind 2: the string goes into the handler field while the AlignerBase goes into scope.
     * getRect goes to payload and innerContentSize to context.
     */
    public DispatchedCall(String string, Modifier handler, Function0 getRect, Function0 function0, Modifier innerContentSize, int toDomIndex, int scrollableChildIndex) {
        this.kind = 2;
        this.handler = string;
        this.scope = handler;
        this.payload = getRect;
        this.callback = function0;
        this.context = innerContentSize;
        this.flags = toDomIndex;
        this.retries = scrollableChildIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // These locals are named after other fields than the ones they read. handler holds context
        // and toFragmentIndex holds the handler field.
        int i = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        Object handler = this.context;
        Object alignmentSym = this.payload;
        Object callback = this.callback;
        Object toFragmentIndex = this.handler;
        switch (i) {
            case 0:
                DispatchHandler keyedChildren = (DispatchHandler) toFragmentIndex;
                DispatchPayload topLevelChildren = (DispatchPayload) alignmentSym;
                Alignment1D toDomIndex = (Alignment1D) callback;
                ChildRenderer alignmentSym2 = (ChildRenderer) handler;
                Composer b = (Composer) composer;
                ((Integer) changed).getClass();
                // Kind 0 passes a fixed value to interleaveBits and hands flags and retries to
                // drawArranged unchanged.
                int chrc = RecomposeScopeImplKt.updateChangedFlags(1573249);
                ArrangementConstants.drawArranged(this.scope, keyedChildren, topLevelChildren, toDomIndex, this.flags, this.retries, alignmentSym2, b, chrc);
                break;
            case 1:
                DispatchHandler keyedChildren2 = (DispatchHandler) toFragmentIndex;
                DispatchPayload topLevelChildren2 = (DispatchPayload) alignmentSym;
                ColorHelper yd = (ColorHelper) callback;
                ChildRenderer alignmentSym3 = (ChildRenderer) handler;
                Composer b3 = (Composer) composer;
                ((Integer) changed).getClass();
                // Kind 1 forces the low bit of retries, which here holds the constructor's changed
                // argument.
                int chrcAligned = RecomposeScopeImplKt.updateChangedFlags(this.retries | 1);
                ArrangementConstants.drawAligned(this.scope, keyedChildren2, topLevelChildren2, this.flags, yd, alignmentSym3, b3, chrcAligned);
                break;
            default:
                String label = (String) toFragmentIndex;
                Function0 getRect = (Function0) alignmentSym;
                Function0 onCheckedChange = (Function0) callback;
                Modifier a1 = (Modifier) handler;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Kind 2 forces the low bit of flags and passes retries as the last argument.
                int chrc1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                KioskComponents.drawSummaryRow(label, this.scope, getRect, onCheckedChange, a1, composer2, chrc1, this.retries);
                break;
        }
        return unit;
    }
}
