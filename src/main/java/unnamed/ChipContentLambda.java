/*
 * Composable lambda that forwards its captured session, items, text, amount, flags, callbacks,
 * options and scope unchanged to ChipContentKt.ChipContent. It takes the composer from the first
 * argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChipContentLambda implements Function2 {
    public final fg2 options;
    public final Function0 onClick;
    public final CoroutineScope scope;
    public final KioskSession session;
    public final List items;
    public final String text;
    public final long amount;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Function1 onChange;

    /**
     * The trailing int parameter is never stored.
     */
    public ChipContentLambda(KioskSession kioskSession, List list, String str, long amount, boolean primaryFlag, boolean secondaryFlag, Function1 onChange, fg2 options, Function0 onClick, CoroutineScope scope, int i) {
        this.session = kioskSession;
        this.items = list;
        this.text = str;
        this.amount = amount;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.onChange = onChange;
        this.options = options;
        this.onClick = onClick;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed to ChipContent always come from va3.Q on a fixed constant, not from the
        // caller's argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(806879233);
        ChipContentKt.ChipContent(this.session, this.items, this.text, this.amount, this.primaryFlag, this.secondaryFlag, this.onChange, this.options, this.onClick, this.scope, composer, flags);
        return Unit.INSTANCE;
    }
}
