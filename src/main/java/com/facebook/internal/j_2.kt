package com.facebook.internal

import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityTokenRequest
import tokens.TokenFailure
import tokens.TokenResult
import tokens.TokenSuccess
import util.awaitResult

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object j_2 {
    /** Asks Play Integrity for a token and waits for it; a failed request gives TokenFailure. */
    @JvmStatic
    suspend fun c(client: IntegrityManager, request: IntegrityTokenRequest): TokenResult =
        try {
            TokenSuccess(client.requestIntegrityToken(request).awaitResult().token())
        } catch (e: Exception) {
            TokenFailure(e)
        }
}
