/*
 * Passes its four arguments unchanged to SaveButton and adds no logic.
 */
package app.batchresult.ui

import androidx.compose.runtime.Composable

@Composable
 fun ToggleRowComposable(
    isLoading: Boolean,
    listScrollState: Boolean,
    animate: Boolean,
    alphaValue: () -> Unit
) {
    SaveButton(
        isLoading = isLoading,
        listScrollState = listScrollState,
        animate = animate,
        alphaValue = alphaValue
    )

}
