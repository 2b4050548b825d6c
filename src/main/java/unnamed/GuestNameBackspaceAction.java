package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Backspace for the guest name; removes the last visible character and pushes the shorter name to
 * the ordering surface.
 */
public final class GuestNameBackspaceAction extends FunctionReferenceBase implements Function0 {
    public final MutableBooleanState nameState;
    public final CacheStore orderingSurface;

    public GuestNameBackspaceAction(CacheStore orderingSurface, MutableBooleanState nameState) {
        super(0, MediaUtils.class, "backspace", "KioskGuestNameStep$backspace(Landroidx/compose/runtime/MutableState;Lcom/calrorel/client/kiosk/KioskOrderingSurface;)V", 0);
        this.nameState = nameState;
        this.orderingSurface = orderingSurface;
    }

    @Override
    public final Object invoke() {
        MutableBooleanState state = nameState;
        // An empty name returns early, so no update reaches the ordering surface.
        if (((String) state.getValue()).length() == 0) {
            return Unit.INSTANCE;
        }
        // Drop two chars when the name ends in a surrogate pair, otherwise one
        GroupBuilder.updateGuestName(this.orderingSurface, state, StringsKt.dropLast((String) state.getValue(), (((String) state.getValue()).length() < 2 || !Character.isLowSurrogate(StringsKt.last((String) state.getValue()))) ? 1 : 2));
        return Unit.INSTANCE;
    }
}
