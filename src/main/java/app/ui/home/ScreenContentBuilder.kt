/*
 * Packs the arguments of one of five screen composables into five untyped slots plus two flag
 * fields, then replays the matching call when invoked as a Function2<Composer, Int, Unit>. Each
 * constructor fixes screenType and fills the slots in its own order. invoke switches on screenType
 * and casts each slot back to the type that branch expects. Slot names do not match their contents
 * in every branch, so a constructor and its invoke branch have to be changed together.
 */
package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import app.gallery.grid.ImagesGridView
import app.scroll.ResultsCollections
import app.batchresult.ui.BatchUpScaleResult
import app.home.components.ItemPosition
import app.home.topbar.TopBarState
import app.settings.AppPreferences
import com.framework.ui.components.top_bar.TopBarViewModel
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class ScreenContentBuilder : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch: 0 top bar, 1 image grid, 2 results collection, 3 feedback dialog, any
     * other value batch upscale result.
     */
    private var screenType: Int=0
    /**
     * What each slot holds depends on screenType; modifier, for example, holds a
     * BatchUpScaleResultViewModel for type 4 and a Function0 for type 3.
     */
    private var modifier: Any?=null
    /**
     * Every branch passes this with bit 0 set through updateChangedFlags; defaultFlags is
     * forwarded unchanged as the last argument.
     */
    private var changedFlags: Int=0
    private var defaultFlags: Int=0
    private var items: Any?=null
    private var state: Any?=null
    private var onFirstAction: Any?=null
    private var onSecondAction: Any?=null

    /**
     * General form and the only way to reach branches 0 and 3: destination lands in items,
     * viewModel in onFirstAction and preferences in onSecondAction, so their types must match that
     * branch's casts.
     */
    constructor(
        destination: Any?,
        modifier: Any?,
        state: Any?,
        viewModel: Any?,
        preferences: Any?,
        changed: Int,
        changed1: Int,
        screenType: Int,
    ){
        this.screenType = screenType
        this.items = destination
        this.modifier = modifier
        this.state = state
        this.onFirstAction = viewModel
        this.onSecondAction = preferences
        this.changedFlags = changed
        this.defaultFlags = changed1
    }

    /**
     * Image-grid form, always screenType 1.
     */
    constructor(
        list: List<Any?>,
        onSelectImage: Function1<Any?,Unit>,
        onBrowseClick: Function1<Any?,Unit>,
        onEvent:  Function1<Any?,Unit>,
        modifier: Modifier,
        changed: Int,
        changed1: Int,
    ) {
        this.screenType = 1
        this.items = list
        this.state = onSelectImage
        this.onFirstAction = onBrowseClick
        this.onSecondAction = onEvent
        this.modifier = modifier
        this.changedFlags = changed
        this.defaultFlags = changed1
    }
    /**
     * Results-collection form, screenType 2, with cardUi kept in state.
     */
    constructor(
        modifier: Modifier,
        list: List<Any?>,
        cardUi: app.home.components.ItemPosition,
        onItemClick:  Function1<Any?,Unit>,
        onViewUpscaled: Function1<Any?,Unit>,
        changed: Int,
        changed1: Int,
    ) {
        this.screenType = 2
        this.modifier = modifier
        this.items = list
        this.state = cardUi
        this.onFirstAction = onItemClick
        this.onSecondAction = onViewUpscaled
        this.changedFlags = changed
        this.defaultFlags = changed1
    }

    /**
     * Batch-result form, screenType 4, reached through the else branch; callback goes into items
     * and viewModel into modifier.
     */
    constructor(
        state: TopBarState,
        callback: Function1<Any?,Unit>,
        viewModel: BatchUpScaleResultViewModel,
        callback1: Function1<Any?,Unit>,
        callback2: Function0<Unit>,
        changed: Int,
        changed1: Int,
    ) {
        this.screenType = 4
        this.state = state
        this.items = callback
        this.modifier = viewModel
        this.onFirstAction = callback1
        this.onSecondAction = callback2
        this.changedFlags = changed
        this.defaultFlags = changed1
    }
    /** Renders the screen-specific content. */
    override operator fun invoke(composer: Composer, changed: Int){
        // The incoming changed argument is ignored; the stored flags are used instead, e.g.
        // changedFlags 4 becomes 5.
        when (screenType) {
            0-> {
                TopBarComposables.TopBar(
                    items as NavDestination?,
                    modifier as Modifier,
                    state as TopBarState,
                    onFirstAction as TopBarViewModel,
                    onSecondAction as AppPreferences,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
            1-> {
                ImagesGridView(
                    list = items as List<Any?>,
                    onSelectImage = state as Function1<Any?,Unit>,
                    onBrowseClick = onFirstAction as Function1<Any?,Unit>,
                    onEvent = onSecondAction as Function1<Any?,Unit>,
                    modifier = modifier as Modifier,
                    _call = composer,
                    condition = updateChangedFlags(changedFlags or 1),
                    i = defaultFlags,
                )
            }
            2-> {
                ResultsCollections(
                    modifier = modifier as Modifier,
                    displayList = items as List<Any?>,
                    cardUi = state as ItemPosition,
                    onItemClick = onFirstAction as Function1<Any?,Unit>,
                    onViewUpscaled = onSecondAction as Function1<Any?,Unit>,
                    _call = composer,
                    condition = updateChangedFlags(changedFlags or 1),
                    i = defaultFlags,
                )
            }

            // Expects items to be a FeedbackDialogViewModel and modifier and state to be Function0
            // callbacks.
            3-> {
                app.dialog.FeedbackDialog(
                    items as FeedbackDialogViewModel,
                    modifier as Function0<Unit>,
                    state as Function0<Unit>,
                    onFirstAction as Function2<Any?,Any?,Unit>,
                    onSecondAction as Function1<Any?,Unit>,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
            else -> {
                // Also taken by unmatched values such as 5 from the general constructor, whose
                // casts then succeed only if it was given the batch-result types.
                BatchUpScaleResult(
                    uiState = state as TopBarState,
                    onNavigateTopScreen = items as Function1<Any?,Unit>,
                    onServeUiEvent = modifier as BatchUpScaleResultViewModel,
                    onNavigateToProScreen = onFirstAction as Function1<Any?,Unit>,
                    onEvent = onSecondAction as Function0<Unit>,
                    _call = composer,
                    condition = updateChangedFlags(changedFlags or 1),
                    i = defaultFlags,
                )
            }
        }
    }
}
