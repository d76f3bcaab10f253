/*
 * One-method interface: given a d0_2, it returns a y0_2 read channel.
 */
package socket;

import io.ktor.utils.io.d0_2;
import io.ktor.utils.io.y0_2;

public interface ReadChannelProvider {
    y0_2 openReadChannel(d0_2 coroutineScope);
}
