/*
 * Wraps one of three screen sections, ItemGrid, ResultCollection or SavedScreen, as a (Composer,
 * Int) content lambda chosen by variant. Each public constructor fixes the variant and packs its
 * arguments into the untyped first, second, third and extra slots in its own order, and invoke
 * casts them back by variant. The primary constructor is private, so the slot types always match
 * the chosen variant and the casts line up with what was stored. The incoming int p1 is ignored,
 * and flags come from the stored seeds.
 */
package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.saved.SavedViewModel

import app.model.ImagesCollection
import app.home.components.ItemPosition
import result.ResultCollection
import app.saved.share.SavedScreen
import app.home.topbar.TopBarState

internal class SingleResultSection private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val onAction: (Any?) -> Unit,
    private val extra: Any?,
    private val isVisible: Boolean,
    private val changedFlagsSeed: Int,
    private val extraFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Variant 1 puts modifier, state and itemPosition in first, second and third, and onEvent in
     * extra.
     */
    constructor(
        modifier: Modifier,
        state: ImagesCollection,
        itemPosition: ItemPosition,
        onAction: (Any?) -> Unit,
        onEvent: (Any?) -> Unit,
        isVisible: Boolean,
        changedFlagsSeed: Int,
        extraFlags: Int,
    ) : this(1, modifier, state, itemPosition, onAction, onEvent, isVisible, changedFlagsSeed, extraFlags)

    /**
     * Variant 2 puts topBarState in first, sharedViewModel in second, title in third and
     * savedViewModel in extra.
     */
    constructor(
        title: String,
        topBarState: TopBarState,
        isVisible: Boolean,
        savedViewModel: SavedViewModel,
        sharedViewModel: SharedViewModel,
        onAction: (Any?) -> Unit,
        changedFlagsSeed: Int,
        extraFlags: Int,
    ) : this(2, topBarState, sharedViewModel, title, onAction, savedViewModel, isVisible, changedFlagsSeed, extraFlags)

    /**
     * Variant 0 puts tagList in first, priceTagClicked in second, label in third and tagClicked in
     * extra, and loadBoardsAndShowTags becomes onAction.
     */
    constructor(
        tagList: List<*>,
        changedFlagsSeed: Int,
        isVisible: Boolean,
        loadBoardsAndShowTags: (Any?) -> Unit,
        tagClicked: (Any?) -> Unit,
        priceTagClicked: (Any?) -> Unit,
        label: String,
        extraFlags: Int,
    ) : this(0, tagList, priceTagClicked, label, loadBoardsAndShowTags, tagClicked, isVisible, changedFlagsSeed, extraFlags)

    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        when (variant) {
            // ItemGrid receives changedFlagsSeed as an ordinary argument and derives its flags
            // from extraFlags, unlike the other two branches.
            0 ->
                ItemGrid(
                    first as List<*>,
                    changedFlagsSeed,
                    isVisible,
                    onAction,
                    extra as (Any?) -> Unit,
                    second as (Any?) -> Unit,
                    third as String,
                    p0,
                    updateChangedFlags(extraFlags or 0b1),
                )
            1 ->
                ResultCollection(
                    first as Modifier,
                    second as ImagesCollection,
                    third as ItemPosition,
                    onAction,
                    extra as (Any?) -> Unit,
                    isVisible,
                    p0,
                    updateChangedFlags(changedFlagsSeed or 0b1),
                    extraFlags,
                )
            else ->
                SavedScreen(
                    third as String,
                    first as TopBarState,
                    isVisible,
                    extra as SavedViewModel,
                    second as SharedViewModel,
                    onAction,
                    p0,
                    updateChangedFlags(changedFlagsSeed or 0b1),
                    extraFlags,
                )
        }
    }
}
