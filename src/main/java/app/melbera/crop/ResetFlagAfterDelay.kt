/*
 * After 500 ms clears the flag, then hands the URI to onCropped, so the callback already sees the
 * flag false.
 */
package app.melbera.crop

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetFlagAfterDelay(
    onCropped: (Uri) -> Unit,
    uri: Uri,
    state: MutableState<Boolean>,
) {
    delay(500)
    state.value = false
    onCropped(uri)
}
