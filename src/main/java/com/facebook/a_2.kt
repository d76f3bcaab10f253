package com.facebook

import android.content.Context
import android.content.SharedPreferences

/**
 * The program's preferences holder that AppComponent builds as a_2(context, 1) for TokenProvider:
 * a holds the integrity token and the time it arrived.
 */
class a_2(context: Context, kind: Int) {
    @JvmField
    val a: SharedPreferences = context.getSharedPreferences("integrity_token_$kind", Context.MODE_PRIVATE)
}
