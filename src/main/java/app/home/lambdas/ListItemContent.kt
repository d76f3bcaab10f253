/*
 * Renders one cell of a lazy list, a lazy grid or a navigation destination, and picks the layout
 * from kind. The four untyped constructor values are cast differently for each kind. A caller must
 * therefore pair each kind with matching value types, and pass invoke the matching scope and
 * either an index or a back-stack entry. Clicks go through callback objects built from those
 * values.
 */
package app.home.lambdas

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions.CropStateCallback
import app.actions.DispatchLambda
import app.actions.ResultStateLambda
import app.lorberio.LorbeRioItem
import app.bottomsheet.DrataNiaColumnItem
import app.gallerycard.GalleryItemCard
import app.home.topbar.TopBarState
import app.navigation.NavigateUpAction
import app.melbera.SpeechUiState
import app.dratania.DrataNiaModel
import app.pribevex.DrataNiaUiModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import app.ads.gma.ComposeHelpers
import sharing.ShareTarget
import sharing.SharedImage
import tools.ToolsUiModel
import com.framework.GlobalViewModel
import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import com.prinolix.tools.ui.jalrivan.JalriVanViewModel
import melbera.navigation.MelbeRaNavHandler
import jalrivan.JalriVanItemsCard

/**
 * One instance is reused for every index, and each field means only what the branch that casts it
 * expects.
 */
class ListItemContent(
    val holder: Any,
    val model: Any,
    val action: Any,
    val extra: Any,
    val kind: Int,
) {

    @Composable
    operator fun invoke(p1: Any, p2: Any) {
        // Kinds 1 and 2 go to the grid branch and 4 to the navigation branch; every other kind,
        // including 0 and 3, goes to lazyItem. If p1 or p2 has the wrong type for the kind, a
        // ClassCastException is thrown.
        when (kind) {
            1, 2 -> gridItem(p1 as LazyGridItemScope, (p2 as Number).toInt())
            4 -> navEntry(p1 as AnimatedContentScope, p2 as NavBackStackEntry)
            else -> lazyItem(p1 as LazyItemScope, (p2 as Number).toInt())
        }
    }

    /**
     * Builds a gallery card from the title, subtitle and status of the item's upload.
     */
    @Composable
    fun gridItem(scope: LazyGridItemScope, index: Int) {
        // The index must lie within holder's size, and each element must be a LorbeRioItem.
        val b = (holder as List<*>)[index] as LorbeRioItem
        val uploadData = b.upload
        // The click handler is a method reference to a CropStateCallback built during composition,
        // so each recomposition creates a new one.
        GalleryItemCard(
            title = uploadData.title,
            subtitle = uploadData.subtitle,
            status = uploadData.status,
            callback = (if (kind == 1) {
                // Kind 1 expects a LorbeRioViewModel and two MutableState values; kind 2 instead
                // takes all three as functions.
                CropStateCallback(
                    model as LorbeRioViewModel,
                    b,
                    action as MutableState<*>,
                    extra as MutableState<*>,
                    4,
                )
            } else {
                CropStateCallback(
                    model as Function1<*, *>,
                    b,
                    action as Function1<*, *>,
                    extra as Function1<*, *>,
                    5,
                )
            })::invoke,
        )
    }

    @OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
    @Composable
    fun lazyItem(scope: LazyItemScope, index: Int) {
        // Kind 0 draws a share icon and kind 3 a prompt row; any other kind falls through to the
        // tools card.
        when (kind) {
            0 -> {
                // Kind 0 expects holder to be a list of ShareTarget, model a Context,
                // action a SharedImage and extra a String.
                val g = (holder as List<*>)[index] as ShareTarget
                // A 48 dp rounded icon whose click handler is built from the target, context,
                // image and label.
                Image(
                    painter = painterResource(id = g.icon),
                    contentDescription = null,
                    modifier = ComposeHelpers.rounded(16.6f, Modifier.size(48.dp))
                        .clickable(
                            onClick = CropStateCallback(
                                g,
                                model as Context,
                                action as SharedImage,
                                extra as String,
                            )::invoke,
                        ),
                )
            }

            3 -> {
                // Here holder is a DrataNiaUiModel, and the index selects from its promptList
                // rather than from a plain list.
                val b = (holder as DrataNiaUiModel).promptList[index] as DrataNiaModel
                // deletePrompt is built during composition, while the click handler builds a
                // DispatchLambda on each click and invokes it at once.
                DrataNiaColumnItem(
                    item = b,
                    deletePrompt = ResultStateLambda(
                        model as Function1<*, *>,
                        b,
                        6,
                        action as Function0<*>,
                    ),
                    onPromptClick = { DispatchLambda(
                        21,
                        extra as Function1<*, *>,
                        b,
                    )() },
                )
            }

            else -> {
                val b = (holder as List<*>)[index] as ToolsUiModel
                // The spacer comes before every tools card, including the first.
                Spacer(Modifier.height(10.dp))
                val viewModel = model as JalriVanViewModel
                JalriVanItemsCard(
                    toolsUiModel = b,
                    viewModel = viewModel,
                    onCLick = CropStateCallback(
                        viewModel,
                        action as com.google.accompanist.permissions.PermissionState,
                        extra as Function1<*, *>,
                        b,
                        13,
                    )::invoke,
                )
            }
        }
    }

    /**
     * The cast of action to Function1<Boolean, Any?> cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun navEntry(scope: AnimatedContentScope, navEntry: NavBackStackEntry) {
        // Falls back to TextToImage when there are no arguments or no comingFrom key.
        val comingFrom = navEntry.arguments?.getString("comingFrom") ?: "TextToImage"
        val g = extra as NavHostController
        // Once the content is emitted, action is called with false on every composition of this
        // entry.
        SpeechUiState.Content(
            globalViewModel = holder as GlobalViewModel,
            navHandler = MelbeRaNavHandler(g, navEntry),
            topBarState = model as TopBarState,
            comingFrom = comingFrom,
            onNavigateUp = NavigateUpAction(g, 4),
        )
        (action as Function1<Boolean, Any?>)(false)
    }
}
