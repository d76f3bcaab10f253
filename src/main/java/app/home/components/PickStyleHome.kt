/*
 * Renders a heading over two equal, side-by-side tappable boxes, one for the AI model and one for
 * the style. PickStyleAndModelComp turns the nullable model and style into the text and selected
 * flag that PickStyleOrModel draws, and forwards taps to the caller's callbacks. Nothing here
 * holds state, so the boxes change only when the caller passes a new model or style.
 */
package app.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Model
import app.model.Style
import app.text.SemiBoldText
import app.theme.appColors
import com.mirator.aiart.R

/**
 * Both values default to null, which shows both boxes with their placeholder texts.
 */
@Composable
fun PickStyleAndModelComp(
    style: Style? = null,
    model: Model? = null,
    onStyleClick: () -> Unit,
    onModelClick: () -> Unit
    ) {
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        SemiBoldText(
            Modifier.padding(start = 8.dp),
            text = stringResource(R.string.pick_style),
            fontSize = 16.sp,
            )
        Spacer(Modifier.height(8.dp))
        // Each box gets weight 0.5, so the two split the row width equally.
        Row() {
            // Any non-null model counts as selected; the empty fallback name is never displayed,
            // since the name shows only when selected.
            PickStyleOrModel(
                Modifier
                    .fillMaxWidth()
                    .weight(0.5f),
                name = model?.name ?: "",
                label = stringResource( R.string.select_ai_model),
                unselectedText = stringResource( R.string.selectAIModel),
                onClick = { onModelClick() },
                selected = model != null,
            )
            // A style whose incrementalId is 0 is treated like no style, so its box shows the
            // placeholder instead of its name.
            PickStyleOrModel(
                Modifier
                    .fillMaxWidth()
                    .weight(0.5f),
                name = style?.name ?: "",
                label = stringResource( R.string.select_style),
                unselectedText = stringResource( R.string.selectStyle),
                onClick = { onStyleClick() },
                selected = style != null && style?.incrementalId != 0,
            )
        }
    }
}

@Composable
fun PickStyleOrModel(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean = false,
    name: String = "",
    label: String ="",
    unselectedText: String,
) {
    // Order matters: the first 16dp padding lies outside the background and click area, the second
    // inside them, and the 56dp height covers both.
    Row(
        modifier = modifier
            .height(56.dp)
           .padding(
                start = 16.dp,
                end = 16.dp)
            .background(MaterialTheme.appColors.background)
            .clickable(onClick = { onClick() })
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Selection changes only the text color; the arrow tint is fixed.
        val textColor = if (selected) {
            MaterialTheme.appColors.selectedColor
        } else MaterialTheme.appColors.unselectedColor
        // The text takes 70% of the width, leaving room for the icon that SpaceBetween pushes to
        // the end.
        SemiBoldText(
            Modifier
                .fillMaxWidth(0.7f)
                .padding(start = 0.dp),
            text = if (selected) name else unselectedText,
            textAlign = TextAlign.Start,
            color = textColor,
            fontSize = 16.sp
        )
        // With 6dp padding on each side of the 24dp size, the arrow draws at 12dp, turned a
        // quarter turn clockwise.
        Icon(
            painter = painterResource(id = R.drawable.half_arrow_forward),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .padding(start = 6.dp, top = 6.dp, end = 6.dp, bottom = 6.dp)
                .rotate(90f),
            tint = MaterialTheme.appColors.selectedColor

        )
    }
}
