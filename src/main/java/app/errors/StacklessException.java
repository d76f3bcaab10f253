package app.errors;

/**
 * Subclasses are cheap to throw repeatedly because stack capture is skipped.
 */
public abstract class StacklessException extends Exception {
  /**
   * This is true only when the surefire test class path property is set.
   */
  public static final boolean IS_TEST_RUN = System.getProperty("surefire.test.class.path") != null;
  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  // Stack traces are never captured for these exceptions.
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }
}
