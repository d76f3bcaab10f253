package app.ui.dialogs

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The close button over a full-screen native ad (NativeAdDialogContent, ButtonVariantContent kind
 * 5): the dialogs' cross, calling onClick.
 */
@Composable
fun cancelCounterButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) { CloseIconContent() }
}
