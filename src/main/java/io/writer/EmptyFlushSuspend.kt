package io.writer

import http.response.HttpResponseBase

/**
 * An empty suspend method that accepts a response.
 */
class EmptyFlushSuspend : suspend (HttpResponseBase) -> Unit {
    /**
     * Ignores the response and returns Unit for any input.
     */
    override suspend fun invoke(response: HttpResponseBase) = Unit
}
