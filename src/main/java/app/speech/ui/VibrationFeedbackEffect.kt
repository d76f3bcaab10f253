package app.speech.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.MutableFloatState

/**
 * Sets [swipeOffset] to 8 and, when the device has a vibrator, vibrates it:
 * with a one-shot [VibrationEffect] from API 26, for 500 ms below API 26.
 */
internal fun VibrationFeedbackEffect(
    context: Context,
    swipeOffset: MutableFloatState,
) {
    // Set before the vibrator check, so the offset changes even on devices without a vibrator.
    swipeOffset.floatValue = 8f
    val vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE)
            as Vibrator
    if (vibrator.hasVibrator()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE),
            )
        } else {
            // vibrate(long) is deprecated from API 26 but only runs below it, so the suppression
            // stays scoped here.
            @Suppress("DEPRECATION")
            vibrator.vibrate(500L)
        }
    }
}
