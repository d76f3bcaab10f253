package com.applovin.mediation.adapters

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object a_2 {
    // results: ends a toString with an int field: appends the value and the closing text.
    @JvmStatic
    fun j(builder: StringBuilder, value: Int, end: String): String = builder.append(value).append(end).toString()
}
