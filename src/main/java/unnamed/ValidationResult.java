/*
 * Holds an optional failure. The shared false and true instances are built only when
 * ResultFuture.captureCauses is off; otherwise both stay null.
 */
package unnamed;

public final class ValidationResult {
    public static ValidationResult falseResult;
    public static ValidationResult trueResult;
    public final Throwable failure;

    static {
        if (ResultFuture.captureCauses) {
            falseResult = null;
            trueResult = null;
        } else {
            falseResult = new ValidationResult(null, false);
            trueResult = new ValidationResult(null, true);
        }
    }

    public ValidationResult(Throwable cause, boolean flag) {
        this.failure = cause;
    }
}
