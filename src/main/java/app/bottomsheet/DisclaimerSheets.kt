/*
 * Builds a disclaimer sheet from three localized strings and renders each line as a bullet.
 * `VariateDisclaimerBottomSheet` resolves the strings in the order disclaimer1, disclaimer4,
 * disclaimer3 and passes that list to `VariateDisclaimerSheet`. It hands the result to
 * `BottomSheetCustom`, and does so only while `visible` is true. `BulletPoint` draws one line as a
 * small circle in the primary colour followed by text in the same colour.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.RegularText
import app.theme.colors
import com.mirator.aiart.R

/** Shows a variate disclaimer bottom sheet. */
@Composable
fun VariateDisclaimerBottomSheet(visible: Boolean, onDismiss: () -> Unit) {
    /** Build a list of variate disclaimer bullets. */
    val variateList = listOf(
        stringResource(R.string.variate_disclaimer1),
        stringResource(R.string.variate_disclaimer4),
        stringResource(R.string.variate_disclaimer3),
    )
    // While `visible` is false nothing is composed, so hiding the sheet depends on the caller
    // flipping `visible` after `onDismiss`.
    if (visible) {
        /** Render the disclaimer bullets in a bottom sheet. */
        BottomSheetCustom(
            onDismiss = { onDismiss() },
            sheetContent = VariateDisclaimerSheet(variateList)
        )
    }
}

/**
 * Renders one bullet row. The whole row is centred vertically, so a label that wraps keeps its dot
 * at mid-height.
 */
@Composable
fun BulletPoint(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An 8.dp filled circle serves as the bullet marker, separated from the text by the row's
        // 16.dp spacing.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(MaterialTheme.colors.primary, CircleShape)
        )

        RegularText(
            text = text,
            color = MaterialTheme.colors.primary,
            fontSize = 14.sp,
        )
    }
}
