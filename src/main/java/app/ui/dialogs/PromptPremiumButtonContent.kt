/*
 * Shows the premium button's label: the pro_button string in semi-bold 16 sp, coloured with the
 * theme's onPrimaryButton colour.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText
import app.theme.ThemeColors
import com.mirator.aiart.R

/**
 * The label of PromptPremiumDialogContent's button, which opens the premium offer.
 */
object PromptPremiumButtonContent {
    @Composable
    operator fun invoke(row: RowScope) {
        // row is not read; the label takes whatever placement the enclosing row gives it.
        SemiBoldText(
            text = stringResource(R.string.pro_button),
            color = ThemeColors.colors(MaterialTheme).onPrimaryButton,
            fontSize = 16.sp
        )
    }
}
