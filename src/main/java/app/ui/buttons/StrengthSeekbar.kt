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
import ui.slider.SliderWithLabel

/**
 * Slider on a 0..1 range by default. When active is false, the default colours drop to 0.38 alpha;
 * enabled does not affect them.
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
    // Starts from the first strength only. The LaunchedEffect below copies in later values.
    val value = remember { mutableFloatStateOf(strength) }
    // Keeps the local slider value in sync with the incoming strength.
    LaunchedEffect(strength) { value.floatValue = strength }
    // Rebuilt whenever active, the state holder or the finish callback changes, so the handler
    // never keeps an outdated one.
    val handleValueChange = remember(active, value, onValueChangeFinished) {
        CfgSeekbarEvent(active, value, onValueChangeFinished)
    }
    // A new wrapper is made only when onValueChangeFinished changes identity.
    val finishedCallback = remember(onValueChangeFinished) {
        { onValueChangeFinished() }
    }
    // The last argument is 0 here and 1 in ImageStrengthSeekbar.
    val handleValueChangeFinished = remember(onValueChange, value) {
        WatchableValueOnChange(onValueChange, value, 0)
    }
    SliderWithLabel.Content(
        trackColor = trackColor,
        labelColor = labelColor,
        active = active,
        value = value.floatValue,
        modifier = modifier,
        onValueChange = handleValueChange,
        enabled = enabled,
        interactive = active,
        onValueChangeFinished = finishedCallback,
        valueRange = valueRange,
        inactiveTrackColor = inactiveTrackColor,
        thumbColor = thumbColor,
        thumbHeight = 10.dp,
        thumbWidth = 10.dp,
        onSegmentSelected = handleValueChangeFinished,
    )
}
/**
 * Slider on a 0..100 range by default. Unlike CfgStrengthSeekbar, the default colours dim to 0.38
 * alpha based on enabled, not active.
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
    val value = remember { mutableFloatStateOf(strength) }
    // Keeps the local slider value in sync with the incoming strength.
    LaunchedEffect(strength) { value.floatValue = strength }
    // Rebuilt only when the state holder changes.
    val handleValueChange = remember(value) {
        VariableValue(value, 0)
    }
    val handleValueChangeFinished = remember(onValueChange, value) {
        WatchableValueOnChange(onValueChange, value, 1)
    }
    SliderWithLabel.Content(
        trackColor = trackColor,
        labelColor = labelColor,
        active = active,
        value = value.floatValue,
        modifier = modifier,
        onValueChange = handleValueChange,
        valueRange = valueRange,
        inactiveTrackColor = inactiveTrackColor,
        thumbColor = thumbColor,
        thumbHeight = 10.dp,
        thumbWidth = 10.dp,
        onSegmentSelected = handleValueChangeFinished,
    )
}
