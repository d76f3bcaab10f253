/*
 * Exception whose message text is chosen by the constructor overload and, in several overloads, by
 * a kind argument.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public class TransportException extends Exception {

    public TransportException() {
        super("Connect timed out or retry attempts exceeded");
    }

    public TransportException(int kind) {
        super("Flags were accessed before initialized.");
    }

    public TransportException(int value, int kind) {
        // Kind 2 builds the storage version text, and any other kind builds the retry-limit text.
        // For example, value 3 with kind 0 gives "The retrial limit of 3 has been exceeded!".
        super(kind != 2 ? "The retrial limit of " + value + " has been exceeded!" : "Unsupported session local storage version '" + value + "'.");
    }

    public TransportException(String str) {
        super(str, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }

    public TransportException(IllegalAccessException error, int kind) {
        // Only kind 12 uses the fixed accessibility text. Other kinds use the error's toString, or
        // a null message when error is null. The error is kept as the cause either way.
        super(kind != 12 ? (error == null ? null : error.toString()) : "Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible", error);
    }

    public TransportException(String name, int needed, int available) {
        // Delegates with kind 9, so the composed text is used unchanged.
        this("Not enough free space to write " + name + " of " + needed + " bytes, available " + available + " bytes.", 9);
    }

    public TransportException(Throwable throwable) {
        super("Illegal input", throwable);
    }

    public TransportException(String message, int kind) {
        // Kind 6 prefixes "Bad Content-Type format: ", and other kinds keep the message as given.
        super(kind != 6 ? message : "Bad Content-Type format: ".concat(message));
        Intrinsics.checkNotNullParameter(message, kind != 6 ? "message" : "value");
    }
}
