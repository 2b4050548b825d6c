/*
 * One task class serves four steps, chosen by stepIndex, that all act on the same wm8 view model.
 * b builds a new copy through r and runs its v with p59.a. v checks the result with da3.F and then
 * performs its step: step 0 sets B to false, step 1 calls f, step 2 passes the current B to d, and
 * any other index calls p.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ResetTask extends SuspendLambda implements Function1<Object, Object> {
    public final int stepIndex;
    public final wm8 viewModel;

    public ResetTask(final wm8 viewModel, final Continuation continuation, final int stepIndex) {
        super(1, continuation);
        this.stepIndex = stepIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        final Continuation continuation = (Continuation) o;
        switch (this.stepIndex) {
            case 0: {
                ((ResetTask) create(continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((ResetTask) create(continuation)).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ((ResetTask) create(continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((ResetTask) create(continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        switch (this.stepIndex) {
            case 0: {
                return new ResetTask(this.viewModel, continuation, 0);
            }
            case 1: {
                return new ResetTask(this.viewModel, continuation, 1);
            }
            case 2: {
                return new ResetTask(this.viewModel, continuation, 2);
            }
            default: {
                // Any index above 2 is copied as 3. For example, stepIndex 7 yields a copy with 3,
                // which v still handles through its default branch.
                return new ResetTask(this.viewModel, continuation, 3);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Unit unit = Unit.INSTANCE;
        final wm8 viewModel = this.viewModel;
        switch (this.stepIndex) {
            case 0: {
                da3.F(result);
                viewModel.B = false;
                return unit;
            }
            case 1: {
                da3.F(result);
                viewModel.f();
                return unit;
            }
            case 2: {
                da3.F(result);
                // Step 2 reads B at run time, so if step 0 runs first, d receives false.
                viewModel.d(viewModel.B);
                return unit;
            }
            default: {
                da3.F(result);
                viewModel.p();
                return unit;
            }
        }
    }
}
