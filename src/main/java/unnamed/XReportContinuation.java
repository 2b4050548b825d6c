/*
 * Continuation used while the driver's xReport call is suspended: on resume it stores the incoming
 * result, flags itself as resuming and calls xReport again with itself so the call can continue
 * from its saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class XReportContinuation extends ContinuationImpl {

    public int intResult;

    public final FiscalDriver driver;

    public Object result;

    public XReportContinuation(FiscalDriver driver, Continuation continuation) {
        super(continuation);
        this.driver = driver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed.
        this.intResult |= Integer.MIN_VALUE;
        return this.driver.xReport(this);
    }
}
