/*
 * A CancellationException whose int constructor picks the message: kind 1 gives "Closed selector",
 * and any other value gives "Closed channel.".
 */
package nio.selector;

import java.util.concurrent.CancellationException;

public final class ClosedChannelException extends CancellationException {

    public ClosedChannelException(final int kind) {
        super(kind != 1 ? "Closed channel." : "Closed selector");
    }

    public ClosedChannelException(String message) {
        super(message);
    }
}
