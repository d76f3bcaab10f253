package app.scroll

import androidx.compose.foundation.lazy.LazyListState
import app.home.components.ItemPosition
import kotlinx.coroutines.CoroutineScope

// Scrolls the list to the selected image.
fun scrollToSelectedItemEffect(
    listState: LazyListState,
    selectedImage: ItemPosition
): suspend CoroutineScope.() -> Unit = {
    listState.animateScrollToItem(selectedImage.imageIndex)
}
