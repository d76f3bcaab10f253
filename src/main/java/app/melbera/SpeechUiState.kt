package app.melbera

import androidx.compose.runtime.Composable
import app.gallery.SingleSelectionGalleryScreen
import app.home.topbar.TopBarState
import com.framework.GlobalViewModel
import melbera.navigation.MelbeRaNavHandler

/**
 * The screen of the route "MelbeRaGallery/{screen}/{comingFrom}" (ListItemContent kind 4): the
 * single-selection gallery, its back arrow going up.
 */
object SpeechUiState {

    @Composable
    fun Content(
        globalViewModel: GlobalViewModel,
        navHandler: MelbeRaNavHandler,
        topBarState: TopBarState,
        comingFrom: String,
        onNavigateUp: () -> Unit,
    ) {
        topBarState.onBackClick = onNavigateUp
        SingleSelectionGalleryScreen(globalViewModel, navHandler, comingFrom, onNavigateUp)
    }
}
