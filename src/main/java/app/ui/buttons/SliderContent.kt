/*
 * Wraps two ways of showing a slider as composable function objects behind one interface. Content
 * passes its stored arguments and an update action to ReadyState.SliderWithCallback.
 * StatefulContent passes a state setter and a string key to ReadyState.SliderWithKey instead.
 * Because the interface has a single invoke, callers can hold either variant and call it inside
 * composition.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun interface SliderContent {
    @Composable
    operator fun invoke()

    class Content(
        private val modifier: Modifier,
        private val value: Float,
        private val valueRange: ClosedFloatingPointRange<Float>,
        private val onValueChange: (Float) -> Unit,
        private val enabled: Boolean,
        private val animated: Boolean,
        private val updateAction: () -> Unit
    ) : SliderContent {
        @Composable
        override fun invoke() {
            ReadyState.SliderWithCallback(
                modifier,
                value,
                valueRange,
                onValueChange,
                enabled,
                animated,
                updateAction
            )
        }
    }

    /**
     * The argument order differs from Content: here the state setter comes before the value range.
     */
    class StatefulContent(
        private val modifier: Modifier,
        private val value: Float,
        private val stateProvider: (Float) -> Unit,
        private val valueRange: ClosedFloatingPointRange<Float>,
        private val enabled: Boolean,
        private val animated: Boolean,
        private val contentKey: String
    ) : SliderContent {
        @Composable
        override fun invoke() {
            ReadyState.SliderWithKey(
                modifier,
                value,
                stateProvider,
                valueRange,
                enabled,
                animated,
                contentKey
            )
        }
    }
}
