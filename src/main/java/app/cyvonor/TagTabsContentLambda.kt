/*
 * Bundles two Compose bodies and a zip extra-field reader behind four untyped slots. The
 * composable invoke casts the slots to a tab list, selected index, coroutine scope and scroll
 * state for variant 0. For any other variant it casts them to a destination, visibility flag, nav
 * controller and activity. The (Int, Long) invoke ignores variant and treats the slots as a byte
 * source and three holders, which it fills with times in milliseconds. A slot of the wrong type
 * fails its cast at runtime.
 */
package app.cyvonor

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import app.imagine.ui.NavEventLambda
import app.cyvonor.model.TabSection
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.launch
import navigation2.AppBottomNav
import okio.BufferedSource as ByteReader
import app.theme.themeColors
import com.mirator.aiart.ui.activity.ImagineActivity
import java.io.IOException
import kotlin.jvm.internal.Ref

// Variant 0 draws the tag category tabs and variant 1 the bottom navigation;
// other variants read the extended timestamp extra field of a zip entry.
class TagTabsContentLambda(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val variant: Int,
) : (Int, Long) -> Unit {
    @Composable
    operator fun invoke() = when (variant) {
        0 -> {
            val tabs = first as List<TabSection>
            val selectedIndex = second as MutableState<Int>
            val scope = third as CoroutineScope
            val scrollState = fourth as ScrollState
            var idx = 0
            tabs.forEach {
                // tabIdx is captured per tab, so each click closure launches with its own index
                // rather than the shared counter.
                val tabIdx = idx++
                Tab(
                    selected = tabIdx == selectedIndex.value,
                    onClick = { scope.launch { ScrollResetSuspend(scrollState, tabIdx, selectedIndex)(this) } },
                    text = { TabLabelLambda(it)() },
                    selectedContentColor = MaterialTheme.themeColors.primary,
                    unselectedContentColor = MaterialTheme.themeColors.secondary,
                )
            }
        }
        else -> {
            AppBottomNav(
                (second as MutableState<Boolean>).value,
                first as NavDestination,
                NavEventLambda(third as NavHostController, fourth as ImagineActivity, 0)
            )
        }
    }

    override fun invoke(extraId: Int, dataSize: Long) {
        // Only this header ID is handled; any other ID returns without reading a byte.
        if (extraId == 21589) {
            if (dataSize < 1L) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            val source = first as ByteReader
            // and 0xff maps the signed byte to 0..255. Bits 0, 1 and 2 flag modified, accessed and
            // created times.
            val flags = source.readByte().toInt() and 0xff
            val hasModified = (flags and 1) == 1
            val hasAccessed = (flags and 2) == 2
            val hasCreated = (flags and 4) == 4
            // one flag byte plus four bytes for each timestamp present
            var requiredSize = 1L
            if (hasModified) {
                // Assigning 5 equals adding 4, because requiredSize is still 1 here.
                requiredSize = 5L
            }
            if (hasAccessed) {
                requiredSize += 4L
            }
            // Created adds its four bytes here. For example, flags 0x07 need 13 bytes and flags
            // 0x01 need 5.
            if (dataSize < (if (hasCreated) requiredSize + 4L else requiredSize)) {
                throw IOException("bad zip: extended timestamp extra too short")
            }
            // Each readIntLe yields signed 32-bit seconds. Multiplying by 1000L gives Long
            // milliseconds without Int overflow. The reads must follow this modified, accessed,
            // created order.
            if (hasModified) {
                (second as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
            }
            if (hasAccessed) {
                (third as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
            }
            if (hasCreated) {
                (fourth as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
            }
        }
    }
}
