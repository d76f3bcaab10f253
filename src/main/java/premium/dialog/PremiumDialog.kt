package premium.dialog

import ai.prinolix.premium.ui.IAPViewModel
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.themeColors
import iap.iapCoroutine

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PremiumDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = NoOpAction(),
    viewModel: IAPViewModel = hiltViewModel(),
) {
    // The Unit key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        iapCoroutine(viewModel)
    }
    // No half-open stop; the sheet is either fully shown or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val containerColor = MaterialTheme.themeColors().container
    val shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp)
    val insets = WindowInsets(left = 0.dp, top = 0.dp, right = 0.dp, bottom = 0.dp)
    // Keyed on onDismiss so the dismiss callback is rebuilt only when onDismiss changes.
    val dismissRequest = remember(onDismiss) { { onDismiss() } }

    ModalBottomSheet(
        onDismissRequest = dismissRequest,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        dragHandle = {},
        contentWindowInsets = { insets }
    ) {
        with(PremiumDialogContent(viewModel, sheetState, onDismiss)) { invoke() }
    }
}
