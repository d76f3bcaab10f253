/*
 * Shows one thumbnail by passing every argument, in the same order, to singleCrossAbleThumb, with
 * no state or logic of its own.
 */
package app.scroll

import android.net.Uri
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

@Composable
fun ResultsCollectionsImageWrapper(
    modifier: Modifier,
    uri: Uri,
    enabledStatus: SelectionState,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    selected: Boolean,
    enabled: Boolean,
    index: Int
) {
    singleCrossAbleThumb(modifier,uri,enabledStatus,onClick,onLongClick,selected,enabled,index)
}
