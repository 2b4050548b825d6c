/*
 * Checked exception with a message; the failure argument goes only to FailureChecks.check and is
 * never stored.
 */
package unnamed;

public final class FailureException extends java.lang.Exception {

    public FailureException(java.lang.String message,
                            ImmutableEmpty failure) {
        super(message);
        FailureChecks.check(failure);
    }
}
