/*
 * Checked exception for encoding failures, created empty, from a message, or wrapping an
 * UnsupportedEncodingException cause.
 */
package app.errors;

import java.io.UnsupportedEncodingException;

public final class EncodingException extends Exception {
  public EncodingException() {
    super();
  }

  public EncodingException(UnsupportedEncodingException cause) {
    super(cause);
  }

  public EncodingException(String message) {
    super(message);
  }
}
