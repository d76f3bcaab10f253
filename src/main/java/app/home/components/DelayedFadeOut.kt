/*
 * Waits 1.5 seconds, linearly animates the value to 0 over one second, then calls onDone once that
 * animation has returned.
 */
package app.home.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun DelayedFadeOut(animatable: Animatable<Float, AnimationVector1D>, onDone: () -> Unit) {
    delay(1500L)
    animatable.animateTo(0f, animationSpec = tween(durationMillis = 1000, easing = LinearEasing))
    onDone()
}
