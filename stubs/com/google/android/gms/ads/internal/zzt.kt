// Stand-in for internal classes of Google Mobile Ads (play-services-ads, not served here): the SDK's
// clock and utilities as app.adapters.MultiTypeAdapter reads them.
package com.google.android.gms.ads.internal

class zztClock {
    fun elapsedRealtime(): Long = android.os.SystemClock.elapsedRealtime()
}

class zztUtils {
    fun j(context: Any?): Boolean? = false
}

object zzt {
    @JvmStatic
    fun zzB(): zztClock = zztClock()

    @JvmStatic
    fun zzo(): zztUtils = zztUtils()
}
