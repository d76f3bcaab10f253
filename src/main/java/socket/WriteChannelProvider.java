/*
 * One-method interface: given a d0_2, it returns a w0_2 write channel.
 */
package socket;

import io.ktor.utils.io.d0_2;
import io.ktor.utils.io.w0_2;

public interface WriteChannelProvider {
    w0_2 openWriteChannel(d0_2 coroutineScope);
}
