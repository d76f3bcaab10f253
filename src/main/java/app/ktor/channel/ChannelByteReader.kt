package app.ktor.channel

import io.ktor.utils.io.k0_2
import io.ktor.utils.io.m0_2

/**
 * Hands the channel of this [m0_2] together with [dst] to [copyChannel].
 */
suspend fun m0_2.ChannelByteReader(dst: k0_2) {
    // The copy runs in the caller's coroutine, not a new one, and finishes before this function
    // returns.
    copyChannel(c, dst)
}
