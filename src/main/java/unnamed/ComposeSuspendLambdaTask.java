/*
 * Kind 15 of the R8-merged SuspendLambdaTask, moved here whole (see README "R8-merged bags") from its
 * create and invokeSuspend: Compose's anchored settle reporting the current value while not settled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class ComposeSuspendLambdaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kinds 0 to 18 have their own branches. create rebuilds any other value as 19, and
     * invokeSuspend sends it to the USB write branch.
     */
    public final int kind;
    /**
     * Not final because create assigns it after construction for kinds that take the coroutine
     * scope as input.
     */
    public Object input;
    public final Object extra;

    public ComposeSuspendLambdaTask(Object element, Object cache, Continuation rg, int i) {
        super(2, rg);
        kind = i;
        input = element;
        extra = cache;
    }

    /**
     * Leaves input null. create fills it with the scope for kinds 3, 4, 6, 10, 14, 16 and 18.
     */
    public ComposeSuspendLambdaTask(Object cache, Continuation rg, int i) {
        super(2, rg);
        kind = i;
        extra = cache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation rg = (Continuation) obj2;
        // Only kinds 3 and 4 return invokeSuspend's value: the claim flag or the runner's result.
        // All other kinds discard it and return Unit.
        switch (kind) {
            case 3:
                return ((ComposeSuspendLambdaTask) create(scope, rg)).invokeSuspend(unit);
            case 4:
                return ((ComposeSuspendLambdaTask) create(scope, rg)).invokeSuspend(unit);
            default: {
                ((ComposeSuspendLambdaTask) create(scope, rg)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        switch (kind) {
            case 15:
                return new ComposeSuspendLambdaTask((SettleController) this.input, (Function1) this.extra, completion, 15);
        }
        throw new IllegalStateException("unexpected kind " + kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.kind;
            Priority priority = Priority.Utility;
            boolean claimed = true;
            Object obj = null;
            Unit unit = Unit.INSTANCE;
            Object extra = this.extra;
            switch (kind) {
                case 15: {
                    ResultKt.throwOnFailure(result);
                    SettleController controller = (SettleController) this.input;
                    // The current value is forwarded to the listener only while the status is not
                    // Settled.
                    if ((SettleStatus) ((ValueState) controller.state.status).getValue() != SettleStatus.Settled) {
                        ((Function1) extra).invoke(controller.currentValue());
                    }
                    return unit;
                }
            }
            throw new IllegalStateException("unexpected kind " + kind);
        } catch (Throwable thrown) {
            // Covers every branch, so IllegalArgumentException, StopSignal and
            // CancellationException all leave as the same object.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
