/*
 * Packs five small suspend lambdas into one class: stateIndex chooses the behaviour, and payload
 * and flag hold the captured values. invoke builds a fresh instance through create and runs its
 * invokeSuspend with Unit. create copies the captured values, and for states 0 and 1 only it
 * stores the invoke argument as flag or payload. No body suspends: each rethrows a failed result,
 * performs one effect and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class FlagEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance. 0 runs a callback, 1 tags a request builder, 2 moves a checkout stage, 3
     * enqueues work on an analytics object, and any other value scrolls a target.
     */
    public final int stateIndex;
    public boolean flag;
    public Object payload;

    /**
     * Fixes stateIndex at 3, the analytics branch, and captures the session and the flag.
     */
    public FlagEffectLambda(Continuation completion, KioskSession session, boolean flag) {
        super(2, completion);
        this.stateIndex = 3;
        this.payload = session;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int state = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        // The casts in each case only check the argument's type; for states 2 to 4, create ignores
        // the argument itself.
        switch(state) {
            case 0: {
                Boolean flagValue = (Boolean)value;
                // Unboxing makes a null argument fail here, before create runs.
                flagValue.booleanValue();
                ((FlagEffectLambda)create(flagValue, ((Continuation)completion))).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                RequestBuilder builder = (RequestBuilder)value;
                ((FlagEffectLambda)create(builder, ((Continuation)completion))).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope)value;
                ((FlagEffectLambda)create(scope, ((Continuation)completion))).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope)value;
                ((FlagEffectLambda)create(scope, ((Continuation)completion))).invokeSuspend(unit);
                break;
            }
            default: {
                CoroutineScope scope = (CoroutineScope)value;
                ((FlagEffectLambda)create(scope, ((Continuation)completion))).invokeSuspend(unit);
            }
        }
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch(this.stateIndex) {
            case 0: {
                // The callback carries over as payload, and the invoke argument becomes the new
                // flag.
                FlagEffectLambda next = new FlagEffectLambda(((CallbackHolder)this.payload), completion);
                next.flag = (Boolean)value;
                return next;
            }
            case 1: {
                FlagEffectLambda next = new FlagEffectLambda(this.flag, completion);
                next.payload = value;
                return next;
            }
            case 2: {
                boolean flagValue = this.flag;
                return new FlagEffectLambda(2, completion, (MutableBooleanState)this.payload, flagValue);
            }
            case 3: {
                return new FlagEffectLambda(completion, ((KioskSession)this.payload), this.flag);
            }
            default: {
                boolean flagValue = this.flag;
                // Any stateIndex outside 0 to 3 is rebuilt as 4, which still runs the scroll
                // branch.
                return new FlagEffectLambda(4, completion, ((ScrollTarget)this.payload), flagValue);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int state = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        switch(state) {
            case 0: {
                // throwOnFailure rethrows when the resume value is a failed Result, so no effect
                // runs after a failure.
                ResultKt.throwOnFailure(result);
                // The callback runs only when flag is false.
                if(!this.flag) {
                    ((CallbackHolder)this.payload).run();
                }
                return unit;
            }
            case 1: {
                RequestBuilder builder = (RequestBuilder)this.payload;
                ResultKt.throwOnFailure(result);
                // Stores a FlagAttribute built from flag under the RequestFlags.FLAG key.
                builder.attributes.put(RequestFlags.FLAG, new FlagAttribute(0, this.flag));
                return unit;
            }
            case 2: {
                MutableBooleanState mutableState = (MutableBooleanState)this.payload;
                ResultKt.throwOnFailure(result);
                // Only a true flag forces PAYMENT, and setValue is skipped when the state already
                // holds it.
                if(this.flag) {
                    CheckoutStage current = (CheckoutStage)mutableState.getValue();
                    CheckoutStage payment = CheckoutStage.PAYMENT;
                    if(current != payment) {
                        mutableState.setValue(payment);
                    }
                }
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                KioskSession session = (KioskSession)this.payload;
                boolean enabled = this.flag;
                KioskAnalytics analytics = session.eventLogger;
                analytics.getClass();
                // The flag and the analytics object go into a SwitchCallable with variant 3, which
                // is handed to enqueue.
                analytics.enqueue(new SwitchCallable(enabled, analytics, 3));
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                // Scrolls to the first item only when flag is true.
                if(this.flag) {
                    ((ScrollTargetState)(((ScrollTarget)this.payload))).scrollToItem(0);
                }
                return unit;
            }
        }
    }

    /**
     * General constructor that create uses for states 2 and 4.
     */
    public FlagEffectLambda(int stateIndex, Continuation completion, Object payload, boolean flag) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * State 0 constructor: flag stays false until create sets it from the invoke argument.
     */
    public FlagEffectLambda(CallbackHolder callback, Continuation completion) {
        super(2, completion);
        this.stateIndex = 0;
        this.payload = callback;
    }

    /**
     * State 1 constructor: payload stays null until create sets it from the invoke argument.
     */
    public FlagEffectLambda(boolean flag, Continuation completion) {
        super(2, completion);
        this.stateIndex = 1;
        this.flag = flag;
    }
}
