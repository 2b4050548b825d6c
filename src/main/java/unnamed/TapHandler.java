/*
 * A pointer handler that returns p59.a at once when disabled. When enabled, it passes the scope, a
 * dp0 built from item and modifier, and the continuation to ch4.l.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class TapHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final CoroutineScope item;
    public final fl5 modifier;

    public TapHandler(final boolean enabled, final CoroutineScope item, final fl5 modifier) {
        this.enabled = enabled;
        this.item = item;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final t86 scope, final Continuation continuation) {
        if (!this.enabled) {
            return Unit.INSTANCE;
        }
        return ch4.l(scope, new dp0(this.item, this.modifier, null, 1), continuation);
    }
}
