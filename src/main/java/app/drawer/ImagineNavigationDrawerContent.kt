package app.drawer

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.analytics2.ClickDiscordButtonEvent
import app.analytics2.ClickInstagramButtonEvent
import app.analytics2.ClickPinterestButtonEvent
import app.analytics2.ClickTwitterButtonEvent
import app.billing2.Settings
import app.bottomsheet.DrawerLambda
import app.drawer.content.ImagineNavigationDrawerContentLayout
import app.drawer.state.DrawerUiState
import app.image.util.openLink
import com.mirator.aiart.drawer.model.HomeTab
import com.mirator.aiart.drawer.ui.DrawerViewModel
import social.SocialItem

/**
 * The drawer around the app's screens: the sheet shows the drawer's items; onMenuItem gets the
 * tabs that the activity handles, onNavigate the routes, onPremiumClick the unlock item.
 */
@Composable
fun ImagineNavigationDrawerContent(
    viewModel: DrawerViewModel = hiltViewModel(),
    drawerState: DrawerState,
    darkMode: Boolean,
    onPremiumClick: () -> Unit,
    onNavigate: (String) -> Any?,
    onMenuItem: (HomeTab) -> Any?,
    content: @Composable () -> Unit
) {
    val navigationState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    ModalNavigationDrawer(
        drawerState = drawerState,
        // Opened by the menu icon only: a sideways drag on a screen (a mask stroke, a crop) stays
        // that screen's; an open drawer still closes by a swipe.
        gesturesEnabled = drawerState.isOpen,
        drawerContent = {
            ModalDrawerSheet {
                @Suppress("UNCHECKED_CAST")
                ImagineNavigationDrawerContent(
                    navigationState,
                    context,
                    viewModel,
                    onMenuItem as (Any?) -> Unit,
                    onPremiumClick,
                    onNavigate as (Any?) -> Unit
                )
            }
        },
        content = content
    )
}

@Composable
fun ImagineNavigationDrawerContent(
    navigationState: DrawerUiState,
    context: Context,
    viewModel: DrawerViewModel,
    onDrawerEvent: (Any?) -> Unit,
    onDismiss: () -> Unit,
    onDrawerResult: (Any?) -> Unit
) {
    // A new social handler and a new DrawerLambda are built on each recomposition, and both
    // share the same context and viewModel.
    @Suppress("UNCHECKED_CAST")
    ImagineNavigationDrawerContentLayout(
        navigationState,
        { item: SocialItem ->
            // app.handlers.ViewActions kind 25 (its class holds unserved SDK code): each social
            // item opens its link and records its event.
            when (item.kind.ordinal) {
                0 -> {
                    context.openLink(Settings.firstSocialUrl.value as String)
                    viewModel.trackEvent(ClickDiscordButtonEvent.INSTANCE)
                }
                1 -> {
                    context.openLink(Settings.secondSocialUrl.value as String)
                    viewModel.trackEvent(ClickInstagramButtonEvent.INSTANCE)
                }
                2 -> {
                    context.openLink(Settings.thirdSocialUrl.value as String)
                    viewModel.trackEvent(ClickPinterestButtonEvent.INSTANCE)
                }
                3 -> {
                    context.openLink(Settings.fourthSocialUrl.value as String)
                    viewModel.trackEvent(ClickTwitterButtonEvent.INSTANCE)
                }
            }
        },
        DrawerLambda(onDrawerEvent as (HomeTab) -> Unit, viewModel, context, onDismiss, onDrawerResult as (String) -> Unit)
    )
}
