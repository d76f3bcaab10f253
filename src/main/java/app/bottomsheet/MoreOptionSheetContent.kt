/*
 * Draws the body of an options bottom sheet as a column of two full-width tappable cards, one for
 * history and one for prompt generation. The outer modifier is built first and passed into Column
 * through run, so the horizontal padding and the navigation-bar inset apply to the whole column.
 * Each card only forwards its tap to its callback, so any navigation or sheet dismissal is left to
 * the caller.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mirator.aiart.R

import app.image.util.noRippleClickable
import app.text.SemiBoldText
import app.theme.themeColors

/**
 * The function is expression-bodied. run makes the padded, inset-aware modifier its receiver, and
 * the function returns whatever Column returns.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreOptionSheetContent(
    onHistoryClick: () -> Unit,
    onGeneratePromptClick: () -> Unit,
    dismissLambda: () -> Unit,
    sheetPosition:SheetValue,
) = Modifier
    .fillMaxWidth()
    .padding(horizontal = 25.dp)
    .windowInsetsPadding(WindowInsets.navigationBars)
    .run {
        // Here this is the modifier built above, so the 25dp side padding and the navigation-bar
        // inset apply to both cards together.
        Column(modifier = this, verticalArrangement = Arrangement.Top) {
            Spacer(modifier = Modifier.height(5.dp))
            // Clipping before background paints the card colour inside the 16dp rounded corners,
            // and putting the click modifier last makes the whole 56dp card the tap target.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.themeColors.cardBackground)
                .noRippleClickable {
                    onHistoryClick.invoke()
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center)
            {
                // The icon is 19dp and tinted with the theme's iconTint. A 10dp gap then separates
                // it from the label, and the row centres the pair horizontally.
                Icon(painter = painterResource(id = R.drawable.ic_history), contentDescription = "", modifier = Modifier.size(19.dp), tint = MaterialTheme.themeColors.iconTint)

                Spacer(modifier = Modifier.width(10.dp))
                SemiBoldText(text = stringResource(R.string.history), fontSize = 16.sp)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // This card repeats the styling of the history card, so both need changing together if
            // they are to keep matching.
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.themeColors.cardBackground)
                .noRippleClickable {
                    onGeneratePromptClick.invoke()
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center)
            {
                Icon(painter = painterResource(id = R.drawable.generate_prompt), contentDescription = "", modifier = Modifier.size(19.dp), tint = MaterialTheme.themeColors.iconTint)

                Spacer(modifier = Modifier.width(10.dp))
                SemiBoldText(text = stringResource(R.string.generate_prompt), fontSize = 16.sp)

            }
            // The bottom spacing is 14dp, a little less than the 16dp gap between the two cards.
            Spacer(modifier = Modifier.height(14.dp))



        }
    }
