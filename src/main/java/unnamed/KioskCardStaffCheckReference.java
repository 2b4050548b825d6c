/*
 * Wraps a call to CollectionArrays.e as a zero-argument function object. It captures a coroutine
 * scope, four mutable states and a two-argument callback at construction, and passes them in the
 * same order on every c() call, returning p59.a. The super call records arity 0 together with the
 * check function's name and signature.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class KioskCardStaffCheckReference extends yo2 implements Function0 {
    public final CoroutineScope scope;
    public final fl5 cardState;
    public final fl5 pendingState;
    public final fl5 errorState;
    public final Function2 onCheck;
    public final fl5 staffState;

    public KioskCardStaffCheckReference(CoroutineScope scope, fl5 cardState, fl5 pendingState, fl5 errorState, Function2 onCheck, fl5 staffState) {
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
        CollectionArrays.e(this.scope, this.cardState, this.pendingState, this.errorState, this.onCheck, this.staffState);
        return Unit.INSTANCE;
    }
}
