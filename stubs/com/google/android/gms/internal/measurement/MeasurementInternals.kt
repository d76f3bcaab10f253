// Stand-in for internal classes of Google Analytics for Firebase (com.google.android.gms:
// play-services-measurement, not served here), with only the members the program's holders use.
package com.google.android.gms.internal.measurement

/** A byte string: e() is its size and c(i) the byte at i (com.bumptech.glide.c_2.q escapes it). */
abstract class zzka {
    abstract fun e(): Int

    abstract fun c(i: Int): Byte
}

/** The measurement service's log writer: h(message, level, ...) (app.adapters.MultiTypeAdapter is one). */
interface zzr {
    fun h(s: String, i: Int, z1: Boolean, list: List<*>, z2: Boolean)
}
