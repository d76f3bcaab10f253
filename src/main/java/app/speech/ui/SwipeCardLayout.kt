/*
 * Draws a circular microphone card inside a constraint layout that grows as it is dragged
 * leftward, and reports presses, drags and swipes through callbacks. The drag distance is kept in
 * mutableState and the press start x in mutableState2, both owned by the caller. The score
 * animation turns that distance into the card size, and a separate float state drives a short
 * sideways shake of a dot in a companion card that is shown while isVisible. Touches pass through
 * while isModeSelected, and onPositioned runs only when the declared constraints change between
 * compositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.speech.ui

import android.content.Context
import android.view.MotionEvent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.appColors
import kotlin.math.abs

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ConstraintLayoutScope.SwipeCardLayout(onPositioned: () -> Unit, isVisible: Boolean, maxWidth: Float, isModeSelected: Boolean, isListening: Boolean, onMicCenterPress: () -> Unit, onMicCenterRelease: () -> Unit, requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent, onSwipe: () -> Unit, mutableState: MutableFloatState, mutableState2: MutableFloatState, onModeCardTap: () -> Unit, onMicCenterLongPress: () -> Unit) {
    // Captures the scope's helper hash before reset clears it, so the check at the end can tell
    // whether this pass declared different constraints; the file-level suppression is what allows
    // reaching these scope members.
    val previousHelpersHashCode = helpersHashCode
    reset()
    val vRefs = createRefs()
    val vRef = vRefs.component1()
    val rightRef = vRefs.component2()
    val context: Context = LocalContext.current
    // Targets 0 while isVisible and the negated drag distance otherwise, using a 300 ms linear
    // tween when isVisible and a spring otherwise.
    val score by animateFloatAsState(
        if (isVisible) 0.0f else -mutableState.floatValue,
        if (isVisible) tween(300, 0, LinearEasing) else spring()
    )
    val mutableFloatState = remember { mutableFloatStateOf(0.0f) }
    val shouldShake = mutableState.floatValue == 0.0f && isVisible && score < 20.0f
    val score2 by animateFloatAsState(mutableFloatState.floatValue, tween(40, 0, LinearEasing))
    // the shake offset swings 8 -> -8 -> 0 and then rests
    if (score2 == 8.0f) {
        mutableFloatState.floatValue = -8.0f
    } else if (score2 == -8.0f) {
        mutableFloatState.floatValue = 0.0f
    }
    // LaunchedEffect(Unit) runs once each time shouldShake becomes true and enters composition,
    // setting the first swing target of 8.
    if (shouldShake) {
        LaunchedEffect(Unit) {
            mutableFloatState.floatValue = 8.0f
        }
    }
    // The diameter is twice the animated distance in pixels, converted to dp, capped at maxWidth
    // dp, plus 90 dp; for example, a score of -50 at density 2 gives 100 px, which is 50 dp, so
    // the card is 140 dp.
    val micCardModifier = Modifier
        .constrainAs(rightRef) { centerTo(parent) }
        .size(with(LocalDensity.current) { abs(score * 2.0f).toDp() }.coerceAtMost(maxWidth.dp) + 90.dp)
        .clip(CircleShape)
        .clickable {
            // Taps switch between release and press depending on isListening, and do nothing while
            // isModeSelected.
            if (!isModeSelected) {
                if (isListening) onMicCenterRelease() else onMicCenterPress()
            }
        }
        .pointerInteropFilter(requestDisallowInterceptTouchEvent) { motionEvent ->
            if (isModeSelected) {
                // Returning false leaves the event unconsumed; every handled action below returns
                // true.
                false
            } else {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mutableState2.floatValue = motionEvent.rawX
                        if (!isVisible) onMicCenterLongPress()
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (!isVisible) {
                            // Leftward movement counts as positive. With maxWidth 100, a start x
                            // of 500 and a current x of 250 give 250, which is clamped to 200;
                            // that reaches the bound and calls onSwipe, and each further move at
                            // the bound calls it again.
                            val drag = (mutableState2.floatValue - motionEvent.rawX).coerceIn(0.0f, maxWidth * 2.0f)
                            mutableState.floatValue = drag
                            if (drag >= maxWidth * 2.0f) onSwipe()
                        }
                        true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Releasing or cancelling always clears the drag distance, so the score
                        // animation's target returns to 0.
                        mutableState.floatValue = 0.0f
                        onModeCardTap()
                        true
                    }
                    else -> false
                }
            }
        }
    val containerColor = if (isModeSelected) {
        MaterialTheme.appColors.inactive.copy(alpha = 0.38f)
    } else if (isVisible) {
        MaterialTheme.appColors.recording
    } else if (isListening) {
        val accent = MaterialTheme.appColors.accent
        // fades out the further the card is dragged, never below 0.12
        val fadeAlpha = (1 - abs(mutableState.floatValue / 2.0f) / maxWidth).coerceIn(0.12f, 1.0f)
        // For example, a drag of 100 with maxWidth 100 gives 1 - 50/100 = 0.5, and a drag of 200
        // gives 0, which is raised to 0.12.
        accent.copy(alpha = fadeAlpha)
    } else {
        Color.Transparent
    }
    Card(
        modifier = micCardModifier,
        shape = CircleShape,
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (!isModeSelected && (isVisible || isListening)) {
                Box(Modifier.size(if (isVisible) 20.dp else 28.dp).clip(CircleShape).background(Color.White))
            }
        }
    }
    if (isVisible && !isModeSelected) {
        // The companion card's top and end are linked to the mic card's top and start, so it stays
        // at the mic card's upper left as that card grows; its dot shifts by score2 dp to show the
        // shake.
        Card(
            modifier = Modifier
                .constrainAs(vRef) {
                    top.linkTo(rightRef.top)
                    end.linkTo(rightRef.start)
                }
                .size(45.dp),
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.appColors.accent)
        ) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Box(Modifier.offset(x = score2.dp).size(12.dp).clip(CircleShape).background(Color.White))
            }
        }
    }
    if (helpersHashCode != previousHelpersHashCode) {
        onPositioned()
    }
}
