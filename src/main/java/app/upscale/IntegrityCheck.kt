/*
 * Fetches an integrity token and runs the caller's request with it. If a non-strict attempt fails
 * with NotAcceptableException, the request is repeated once with a strictly fetched token. Any
 * other token result becomes a CancellationSignal failure.
 */
package app.upscale

import app.auth.TokenProvider
import errors.CancellationSignal
import errors.NotAcceptableException as NotAcceptable
import tokens.TokenSuccess
import app.logging.AdDebug
import app.logging.AppLogger

internal suspend fun <T> integrityCheck(
    tokenSource: TokenProvider,
    strict: Boolean,
    action: suspend (String) -> Result<T>
): Result<T> {

    val tokenResult = tokenSource.fetchToken(strict)
    AppLogger.tag("IntegrityToken")

    return when (tokenResult) {

        is TokenSuccess -> {
            val token = tokenResult.token
            AdDebug.log()
            val result = action(token)
            // A rejected request is repeated with a strictly fetched token.
            if (!strict && result.exceptionOrNull() is NotAcceptable) {
                // The retry passes strict = true, so its own retry check is false and at most one
                // extra attempt occurs.
                integrityCheck(tokenSource, strict = true, action = action)
            } else result

        }

        else -> {
            AdDebug.logError()
            Result.failure(CancellationSignal())
        }
    }
}
