package app.bottomsheet

import androidx.compose.runtime.Composable
import app.handlers.ViewActions

@Composable
fun BottomSheetTitleContent(
    styles: ValueHolder,
    onBack: () -> Unit,
    onBackLambda: () -> Unit
) {
    // Null shows an empty title; a non-null value that isn't a String throws ClassCastException.
    val title = styles.currentState.value as String? ?: ""
    SearchHeader.showSearchHeader(
        value = title,
        actions = ViewActions(
            selectedHandles = styles,
            performAction = onBack
        ),
        onBack = onBackLambda
    )
}
