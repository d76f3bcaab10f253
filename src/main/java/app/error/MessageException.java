/*
 * Checked exception holding a non-null message that getMessage returns from its own field.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends Exception {

    public final String message;

    public MessageException(String message, int kind) {
        super(message);
        // A null message throws here, after the superclass constructor has already run.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
