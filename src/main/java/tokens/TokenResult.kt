package tokens

/**
 * The outcome of asking Play Integrity for a token (TokenProvider.fetchToken).
 */
sealed interface TokenResult

data class TokenSuccess(val token: String) : TokenResult

data class TokenFailure(val error: Exception) : TokenResult

/** A token kept in the preferences with the time it arrived. */
data class CachedToken(val token: String, val timestamp: Long)
