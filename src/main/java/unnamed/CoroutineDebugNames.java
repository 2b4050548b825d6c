/*
 * Static setup sets the zero constant and resolves the class names used to label artificial
 * coroutine stack frames. A fixed Kotlin class name is used in place of any lookup that throws.
 */
package unnamed;

public abstract class CoroutineDebugNames {
    public static final int zero;

    // Resolves the class names used for artificial coroutine stack frames.
    static {
        zero = 0;
        Throwable exception = new Exception();
        String simpleName = AnimationUtil.class.getSimpleName();
        // Frame 0 of a freshly created exception is this initializer itself, so the built element
        // takes its file name and line from here.
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object baseContinuationName;
        try {
            baseContinuationName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable e) {
            // Wrapping the failure as ResultFailure lets Result.exceptionOrNull below detect it
            // and switch to the fixed fallback name.
            baseContinuationName = new ResultFailure(e);
        }
        // A successful lookup is a String and is used directly; only a wrapped failure takes the
        // literal.
        String baseContinuationClass = (String) (Result.exceptionOrNull(baseContinuationName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseContinuationName);
        Object recoveryName;
        try {
            recoveryName = CoroutineDebugNames.class.getCanonicalName();
        } catch (Throwable e) {
            recoveryName = new ResultFailure(e);
        }
        String recoveryClass = (String) (Result.exceptionOrNull(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }

}
