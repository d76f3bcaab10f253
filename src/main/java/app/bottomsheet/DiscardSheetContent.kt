/*
 * Lays out the discard confirmation sheet as a column with an information section above two
 * buttons, spaced 8 dp apart. The keep editing button runs the lambda passed on each call, while
 * the discard button runs the action fixed at construction, so the two paths can close the sheet
 * differently.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mirator.aiart.R

internal class DiscardSheetContent(val dismissAction: () -> Unit) {
    @Composable
    operator fun invoke(dismissLambda: () -> Unit, sheetPosition: SheetValue) {
        // The padding is 16 dp on the left and right, none on top and 8 dp at the bottom, and the
        // navigation bar inset is added so the buttons clear the system bar.
        Column(Modifier.padding(16.dp, 0.dp, 16.dp, 8.dp).navigationBarsPadding(),
          Arrangement.spacedBy(8.dp), Alignment.Start) {
            DiscardInformationSection()
            // This button only calls dismissLambda, so nothing is discarded.
            UnclipDicardBottomSheetButton(stringResource(R.string
              .keep_editing), R.drawable.ic_unclip_check, 18.dp, dismissLambda)
            UnclipDicardBottomSheetButton(stringResource(R.string.discard),
              R.drawable.ic_unclip_arrow_fwd, 24.dp, dismissAction)
        }
    }
}
