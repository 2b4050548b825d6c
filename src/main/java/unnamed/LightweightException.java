package unnamed;

/**
 * An exception class with no stacktrace.
 */
public abstract class LightweightException extends Exception {

  public static final boolean IN_TEST_RUN = System.getProperty("surefire.test.class.path") != null;
  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  public LightweightException() {
  }

  public LightweightException(Throwable cause) {
    super(cause);
  }

  @Override
  public final synchronized Throwable fillInStackTrace() {
    // Returns this without capturing frames, so constructing these exceptions records no stack
    // trace.
    return this;
  }
}
