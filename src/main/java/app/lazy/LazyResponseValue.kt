/*
 * Parses a cached response's headers on demand: kind 0 gives cache headers, others the
 * Content-Type or null.
 */
package app.lazy

import httpparse.parseCacheHeaders
import httpparse.parseContentType

class LazyResponseValue(
    val source: CachedResponse,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> parseCacheHeaders(source.headers)
        else -> source.headers.get("Content-Type")?.let { parseContentType(it) }
    }
}
