/*
 * One-argument callback whose six untyped fields are cast according to kind. Kind 0 (Compose's
 * Box placement) stands in ComposeActionDispatcher3; kind 1 hands its fields to
 * CollectionArrays.launchUpdates. Any other kind reacts to a DeviceEvent by selecting a payment
 * method, running actions or updating state. Every branch returns p59.a.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActionDispatcher3 implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int kind;

    /**
     * Field types must match the kind passed here; a mismatch shows up only when b runs, as a
     * ClassCastException.
     */
    public ActionDispatcher3(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope)this.first;
                fl5 firstState = (fl5)this.second;
                fl5 secondState = (fl5)this.third;
                fl5 thirdState = (fl5)this.fourth;
                Function2 handler = (Function2)this.fifth;
                fl5 fourthState = (fl5)this.sixth;
                CollectionArrays.launchUpdates(coroutineScope, firstState, secondState, thirdState, handler, fourthState);
                return unit;
            }
            default: {
                Function0 firstAction = (Function0)this.first;
                OrderState order = (OrderState)this.second;
                Function1 selectMethod = (Function1)this.third;
                Function0 secondAction = (Function0)this.fourth;
                fl5 activeState = (fl5)this.fifth;
                fl5 statusState = (fl5)this.sixth;
                DeviceEvent event = (DeviceEvent)object;
                // Ordinal 0 selects CARD and 1 selects COUNTER. Ordinal 4 marks the state inactive
                // and then runs firstAction, and 5 runs secondAction. Ordinal 7 marks it active,
                // and 8 copies order.status into statusState. All other ordinals do nothing.
                int ordinal = event.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                if (ordinal != 7) {
                                    if (ordinal == 8) {
                                        statusState.setValue(order.status);
                                    }
                                } else {
                                    activeState.setValue(Boolean.TRUE);
                                }
                            } else {
                                secondAction.invoke();
                            }
                        } else {
                            // The state is cleared before firstAction runs, so the action already
                            // sees false.
                            activeState.setValue(Boolean.FALSE);
                            firstAction.invoke();
                        }
                    } else {
                        selectMethod.invoke(PaymentMethod.COUNTER);
                    }
                } else {
                    selectMethod.invoke(PaymentMethod.CARD);
                }
                return unit;
            }
        }
    }
}
