// Stand-in for an internal class of Google Mobile Ads (play-services-ads, not served here): the flag
// store; a(flag) answers false for every flag.
package com.google.android.gms.ads.internal.client

class zzbaFlags {
    fun a(flag: Any?): Any = false
}

object zzba {
    @JvmStatic
    fun zzc(): zzbaFlags = zzbaFlags()
}
