/*
 * Renders an aspect-ratio pill from width and height numbers, the selected option and a click
 * callback, and forwards each argument unchanged.
 */
package app.home.components

import androidx.compose.runtime.Composable
import app.model.AspectRatioOption

@Composable
fun ResultItemContent(
    ratioMap: Int,
    ratioEntity: Int,
    ratio: AspectRatioOption,
    itemCount: () -> Unit,
) {
    AspectRatioPill(
        widthRatio = ratioMap,
        heightRatio = ratioEntity,
        selected = ratio,
        onSelect = itemCount,
    )
}
