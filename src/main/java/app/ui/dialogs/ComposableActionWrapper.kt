/*
 * Composable that picks, by mode, one of three settings-click elements and passes the same action
 * to it as onSettingsClick.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable
import app.gallery.prompt.BrowseArtCommon
import app.home.components.ChooseSettingsElement

@Composable
fun ComposableActionWrapper(
    mode: Int,
    action: () -> Unit
) {
    when (mode) {
        0 -> {
            kotlin.jvm.internal.p_2.c(onSettingsClick = action)
        }

        1 -> {
            BrowseArtCommon.NetworkErrorContent(onSettingsClick = action)
        }

        else -> {
            // Every mode other than 0 and 1, negatives included, renders ChooseSettingsElement.
            ChooseSettingsElement(onSettingsClick = action)
        }
    }
}
