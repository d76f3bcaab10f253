package app.bottomsheet

import androidx.compose.runtime.Composable

/**
 * The search header of a sheet: the query lives in styles.currentState (the sheet body filters by
 * it); onBack runs on each edit's retry hook and onBackLambda when the back arrow is pressed.
 */
@Composable
fun BottomSheetTitleContent(
    styles: ValueHolder,
    onBack: () -> Unit,
    onBackLambda: () -> Unit
) {
    // Null shows an empty title; a non-null value that isn't a String throws ClassCastException.
    val title = styles.currentState.value as String? ?: ""
    SearchHeaderComponent(
        searchQuery = title,
        onQueryUpdate = { query ->
            styles.currentState.value = query
            onBack()
        },
        onBackPress = onBackLambda
    )
}
