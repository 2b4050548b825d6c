/*
 * Two-argument callback that renders a deferred list through DeferredListContent.render, using the
 * items, count, scope, state and modifier captured at construction, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredContent implements Function2 {
    public final int kind;
    public final List items;
    public final int count;
    public final Function1 scope;
    public final Function0 state;
    public final Modifier modifier;
    private final int flags;

    public DeferredContent(List items, int count, Function1 scope, Function0 state, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.count = count;
        this.scope = scope;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Both branches run the same steps, so kind does not change the output. The second
        // argument must be a non-null Integer or the cast and getClass() throw; its value is not
        // used, and changed flags are derived from the constructor flags with bit 1 set.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposeRuntime.updateChangedFlags(flags | 1);
                DeferredListContent.render(items, count, scope, state, modifier, composer, changed);
                return unit;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposeRuntime.updateChangedFlags(flags | 1);
                DeferredListContent.render(items, count, scope, state, modifier, composer, changed);
                return unit;
            }
        }
    }
}
