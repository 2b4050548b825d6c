package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * One Lambda2 for three composable calls, chosen by kind. The constructors reuse the same fields
 * with different meanings, so each field's type depends on kind.
 * Kind 2 is KioskComponents.drawSummaryRow's restart; kinds 0 and 1 (foundation-layout's FlowRow) are
 * in FlowRowRestart.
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
        Unit unit = Unit.INSTANCE;
        Object handler = this.context;
        Object alignmentSym = this.payload;
        Object callback = this.callback;
        Object toFragmentIndex = this.handler;
        switch (i) {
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
