/*
 * Suspend lambda whose body reports a new SocketTimeoutException to the captured FailureHandler
 * and returns Unit. invoke takes the completion Continuation, makes a fresh instance through
 * create and runs its invokeSuspend directly. Kind 0 and kind 1 follow the same steps, and create
 * carries the kind and callback over to the copy.
 */
package unnamed;

import java.net.SocketTimeoutException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class TimeoutContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final int kind;
    public final FailureHandler callback;

    public TimeoutContinuation(FailureHandler callback, Continuation completion, int kind) {
        super(1, completion);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        // The argument must be a Continuation; any other type throws ClassCastException here.
        Continuation completion = (Continuation)argument;
        switch(this.kind) {
            case 0: {
                ((TimeoutContinuation)create(completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((TimeoutContinuation)create(completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation completion) {
        switch(this.kind) {
            case 0: {
                // Each run gets a new instance, while all copies share the same callback object.
                return new TimeoutContinuation(this.callback, completion, 0);
            }
            default: {
                return new TimeoutContinuation(this.callback, completion, 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0: {
                yl4.R(result);
                // A new exception is built on each run, so no exception instance is shared between
                // failures.
                this.callback.fail(new SocketTimeoutException());
                return unit;
            }
            default: {
                yl4.R(result);
                this.callback.fail(new SocketTimeoutException());
                return unit;
            }
        }
    }
}
