/*
 * Waits 800 ms, then animates the value linearly to 0 over 1300 ms, then calls onFinished. If the
 * coroutine is cancelled first, onFinished is not called.
 */
package app.batchresult.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

private suspend fun fadeOutAnimationCoroutine(animatable: Animatable<Float, AnimationVector1D>, onFinished: () -> Unit) {
    kotlinx.coroutines.delay(800)
    animatable.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 1300, easing = LinearEasing)
    )
    onFinished()
}
