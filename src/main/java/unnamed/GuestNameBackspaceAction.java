/*
 * Backspace callback for a guest-name entry. Each call removes the final character, or the final
 * surrogate pair, from the name held in a Compose MutableState. It passes the shortened text to
 * KioskGuestNameStep.updateGuestName together with the kiosk session.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class GuestNameBackspaceAction implements Function0 {
    public final MutableState nameState;
    public final KioskSession orderingSurface;

    public GuestNameBackspaceAction(KioskSession orderingSurface, MutableState nameState) {
        this.nameState = nameState;
        this.orderingSurface = orderingSurface;
    }

    @Override
    public final Object invoke() {
        MutableState state = nameState;
        // An empty name returns at once, so updateGuestName is never called with nothing to
        // delete.
        if (((String) state.getValue()).length() == 0) {
            return Unit.INSTANCE;
        }
        // Drop two chars when the name ends in a surrogate pair, otherwise one
        KioskGuestNameStep.updateGuestName(this.orderingSurface, state, StringsKt.dropLast((String) state.getValue(), (((String) state.getValue()).length() < 2 || !Character.isLowSurrogate(StringsKt.last((String) state.getValue()))) ? 1 : 2));
        return Unit.INSTANCE;
    }
}
