package io.writer

import http.response.HttpResponseBase
import io.ktor.utils.io.ByteReadChannel

internal suspend inline fun flushLoop(block: ContentUpdater, session: HttpResponseBase) {
    try {
        block.responseHandler(session)
    } catch (cause: Throwable) {
        // Handler failures are ignored; the content is still drained below
    }

    // Throws ClassCastException if the content is not a ByteReadChannel.
    val output = session.content() as ByteReadChannel
    if (output.isClosedForWrite) {
        return
    }

    // Reads and drops any bytes left, until the channel ends.
    output.discard(Long.MAX_VALUE)
}
