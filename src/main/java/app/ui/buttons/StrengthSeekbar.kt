/*
 * Two public slider composables share the private SeekbarWithLabel. Each keeps its own remembered
 * float, seeded from strength and reset whenever strength changes. Dragging updates only that
 * local float, and the caller's onValueChange runs once per drag, from onValueChangeFinished, with
 * the final value. CfgStrengthSeekbar defaults to 0..1, shows no label and fades its colours by
 * active. ImageStrengthSeekbar defaults to 0..100, shows a resource label and fades by enabled.
 */
package app.ui.buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.mirator.aiart.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/**
 * The default colours drop to alpha 0.38 when active is false. Colours passed in explicitly are
 * used as given. If the caller sends back the same strength after a drag, the LaunchedEffect key
 * does not change, so the slider stays where it was dragged.
 */
@Composable
fun CfgStrengthSeekbar(
    modifier: Modifier = Modifier,
    strength: Float,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onValueChange: (Float) -> Unit = {},
    enabled: Boolean = true,
    active: Boolean =  true,
    onValueChangeFinished: () -> Unit = {},
    trackColor: Color = ThemeColors.colors(MaterialTheme).trackActive.copy(alpha = if(active) 1f else 0.38f),
    inactiveTrackColor: Color = ThemeColors.colors(MaterialTheme).trackInactive.copy(alpha = if(active) 1f else 0.38f),
    thumbColor: Color = ThemeColors.colors(MaterialTheme).trackInactive.copy(alpha = if(active) 1f else 0.38f),
    labelColor: Color = ThemeColors.colors(MaterialTheme).sliderLabel.copy(alpha = if(active) 1f else 0.38f)
){
    // Without a key, remember reads strength only on first composition. Later changes arrive
    // through the LaunchedEffect, which runs after composition.
    val value = remember { mutableFloatStateOf(strength) }
    // Keeps the local slider value in sync with the incoming strength.
    LaunchedEffect(strength) { value.floatValue = strength }
    // Dragging moves only the local value (and only while active); the caller hears the value
    // once the drag ends, then onValueChangeFinished.
    SeekbarWithLabel(
        modifier = modifier,
        value = value.floatValue,
        valueRange = valueRange,
        enabled = enabled && active,
        label = null,
        onValueChange = { if (active) value.floatValue = it },
        onValueChangeFinished = {
            onValueChange(value.floatValue)
            onValueChangeFinished()
        },
        trackColor = trackColor,
        inactiveTrackColor = inactiveTrackColor,
        thumbColor = thumbColor,
        labelColor = labelColor,
    )
}
/**
 * Its colour defaults fade with enabled, not with active. With the default 0..100 range, a value
 * of 42.6 is shown as "43".
 */
@Composable
fun ImageStrengthSeekbar(
    modifier: Modifier = Modifier,
    strength: Float,
    onValueChange: (Float) -> Unit = {},
    valueRange: ClosedFloatingPointRange<Float> = 0f..100f,
    enabled: Boolean = true,
    active: Boolean =  true,
    label: String = stringResource(R.string.slider_squeeze_effect_label),
    trackColor: Color = ThemeColors.colors(MaterialTheme).trackActive.copy(alpha = if(enabled) 1f else 0.38f),
    inactiveTrackColor: Color = ThemeColors.colors(MaterialTheme).trackInactive.copy(alpha = if(enabled) 1f else 0.38f),
    thumbColor: Color = ThemeColors.colors(MaterialTheme).trackInactive.copy(alpha = if(enabled) 1f else 0.38f),
    labelColor: Color = ThemeColors.colors(MaterialTheme).sliderLabel.copy(alpha = if(enabled) 1f else 0.38f)
){
    // The initial value is read once here, and the LaunchedEffect below follows later changes of
    // strength.
    val value = remember { mutableFloatStateOf(strength) }
    // Keeps the local slider value in sync with the incoming strength.
    LaunchedEffect(strength) { value.floatValue = strength }
    // The caller hears the value once the drag ends.
    SeekbarWithLabel(
        modifier = modifier,
        value = value.floatValue,
        valueRange = valueRange,
        enabled = enabled,
        label = label,
        onValueChange = { value.floatValue = it },
        onValueChangeFinished = { onValueChange(value.floatValue) },
        trackColor = trackColor,
        inactiveTrackColor = inactiveTrackColor,
        thumbColor = thumbColor,
        labelColor = labelColor,
    )
}

/** A slider with the label (when given) and the current value, rounded, above it. */
@Composable
private fun SeekbarWithLabel(
    modifier: Modifier,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    enabled: Boolean,
    label: String?,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    trackColor: Color,
    inactiveTrackColor: Color,
    thumbColor: Color,
    labelColor: Color,
) {
    // The caller's modifier is applied first, and the column then always takes the full width.
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // A null label becomes an empty Text. That Text still occupies the left slot, so
            // SpaceBetween keeps the value at the right edge.
            Text(label.orEmpty(), color = labelColor, fontSize = 12.sp)
            // A 0..1 range shows two decimals, wider ranges whole numbers.
            val shown = if (valueRange.endInclusive <= 1f) "%.2f".format(value) else value.roundToInt().toString()
            Text(shown, color = labelColor, fontSize = 12.sp)
        }
        // The disabled colours repeat the enabled ones, so a disabled slider looks faded only when
        // its colours already carry the 0.38 alpha. The slider itself is 24 dp high.
        Slider(
            value = value,
            onValueChange = onValueChange,
            onValueChangeFinished = onValueChangeFinished,
            valueRange = valueRange,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth().height(24.dp),
            colors = SliderDefaults.colors(
                thumbColor = thumbColor,
                activeTrackColor = trackColor,
                inactiveTrackColor = inactiveTrackColor,
                disabledThumbColor = thumbColor,
                disabledActiveTrackColor = trackColor,
                disabledInactiveTrackColor = inactiveTrackColor,
            ),
        )
    }
}
