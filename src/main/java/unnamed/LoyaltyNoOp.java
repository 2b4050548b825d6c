package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The loyalty step's callbacks that do nothing: a dismiss, and a request's success when its state says it all. */
public final class LoyaltyNoOp implements Function0, Function1 {
    public static final LoyaltyNoOp INSTANCE = new LoyaltyNoOp();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object result) {
        return Unit.INSTANCE;
    }
}
