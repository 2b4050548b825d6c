/*
 * Kind 14 of the R8-merged SuspendLambdaTask, moved here whole (see README "R8-merged bags") from its
 * create and invokeSuspend: androidx lifecycle's coroutine scope registering its observer once the
 * lifecycle is initialized, or cancelling the scope's job.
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

public final class LifecycleSuspendLambdaTask extends SuspendLambda implements Function2<Object, Object, Object> {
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

    public LifecycleSuspendLambdaTask(Object element, Object cache, Continuation rg, int i) {
        super(2, rg);
        kind = i;
        input = element;
        extra = cache;
    }

    /**
     * Leaves input null. create fills it with the scope for kinds 3, 4, 6, 10, 14, 16 and 18.
     */
    public LifecycleSuspendLambdaTask(Object cache, Continuation rg, int i) {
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
                return ((LifecycleSuspendLambdaTask) create(scope, rg)).invokeSuspend(unit);
            case 4:
                return ((LifecycleSuspendLambdaTask) create(scope, rg)).invokeSuspend(unit);
            default: {
                ((LifecycleSuspendLambdaTask) create(scope, rg)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        switch (kind) {
            case 14: {
                LifecycleSuspendLambdaTask task = new LifecycleSuspendLambdaTask((LifecycleBinding) this.extra, completion, 14);
                task.input = input;
                return task;
            }
        }
        throw new IllegalStateException("Unsupported kind " + kind);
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
                case 14: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.input;
                    LifecycleBinding binding = (LifecycleBinding) extra;
                    LifecycleHost lifecycle = binding.lifecycle;
                    // The enum comparison means any state at or past INITIALIZED registers the
                    // observer. Anything earlier cancels the scope's job.
                    if (((LifecycleTracker) lifecycle).state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.addObserver(binding);
                    } else {
                        Job job = (Job) scope.getCoroutineContext().get(JobKey.KEY);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return unit;
                }
            }
            throw new IllegalStateException("Unsupported kind " + kind);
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
