package callback

import com.google.android.gms.ads.AdError

/** Told once when a mediation SDK's start-up ends (mediation.InitializerState keeps the waiting ones). */
interface InitCallback {
    fun onInitialized()

    fun onInitFailed(error: AdError)
}
