/*
 * Waits half a second, passes the bitmap on as MaskingDone, then clears the loading flag.
 */
package app.melbera.masking

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedBitmapCallbackCoroutine(
    onBitmap: (MaskingDone) -> Unit, bitmap: Bitmap,
    loadingState: MutableState<Boolean>
) {
    delay(500)
    onBitmap(MaskingDone(bitmap))
    loadingState.value = false
}
