package com.applovin.mediation.adapters

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object a_2 {
    // results: ends a toString with an int field: appends the value and the closing text.
    @JvmStatic
    fun j(builder: StringBuilder, value: Int, end: String): String = builder.append(value).append(end).toString()

    // analytics/UnknownEnumTagException: starts a message with a text, an int field and a text.
    @JvmStatic
    fun m(start: String, value: Int, end: String): StringBuilder = StringBuilder(start).append(value).append(end)

    // --- r1: the remembered dismiss action of a dialog (com.bumptech.glide.d_2.c / f keep it in the
    // composer's slot; kind 2 calls onDismiss) ---
    @JvmStatic
    fun g(onDismiss: () -> Unit, kind: Int, composer: androidx.compose.runtime.Composer): () -> Unit {
        val action: () -> Unit = { onDismiss() }
        composer.updateRememberedValue(action)
        return action
    }
}
