/*
 * Renders a horizontally scrolling row of aspect-ratio chips. AspectRatios turns each option key
 * such as "16:9" into two integers and hands them to AspectRatioPill. The pill draws a small
 * filled rectangle sized in dp from those integers, next to a "w:h" label. A pill is highlighted
 * when the option at initialIndex has a key equal to its rebuilt label. Tapping passes the tapped
 * option to the caller, which must supply a new initialIndex for the highlight to move.
 */
package app.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.AspectRatioOption
import app.text.SemiBoldText
import app.theme.ThemeColors
import app.ads.gma.ComposeHelpers

@Composable
fun AspectRatioPill(
    widthRatio: Int = 14,
    heightRatio: Int = 14,
    selected: AspectRatioOption,
    onSelect: () -> Unit
) {
    // Starts at zero size and gets its real size only from the effect below, after the first
    // composition. Because that effect is keyed on Unit, it runs once each time the pill enters
    // composition, so the size comes from the ratio values present then.
    var pillModifier by remember { mutableStateOf(Modifier.height(0.dp).width(0.dp)) }

LaunchedEffect (Unit) {
    // Size the ratio preview from the ratio itself
    pillModifier = Modifier.width(widthRatio.dp).height(heightRatio.dp)
}

    // The label is rebuilt from the integers, so a key such as "16:09" becomes "16:9" and never
    // equals the selected key.
    val displayText = "$widthRatio:$heightRatio"


    val modifier = ComposeHelpers.rounded(100f, Modifier.height(32.dp))
        .background(if (selected.key == displayText) ThemeColors.appColors(MaterialTheme).accent else ThemeColors.appColors(MaterialTheme).surface)
        .clickable { onSelect() }
        .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 0.dp)

    val iconColor = if (selected.key == displayText) {
        ThemeColors.appColors(MaterialTheme).onAccent
    }else {
        ThemeColors.appColors(MaterialTheme).onSurface
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Empty row that shows the ratio as a filled shape
        Row(
            modifier = ComposeHelpers.rounded(2f, pillModifier)
                .background( iconColor )
        ) {
        }

        SemiBoldText(
            modifier = Modifier.padding(start = 6.dp),
            text = "$widthRatio:$heightRatio",
            color = iconColor,
            fontSize = 12.sp
        )
    }
}

@Composable
fun AspectRatios(
    aspectRatioList: List<AspectRatioOption>,
    initialIndex: Int,
    onCLick: (AspectRatioOption) -> Unit
) {
    val listState = rememberLazyListState()

    // Jumps once, without animation, to the starting index when the row first appears.
    LaunchedEffect (Unit) {
        listState.scrollToItem(initialIndex)
    }

    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Each key is split on ':' and its first and last parts are parsed, so "16:9" gives 16 and
        // 9. A key without ':' such as "1" gives 1 for both, and a non-numeric part throws
        // NumberFormatException.
        items(aspectRatioList) { option ->
            val ratio = option.key.split(":")
            // Every pill receives the same selected option, the one at initialIndex. If
            // initialIndex is out of range, each pill receives itself and so matches its own key.
            AspectRatioPill(
                widthRatio = ratio.first().toInt(),
                heightRatio = ratio.last().toInt(),
                selected = aspectRatioList.getOrElse(initialIndex) { option },
                onSelect = { onCLick(option) }
            )
        }
    }
}
