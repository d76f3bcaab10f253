package app.result.screen

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.bottomsheet.BottomSheetMoreContent
import app.bottomsheet.EnhanceBottomSheetContent
import app.dialog.ActionLambda
import com.valrebex.home.screens.result_screen.ResultViewModel

/** Bottom sheet content of ResultScreen, selected by [kind]. */
internal class SheetContentLambda(
    private val kind: Int,
    private val viewModel: ResultViewModel,
) {
    @Composable
    operator fun invoke(
        dismissLambda: () -> Unit,
        sheetState: SheetValue,
    ) {
        // Kind 0 is the more menu. Kind 1 reuses that layout for applying or discarding a pending
        // style. Any other kind shows the enhance options.
        when (kind) {
            0 -> {
                val isConnected = viewModel.networkManager.isConnected()
                // The labels are resolved here and passed as overrides. Kind 1 passes none.
                val more = stringResource(R.string.label_more)
                val rename = stringResource(R.string.label_rename)
                val delete = stringResource(R.string.label_delete)
                // Rename goes through ActionLambda kind 11, which also receives dismissLambda.
                val renameAction = ActionLambda(11, viewModel, dismissLambda)
                BottomSheetMoreContent(
                    isConnected = isConnected,
                    overrideHeaderLabel = more,
                    overrideRenameLabel = rename,
                    overrideDeleteLabel = delete,
                    onRename = renameAction,
                    onDeleteImage = ({ viewModel.deletePhoto() }),
                    onDismiss = dismissLambda,
                )
            }
            1 -> {
                val isConnected = viewModel.networkManager.isConnected()
                // In kind 1 the rename slot applies the pending style and the delete slot discards
                // it.
                BottomSheetMoreContent(
                    isConnected = isConnected,
                    onRename = ({ viewModel.applyPendingStyleAndGo() }),
                    onDeleteImage = ({ viewModel.discardStyleSelection() }),
                    onDismiss = dismissLambda,
                )
            }
            else -> {
                val isConnected = viewModel.networkManager.isConnected()
                // Both enhance options call the same method and differ only in the variant passed.
                EnhanceBottomSheetContent(
                    isConnected = isConnected,
                    onEnhanceOne = ({ viewModel.enhanceImageAfterHighRes(ResultEnhanceVariant.ONE) }),
                    onEnhanceTwo = ({ viewModel.enhanceImageAfterHighRes(ResultEnhanceVariant.TWO) }),
                    onDismiss = dismissLambda,
                )
            }
        }
    }
}
