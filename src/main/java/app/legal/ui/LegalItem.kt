/*
 * Draws one tappable legal row. The row is a full-width box 56 dp tall with 16 dp rounded corners
 * and the theme's item background. It holds a tinted 22 dp icon followed by the title text. A tap
 * passes the model's type to onEvent, which defaults to LegalNoOpAction, so a row with no handler
 * does nothing when tapped.
 */
package app.legal.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import app.text.SemiBoldText
import app.theme.ThemeColors

@Composable
fun LegalItem(legalItemModel: LegalItemModel, onEvent: (LegalEvent) -> Unit = LegalNoOpAction) {
    // clip comes before background, so the fill is cut to the rounded shape, and the clickable
    // added after it keeps its ripple inside that shape.
    val modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .clip(RoundedCornerShape(16.dp))
        .background(
        color = ThemeColors.current(
            MaterialTheme
        ).itemBackground
    )
    // remember is keyed on onEvent and the model, so the click lambda stays the same across
    // recompositions until one of them changes.
    Box(modifier.clickable(
            onClick = remember(onEvent, legalItemModel) {
                // app.actions.DispatchLambda kind 28 (its class holds unserved SDK code): the
                // item's link type goes to onEvent.
                { onEvent(legalItemModel.type) }
            }
        )
    ) {
        // Vertical padding of 17 dp on each side inside the 56 dp height leaves 56 - 34 = 22 dp,
        // which is exactly the icon's height.
        Row(
            Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 17.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the title.
            Image(
                modifier = Modifier.size(22.dp),
                painter = painterResource(
                    legalItemModel.iconRes
                ),
                
                contentDescription = null,
                colorFilter = ColorFilter.tint(ThemeColors.current(MaterialTheme).iconTint)
                )
                // The Row's 12 dp spacing sets the gap between the icon and this title.
                SemiBoldText(
                    modifier = Modifier,
                    text = stringResource(legalItemModel.titleRes),
                    color = ThemeColors.current(MaterialTheme).itemText,
                    fontSize = 16.sp
                )
            }
        }
    }
