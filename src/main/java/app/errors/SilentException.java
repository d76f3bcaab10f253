/*
 * Shared stackless exception whose static block sets the empty stack-trace array on INSTANCE once,
 * when the class loads.
 */
package app.errors;

public final class SilentException extends StacklessException {
  public static final SilentException INSTANCE = new SilentException();

  static {
    SilentException exception = INSTANCE;
    StackTraceElement[] stackTrace = StacklessException.EMPTY_STACK_TRACE;
    exception.setStackTrace(stackTrace);
  }
}
