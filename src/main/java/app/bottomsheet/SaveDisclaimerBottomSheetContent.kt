/*
 * Renders the body of a bottom sheet that lists the given disclaimer strings. It is an object that
 * can be called like composable content, with a dismiss action and the sheet's position. From top
 * to bottom it draws a header row with an info icon, one bullet per disclaimer in list order, and
 * a full-width button. The button's click calls the dismiss action passed in by the caller. The
 * sheet position argument is accepted but never read.
 */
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText
import app.theme.AppColors
import app.theme.appColors
import com.mirator.aiart.R
import app.ui.actions.ComposableLambda2

/**
 * Implementing the composable function type lets an instance stand in directly for a sheet content
 * lambda of the shape (dismiss, position). The disclaimers are fixed when the object is built.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SaveDisclaimerBottomSheetContent(
    private val disclaimers: List<String>
) : @Composable (() -> Unit, SheetValue) -> Unit {
    @Composable
    override fun invoke(dismissLambda: () -> Unit, sheetPosition: SheetValue) {

        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 28.dp),
            verticalArrangement = Arrangement.Top
        ) {

            // Fixed 48dp height keeps the header row the same size whatever the text length.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 32dp tinted circle holding a 15dp centred icon.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(AppColors.InfoBackground, CircleShape),
                ) {
                    Icon(
                        painterResource(id = R.drawable.ic_info), contentDescription = "info icon",
                        Modifier
                            .size(15.dp)
                            .align(Alignment.Center),
                        tint = AppColors.InfoTint
                    )
                }

                SemiBoldText(text = stringResource(R.string.this_artwork_will_be_saved_with), fontSize = 16.sp)
            }

            Spacer(modifier = Modifier.height(20.dp))

            // An empty list draws no bullets, but both 20dp spacers stay, leaving a 40dp gap
            // between header and button.
            disclaimers.forEach { BulletPoint(it) }

            Spacer(modifier = Modifier.height(20.dp))

            // Filled with the primary colour and bordered in the same colour, so the outline does
            // not show as a separate edge; the label comes from ComposableLambda2.
            OutlinedButton(
                onClick = { dismissLambda() },
                modifier = Modifier
                    .height(54.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.appColors.primary,
                    contentColor = MaterialTheme.appColors.onPrimary
                ),
                border = BorderStroke(1.dp, MaterialTheme.appColors.primary),
                content = { ComposableLambda2.saveDisclaimerButtonLabel(this) }
            )
        }
    }
}
