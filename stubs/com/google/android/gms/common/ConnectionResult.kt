// Stand-in for Google Play services' connection result (com.google.android.gms:play-services-base, not
// served here), as app.adapters.MultiTypeAdapter reads it.
package com.google.android.gms.common

class ConnectionResult(@JvmField val statusCode: Int) {
    companion object {
        @JvmField val RESULT_SUCCESS = ConnectionResult(0)
    }
}
