/*
 * Runs each value through KioskUtilsKt.checkResult, then returns the value unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ValidatingCodec extends ContinuationStep {
    public ValidatingCodec(Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object encode(Object obj) {
        KioskUtilsKt.checkResult(obj);
        return obj;
    }
}
