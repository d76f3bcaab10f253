package com.bumptech.glide

import io.ktor.http.HeadersBuilder

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object e_2 {
    // --- gen: headers of the generation requests (app/edit/api) ---

    /** The integrity token that the generation server checks. */
    @JvmStatic
    fun m0(headers: HeadersBuilder, token: String) {
        headers.append("X-Integrity-Token", token)
    }

    /** Whether the user is paid, as the literal text "True" or "False". */
    @JvmStatic
    fun X(headers: HeadersBuilder, premium: Boolean) {
        headers.append("Premium", if (premium) "True" else "False")
    }
}
