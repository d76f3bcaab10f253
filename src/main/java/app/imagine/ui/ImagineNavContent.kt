/*
 * Builds the navigation shell around the drawer and scaffold. Local flags for the bottom sheet,
 * rate dialog, loading indicator and premium dialog live here and are passed, with the nav
 * controller, drawer state and coroutine scope, to the drawer, scaffold and helper composables.
 * Dark mode comes from the theme state's preference, and falls back to the system setting when
 * that is null. The top bar state gets its premium click on each recomposition and its menu click
 * once, through a launched effect. Back presses are routed to an ActionLambda together with the
 * current destination.
 */
package app.imagine.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.dialog.ActionLambda
import callback.ActivityCallback
import com.mirator.aiart.ui.activity.ImagineActivity
import app.ui.actions.ActionDispatcher
import app.drawer.ImagineScaffold
import app.bottomsheet.DrawerLambda
import app.drawer.ImagineNavigationDrawerContent
import premium.dialog.PremiumDialog
import app.home.topbar.TopBarState

@Composable
internal fun ImagineNavContent(
    activity: ImagineActivity,
    themeState: ActivityUiState
) {
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null until the nav controller has a back stack entry.
    val currentDestination = navBackStackEntry?.destination

    val topState = remember { mutableStateOf(TopBarState()) }
    val sheetState = remember { mutableStateOf(false) }
    val dialogState = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(false) }
    // Collected with the lifecycle, so collection pauses while the activity is below STARTED.
    val bannerAdState = activity.viewModel.bannerFlow.collectAsStateWithLifecycle().value

    // The argument is ignored, so any event passed by the scaffold closes the sheet; remember
    // keeps the same lambda across recompositions.
    val onSheetDismiss: (Any?) -> Unit = remember(sheetState) { { _: Any? -> sheetState.value = false } }
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val isPremiumDialog = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    val loading = loadingState.value
    // Receives the current loading flag and a lambda that clears it.
    com.bumptech.glide.f_2.g(
        loading,
        remember(loadingState) { { loadingState.value = false } }
    )

    com.facebook.appevents.h_2.a(
        bannerAdState,
        ThemeAndSupportHandler(activity, 0),
        ActivityCallback(activity, 15)
    )

    val rateDialogLoaded = dialogState.value
    val activity1 = ThemeAndSupportHandler(activity, 1)
    val onRateDismiss = remember(dialogState) { { dialogState.value = false } }
    // Receives the rate dialog flag, a handler built on the activity, and a lambda that clears the
    // flag.
    com.bumptech.glide.e_2.d(
        rateDialogLoaded,
        activity1,
        onRateDismiss
    )

    val themePref = themeState.isDarkMode
    val isDarkTheme = themePref ?: isSystemInDarkTheme()

    val onPremiumClick = remember(isPremiumDialog) { { isPremiumDialog.value = true } }
    // This writes a property on the current TopBarState object rather than replacing the state's
    // value, and it is repeated on every recomposition.
    topState.value.onProButtonClick = onPremiumClick
    ImagineNavigationDrawerContent(
        drawerState = drawerState,
        darkMode = isDarkTheme,
        onPremiumClick = onPremiumClick,
        onNavigate = ActionDispatcher(coroutineScope, drawerState, 23, navController),
        onMenuItem = DrawerLambda(coroutineScope, drawerState, activity, dialogState, loadingState)
    ) {
        ImagineScaffold(
            destination = currentDestination,
            activity = activity,
            screenState = topState,
            bottomBarState = sheetState,
            navController = navController,
            onEvent = onSheetDismiss
        )
    }

    // Keyed on Unit, this runs once per entry into composition: it installs the top bar's menu
    // click, which opens the drawer.
    LaunchedEffect(Unit) {
        DrawerStateCoroutine(topState, coroutineScope, drawerState, null).invoke(this, null)
    }

    // A new ActionLambda is built on each back press from the destination captured in this
    // composition.
    BackHandler(onBack = { ActionLambda(24, currentDestination, activity)() })

    if (isPremiumDialog.value) {
        // Clearing the flag removes the dialog on the next recomposition.
        val dismissLoading = remember(isPremiumDialog) { { isPremiumDialog.value = false } }
        PremiumDialog(onAction = dismissLoading)
    }
}
