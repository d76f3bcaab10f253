/*
 * Builds the body of a disclaimer bottom sheet as a function of a dismiss callback and the sheet
 * value, matching the signature the other sheet contents use. It lays out, top to bottom, a header
 * row with a circular info icon and a title, one BulletPoint per disclaimer string, and a
 * full-width accent-coloured button. Tapping the button calls the dismiss lambda, which is the
 * only way this content closes the sheet itself.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mirator.aiart.R

import app.text.SemiBoldText
import app.theme.AppColors
import app.theme.ThemeColors
import app.ui.actions.ComposableLambda2

class VariateDisclaimerSheet(
    private val disclaimers: List<String>
) : (@Composable (() -> Unit, SheetValue) -> Unit) {
    @Composable
    override fun invoke(
        dismissLambda: () -> Unit,
        sheetPosition: SheetValue,
    ) {
        // Insets are 16 dp on the sides and top, and 28 dp below the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 28.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // The row has a fixed 48 dp height and keeps 16 dp between the icon badge and the
            // title, with both centred vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 32 dp circle holds a 15 dp centred icon, which leaves (32 − 15) / 2 = 8.5 dp
                // of background on each side.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(
                            color = AppColors.infoIconBackground,
                            shape = CircleShape
                        )
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info),
                        contentDescription = "info icon",
                        modifier = Modifier
                            .size(15.dp)
                            .align(Alignment.Center),
                        tint = AppColors.infoIconTint
                    )
                }
                // The title text is resolved from string resources, so it follows the device
                // locale.
                SemiBoldText(
                    text = stringResource(R.string.disclaimer_title),
                    fontSize = 16.sp
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Bullets appear in list order. An empty list draws none, but both 20 dp spacers still
            // render, leaving a 40 dp gap between the header and the button.
            disclaimers.forEach {
                BulletPoint(text = it)
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The click lambda is remembered per dismissLambda, so its identity is stable across
            // recompositions. Filled buttonColors give the outlined button an accent background,
            // and its 1 dp border uses the same accent colour. The label is drawn by
            // ComposableLambda2 in the button's RowScope.
            OutlinedButton(
                onClick = remember(dismissLambda) {
                    { dismissLambda() }
                },
                modifier = Modifier
                    .height(54.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ThemeColors.appColors(MaterialTheme).accent,
                    contentColor = ThemeColors.appColors(MaterialTheme).onAccent
                ),
                border = BorderStroke(1.dp, ThemeColors.appColors(MaterialTheme).accent),
                content = { ComposableLambda2.variateDisclaimerButtonLabel(this) }
            )
        }
    }
}
