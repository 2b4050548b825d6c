/*
 * Wraps a call into KioskLoyaltyStep as a Kotlin Function0 and carries the four MutableState
 * objects that the call needs. The constructor stores the states and a variant number. invoke
 * passes the states, in the order they were given, to KioskLoyaltyStep.resetPhoneState and returns
 * Unit. Every variant takes the same path in both the constructor and invoke, so the variant value
 * is only stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.compose.runtime.MutableState;

public final class BackToKeypadAction extends FunctionReferenceImpl implements Function0 {
    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public BackToKeypadAction(MutableState first, MutableState second, MutableState third, MutableState fourth, int variant) {
        // Arity 0 matches Function0. The owner, name and signature strings describe a
        // KioskLoyaltyStep member as function-reference metadata; they do not decide what invoke
        // calls.
        super(0, KioskLoyaltyStep.class, "backToKeypad", "KioskLoyaltyStep$backToKeypad(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.variant = variant;
        switch (variant) {
            case 1:
                this.firstState = first;
                this.secondState = second;
                this.thirdState = third;
                this.fourthState = fourth;
                break;
            case 2:
                this.firstState = first;
                this.secondState = second;
                this.thirdState = third;
                this.fourthState = fourth;
                break;
            case 3:
                this.firstState = first;
                this.secondState = second;
                this.thirdState = third;
                this.fourthState = fourth;
                break;
            default:
                this.firstState = first;
                this.secondState = second;
                this.thirdState = third;
                this.fourthState = fourth;
                break;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                KioskLoyaltyStep.resetPhoneState(this.firstState, this.secondState, this.thirdState, this.fourthState);
                return Unit.INSTANCE;
            case 1:
                KioskLoyaltyStep.resetPhoneState(this.firstState, this.secondState, this.thirdState, this.fourthState);
                return Unit.INSTANCE;
            case 2:
                KioskLoyaltyStep.resetPhoneState(this.firstState, this.secondState, this.thirdState, this.fourthState);
                return Unit.INSTANCE;
            default:
                KioskLoyaltyStep.resetPhoneState(this.firstState, this.secondState, this.thirdState, this.fourthState);
                return Unit.INSTANCE;
        }
    }
}
