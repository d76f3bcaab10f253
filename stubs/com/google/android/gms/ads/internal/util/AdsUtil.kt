// Stand-in for internal classes of Google Mobile Ads (play-services-ads, not served here): error
// wrapping (zzaz) and the log (zze), as app.adapters.MultiTypeAdapter calls them.
package com.google.android.gms.ads.internal.util

object zzaz {
    @JvmStatic
    fun zzb(e: Throwable): Any? = e
}

object zze {
    @JvmStatic
    fun zzb(s: String, e: Throwable?) {}

    @JvmStatic
    fun zza(s: String) {}
}
