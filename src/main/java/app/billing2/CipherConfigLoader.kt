package app.billing2

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import viewstate.ViewState

/**
 * Loads the remote config at start. configState is LoadingState until a fetch succeeds (IdleState)
 * or every try has failed (ErrorState with the last failure); the splash waits on it.
 */
class CipherConfigLoader(private val context: Context) {
    @JvmField
    val configState = MutableStateFlow<ViewState>(LoadingState.instance)

    /** Fetches and activates the remote config; returns its result or throws its failure. */
    suspend fun fetchConfig(): Boolean {
        FirebaseApp.initializeApp(context)
        return suspendCancellableCoroutine { continuation ->
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) continuation.resume(task.result) else continuation.resumeWithException(task.exception!!)
            }
        }
    }

    /** Tries fetchConfig up to [attempts] times, one after the other. */
    suspend fun loadWithRetry(attempts: Int) {
        configState.value = LoadingState.instance
        var failure: Exception = IllegalStateException("No attempt was made")
        for (index in 0 until attempts) {
            try {
                fetchConfig()
                configState.value = IdleState.instance
                return
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failure = e
            }
        }
        configState.value = ErrorState(failure)
    }
}
