/*
 * Suspends while collecting the view model's json flow, passing each value to an AdShowFailure
 * collector built from all the given arguments.
 */
package app.gallery

import android.content.Context
import androidx.compose.runtime.MutableState
import com.framework.GlobalViewModel
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import kotlinx.coroutines.flow.collectLatest
import state.GallerySettings

/**
 * collectLatest cancels unfinished handling of an older value when a newer one arrives.
 */
internal suspend fun SingleSelectionGalleryViewModel.collectSettings(
    settings: GallerySettings,
    query: String,
    globalViewModel: GlobalViewModel,
    onBack: () -> Unit,
    onClick: (Any?) -> Unit,
    context: Context,
    state: MutableState<Boolean>,
) = json
    .collectLatest(
        AdShowFailure(
            settings,
            query,
            globalViewModel,
            onBack,
            onClick,
            context,
            state,
        ),
    )
