/*
 * Renders one aspect-ratio pill in a lazy list, taking the width and height from an option key
 * such as "16:9", which gives 16 and 9.
 */
package app.home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.AspectRatioOption

@Composable
fun LazyItemScope.IndexedItemContent(warn: Int, details: List<AspectRatioOption>, section: List<AspectRatioOption>, index: Int, onHide: (Any?) -> Any?) {
    val s: List<String> = details[warn].key.split(":")
    val a: Int = s[0].toInt()
    val b: Int = s[1].toInt()
    // Clicking sends warn itself to onHide, because request 0 forwards the index.
    val onClick = remember(warn, onHide) { EventAction(warn, 0, onHide) }
    ResultItemContent(
        ratioMap = a,
        ratioEntity = b,
        ratio = section[index],
        itemCount = onClick
    )
}
