/*
 * Dispatches a single-argument callback from the integer `id`, which picks how `p1` and the five
 * captured slots are cast and used. Id 0 turns a bottom sheet's layout position into an offset
 * fraction and a top padding, or closes the sheet. Id 1 fills a lazy list with style items. Id 2
 * records a chosen item. Id 3 handles drawer clicks by tab. Any other id launches tab selection in
 * a coroutine. The secondary constructors fix the slot order for ids 4 and 3; otherwise the
 * caller's argument order must match the casts in `invoke`.
 */
package app.bottomsheet

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.analytics2.ClickDarkModeEvent
import app.analytics2.ClickFaqsEvent
import app.analytics2.ClickImageSettingsEvent
import app.analytics2.ClickSettingsHelpEvent
import app.analytics2.ClickTermsOfLegalEvent
import app.analytics2.CustomEvent
import app.analytics2.UnlockPremiumIapEvent
import app.billing2.Settings
import app.logging.AdDebug
import app.logging.AppLogger
import app.gallery.batch.GridItemsBuilder
import app.home.components.ItemPosition
import app.image.util.openLink
import app.imagine.ui.TabSelectionJob
import resultscreen.ResultScreenConfig
import app.result.StyleListConfig
import app.state.ItemState
import app.style.list.StyleItemKeyLambda
import evrorex.StyleListItemContent
import com.mirator.aiart.drawer.model.DrawerItem
import com.mirator.aiart.drawer.model.HomeTab
import com.mirator.aiart.drawer.ui.DrawerViewModel
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/** One-argument callback shared by several screens; [id] selects which handler runs on the captured values. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class DrawerLambda(
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val fourth: Any?,
        val fifth: Any?,
        val id: Int
    ) : Lambda<Unit>(1), Function1<Any?, Unit> {

        /**
         * Builds the tab-selection callback (id 4), storing `firstState` third and `activity`
         * fourth so the slots line up with the casts in the final branch.
         */
        constructor(
            coroutineScope: CoroutineScope,
            drawerState: DrawerState,
            activity: ImagineActivity,
            firstState: MutableState<*>,
            secondState: MutableState<*>
        ) : this(coroutineScope, drawerState, firstState, activity, secondState, 4)

        /**
         * Builds the drawer-click callback (id 3), storing `onNavigate` fourth and
         * `onPremiumClick` fifth, the order branch 3 reads them in.
         */
        constructor(
            onTabClick: (HomeTab) -> Unit,
            viewModel: DrawerViewModel,
            context: Context,
            onPremiumClick: () -> Unit,
            onNavigate: (String) -> Unit
        ) : this(onTabClick, viewModel, context, onNavigate, onPremiumClick, 3)

        /**
         * Every cast is unchecked against `id`, so slots built for a different id throw
         * ClassCastException.
         */
        override fun invoke(p1: Any?) {
            when (id) {
                0 -> {
                    val coordinates = p1 as LayoutCoordinates
                    val screenHeight = first as MutableIntState
                    val expandedOffset = second as MutableFloatState
                    val topPadding = third as MutableState<Dp>
                    val bottomSheetState = fourth as SheetState
                    val onClose = fifth as () -> Unit
                    // While y lies in the top half, both values scale linearly: with a height of
                    // 2000 and y of 500, the offset is 0.5 and the padding 12.dp.
                    if (coordinates.positionInRoot().y.toDouble() in 0.0..(screenHeight.intValue.toDouble() / 2)) {
                        expandedOffset.floatValue = coordinates.positionInRoot().y / (screenHeight.intValue / 2f)
                        topPadding.value = coordinates.positionInRoot().y.let { y ->
                            (y / (screenHeight.intValue / 2f) * 24).dp
                        }
                    } else if (coordinates.positionInRoot().y > (screenHeight.intValue / 1.01) && bottomSheetState.targetValue.name == SheetValue.Hidden.name) {
                        // Reached when y passes height/1.01 (about 1980.2 for a height of 2000)
                        // while the sheet is heading to Hidden.
                        AppLogger.tag("CustomBottomSheetTargetState")
                        bottomSheetState.targetValue.name
                        AdDebug.log()
                        // Sheet values are compared by enum name, and `onClose` fires only while
                        // the sheet still rests expanded or partially expanded.
                        if (bottomSheetState.currentValue.name == SheetValue.Expanded.name || bottomSheetState.currentValue.name == SheetValue.PartiallyExpanded.name) {
                            onClose()
                        }
                    } else {
                        AppLogger.tag("CustomBottomSheetState")
                        bottomSheetState.targetValue.name
                        AdDebug.log()
                        // Covers negative y and any y between the half point and the closing
                        // threshold, pinning the sheet to fully open values.
                        expandedOffset.floatValue = 1f
                        topPadding.value = 24.dp
                    }
                    // Runs after every branch, so the position is logged on each layout callback.
                    AppLogger.tag("CustomBottomSheetPosition")
                    screenHeight.intValue
                    coordinates.positionInRoot().y
                    AdDebug.log()
                }
                1 -> {
                    // Emits one lazy item per style entry, with `p1` being the receiving list
                    // scope.
                    val scope = p1 as LazyListScope
                    val items = (first as StyleListConfig).items
                    val itemKey = StyleItemKeyLambda
                    val config = second as ResultScreenConfig
                    val onItemClick = third as Function1<*, *>
                    val onItemLongClick = fourth as Function1<*, *>
                    val onDismiss = fifth as Function0<*>
                    val contentType = { _: Any? -> null }
                    // Arguments follow LazyListScope.items(count, key, contentType, itemContent):
                    // two builders map indices to keys and to content types (always null here),
                    // and the composable lambda draws each entry.
                    scope.items(
                        items.size,
                        GridItemsBuilder(items, 7, itemKey),
                        GridItemsBuilder(items, 8, contentType),
                        composableLambdaInstance(
                            -632812321,
                            true,
                            StyleListItemContent(items, config, onItemClick, onItemLongClick, onDismiss, 0)
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                2 -> {
                    val item = p1 as ItemState
                    // The callback in `first` runs only while the flag in `third` is false, but
                    // both state writes below happen either way.
                    if (!(third as MutableState<Boolean>).value) {
                        (first as (ItemState) -> Unit)(item.copy(id = (second as ItemState).id))
                    }
                    (fourth as MutableState<Boolean>).value = true
                    (fifth as MutableState<ItemState>).value = item.copy(id = (second as ItemState).id)
                }
                3 -> {
                    // Only the tab of the clicked drawer item decides the action below.
                    val drawerItem = p1 as DrawerItem
                    val tab = drawerItem.tab
                    val viewModel = second as DrawerViewModel
                    // Branches follow the declaration order of HomeTab
                    when (tab.ordinal) {
                        0 -> {
                            (first as (HomeTab) -> Unit)(tab)
                            viewModel.onEvent(ClickDarkModeEvent.INSTANCE)
                        }
                        1 -> {
                            (first as (HomeTab) -> Unit)(tab)
                            viewModel.onEvent(ClickSettingsHelpEvent.INSTANCE)
                        }
                        2 -> {
                            (first as (HomeTab) -> Unit)(tab)
                            viewModel.onEvent(ClickFaqsEvent.INSTANCE)
                        }
                        3 -> {
                            // This branch tracks a named custom event through the analytics object
                            // directly, not through `onEvent`.
                            viewModel.analytics.track(CustomEvent("HS_IMAGINE_WEB_CLICK", null))
                            (third as Context).openLink(Settings.webUrl.value)
                        }
                        // Runs the premium callback before recording the unlock event.
                        4 -> {
                            (fifth as () -> Unit)()
                            viewModel.onEvent(UnlockPremiumIapEvent.INSTANCE)
                        }
                        5 -> {
                            (third as Context).openLink(Settings.termsUrl.value)
                            viewModel.onEvent(ClickTermsOfLegalEvent.INSTANCE)
                        }
                        6 -> {
                            (fourth as (String) -> Unit)("Image Settings")
                            viewModel.onEvent(ClickImageSettingsEvent.INSTANCE)
                        }
                        // Language settings navigate without logging any event; ordinals above 7
                        // do nothing.
                        7 -> {
                            (fourth as (String) -> Unit)("Language_Settings")
                        }
                        else -> {}
                    }
                }
                else -> {
                    // Every id outside 0 to 3 lands here, so `p1` must then be a HomeTab.
                    val tab = p1 as HomeTab
                    (first as CoroutineScope).launch {
                        // The job is built with the drawer, tab, activity and both flags, then
                        // invoked with the launched coroutine's scope.
                        TabSelectionJob(
                            second as DrawerState,
                            tab,
                            fourth as ImagineActivity,
                            third as MutableState<Boolean>,
                            fifth as MutableState<Boolean>
                        )(this)
                    }
                }
            }
        }
    }
