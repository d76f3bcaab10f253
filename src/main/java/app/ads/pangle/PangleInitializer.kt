/*
 * Makes many callers share one Pangle SDK start-up. initialize either rejects an empty app ID,
 * queues the listener while an attempt runs, answers at once once done, or starts an attempt with
 * this object as the SDK callback. success or fail then updates both flags and answers every
 * queued listener once.
 */
package app.ads.pangle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.google.ads.mediation.pangle.PangleMediationAdapter
import kotlin.jvm.internal.p_2

class PangleInitializer : PAGSdk.PAGInitCallback {
    private val lock: InitLock = InitLock()
    private val pendingCallbacks: MutableList<PangleInitListener> = ArrayList()

    private var initializing = false
    private var initialized = false

    fun initialize(context: Context, appId: String, listener: PangleInitListener) {
        // An empty app ID fails only this listener and leaves the flags and the queue untouched.
        if (TextUtils.isEmpty(appId)) {
            val error = p_2.A(101, "Failed to initialize Pangle SDK. Missing or invalid App ID.")
            Log.w(PangleMediationAdapter.TAG, error.toString())
            listener.onFailure(error)
            return
        }

        // While an attempt is running, the listener waits in the queue until success or fail
        // answers it.
        if (initializing) {
            pendingCallbacks.add(listener)
            return
        }

        if (initialized) {
            listener.onSuccess()
            return
        }

        // The flag is set before PAGSdk.init, so calls arriving meanwhile are queued rather than
        // starting a second init.
        initializing = true
        pendingCallbacks.add(listener)

        // The child-directed, GDPR and do-not-sell values are read once, when this attempt is
        // built.
        val init = PAGConfig.Builder()
            .appId(appId)
            .setChildDirected(PangleSdkHelper.childDirected)
            .setGDPRConsent(PangleMediationAdapter.getGDPRConsent())
            .setDoNotSell(PangleMediationAdapter.getDoNotSell())
            .build()

        PAGSdk.init(context, init, this)
    }

    override fun fail(code: Int, msg: String) {
        initializing = false
        // Both flags go false, so the next initialize call starts a fresh attempt.
        initialized = false
        val error = p_2.D(code, msg)

        for (item in pendingCallbacks) {
            item.onFailure(error)
        }

        // Clearing after the loop means each queued listener hears exactly one result.
        pendingCallbacks.clear()
    }

    override fun success() {
        initializing = false
        initialized = true
        for (item in pendingCallbacks) {
            item.onSuccess()
        }
        pendingCallbacks.clear()
    }

    companion object {
        /**
         * The getter creates the object on first read, so the !! in getInstance does not throw.
         */
        private var instance: PangleInitializer? = null
            get() {
                if (field == null) {
                    field = PangleInitializer()
                }
                return field
            }

        fun getInstance(): PangleInitializer = instance!!
    }
}
