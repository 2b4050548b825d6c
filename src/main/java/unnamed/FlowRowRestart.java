/*
 * foundation-layout's FlowRow restarts (kind 0: FlowRow with its item alignment and line limits; kind 1:
 * its older form), split off DispatchedCall, where R8 had merged them with KioskComponents.drawSummaryRow's
 * restart (case indexes kept). Kept out: the real Compose library has them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class FlowRowRestart implements Function2 {
    public final int kind;

    public final Modifier scope;

    public final Object handler;

    public final Object payload;

    public final int flags;

    public final Object callback;

    public final Object context;

    public final int retries;

    public FlowRowRestart(Modifier handler, DispatchHandler owner, DispatchPayload key, Alignment1D toFragmentIndex, int toDomIndex, int alignmentSym, ChildRenderer elementIndex, int ignored) {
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
    public FlowRowRestart(Modifier handler, DispatchHandler owner, DispatchPayload key, int toFragmentIndex, ColorHelper toDomIndex, ChildRenderer alignmentSym, int changed) {
        this.kind = 1;
        this.scope = handler;
        this.handler = owner;
        this.payload = key;
        this.flags = toFragmentIndex;
        this.callback = toDomIndex;
        this.context = alignmentSym;
        this.retries = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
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
            default:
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
        }
        return unit;
    }
}
