// Stand-in for internal classes of Google Play services' API client (play-services-base, not served
// here), with only the members that app.adapters.MultiTypeAdapter uses.
package com.google.android.gms.common.api.internal

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** The connection callbacks of a client. */
interface zabz {
    fun a(bundle: Bundle?)

    fun l(i: Int)

    fun q(result: ConnectionResult)
}

interface a_2Callbacks {
    fun onConnectionSuspended(i: Int)
}

/** A compound client: n guards l (the last result) and m (a suspension is pending); e gets suspensions. */
class a_2(@JvmField val e: a_2Callbacks) {
    @JvmField val n: Lock = ReentrantLock()
    @JvmField var l: ConnectionResult? = null
    @JvmField var m = false

    companion object {
        @JvmStatic
        fun i(client: a_2) {}

        @JvmStatic
        fun h(client: a_2, i: Int) {
            client.e.onConnectionSuspended(i)
        }
    }
}
