/*
 * Wraps a call to KioskCardStaffScreenKt.check (the card operations screen's check) as a
 * zero-argument function object. It captures a coroutine scope, four mutable states and a
 * two-argument callback at construction, and passes them in the same order on every call,
 * returning Unit. The super call records arity 0 together with the check function's name and
 * signature.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

public final class KioskCardStaffCheckReference extends FunctionReferenceImpl implements Function0 {
    public final CoroutineScope scope;
    public final MutableState cardState;
    public final MutableState pendingState;
    public final MutableState errorState;
    public final Function2 onCheck;
    public final MutableState staffState;

    public KioskCardStaffCheckReference(CoroutineScope scope, MutableState cardState, MutableState pendingState, MutableState errorState, Function2 onCheck, MutableState staffState) {
        super(0, KioskCardStaffScreenKt.class, "check", "KioskCardStaffScreen$check(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/MutableState;)V", 0);
        this.scope = scope;
        this.cardState = cardState;
        this.pendingState = pendingState;
        this.errorState = errorState;
        this.onCheck = onCheck;
        this.staffState = staffState;
    }

    @Override
    public final Object invoke() {
        KioskCardStaffScreenKt.check(this.scope, this.cardState, this.pendingState, this.errorState, this.onCheck, this.staffState);
        return Unit.INSTANCE;
    }
}
