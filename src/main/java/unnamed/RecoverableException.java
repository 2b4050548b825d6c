/*
 * Checked exception that pairs a message with a flag marking whether the failure is recoverable.
 */
package unnamed;

public final class RecoverableException extends Exception {
  public final boolean recoverable;

  public RecoverableException(boolean recoverable, String message) {
    super(message);
    this.recoverable = recoverable;
  }
}
