/*
 * Wraps a Throwable so a failure can be passed as a value.
 */
package unnamed;

public final class FailureResult {
	public final Throwable cause;

	public FailureResult(final Throwable cause) {
		this.cause = cause;
	}
}
