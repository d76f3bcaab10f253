/*
 * Builds the app's navigation graph and handles taps on remix modes through one function object
 * whose behaviour is picked by a kind flag fixed at construction. The two public constructors pack
 * their differently typed inputs into the same five untyped fields, and invoke casts them back
 * according to kind. Kind 1 receives a NavGraphBuilder and registers a main graph, a few
 * standalone routes and nested graphs for text to image, image remix, in painting, the MelbeRa
 * screens and tools. Each of those destinations renders a screen object built from the shared top
 * bar state, controller and event callbacks. Kind 0 ignores its argument and acts on a mode tap.
 */
package app.navgraph

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.framework.GlobalViewModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel
import app.model.Mode as RemixMode
import events.NavigateUpEvent as ModeSelected
import events.ImageIndexEvent as ResultsModeChanged
import app.navigation.NavGraphComposable
import app.navigation.NavGraphRouteContent
import app.navigation.NavGraphScreenLambda
import app.navigation.NavigateUpAction
import app.navigation.TextToImageScreenLambda
import navigation2.PromptGeneratorScreen
import navigation2.SplashScreenContent
import app.home.topbar.TopBarState
import app.home.lambdas.ListItemContent

// Shared lambda: kind 0 handles a click on a remix mode, kind 1 builds the navigation graph.
class AppNavHostLambda private constructor(
    private val kind: Int,
    private val item: Any?,        // RemixMode / TopBarState
    private val host: Any?,        // SelectRemixModeViewModel / NavHostController
    private val onEvent: (Any?) -> Unit,
    private val sharedState: Any?, // SharedViewModel / bottom level events
    private val extra: Any?,       // comingFrom / GlobalViewModel
    private val index: Int
) : (Any?) -> Unit {

    /**
     * Graph-building form: stores kind 1 and maps topBarState to item, navController to host,
     * onTopLevelEvent to onEvent, onBottomLevelEvent to sharedState and globalViewModel to extra.
     * Invoke then expects a NavGraphBuilder as its argument.
     */
    constructor(
        index: Int,
        navController: NavHostController,
        globalViewModel: GlobalViewModel,
        topBarState: TopBarState,
        onTopLevelEvent: (Any?) -> Unit,
        onBottomLevelEvent: (Any?) -> Unit
    ) : this(1, topBarState, navController, onTopLevelEvent, onBottomLevelEvent, globalViewModel, index)

    /**
     * Mode-click form: stores kind 0 with the mode in item, the screen view model in host, the
     * shared view model in sharedState and comingFrom in extra. Index is the tapped mode's
     * position and is passed on to selectScreen and to the results event.
     */
    constructor(
        mode: RemixMode,
        viewModel: SelectRemixModeViewModel,
        sharedViewModel: SharedViewModel,
        index: Int,
        comingFrom: String,
        onEvent: (Any?) -> Unit
    ) : this(0, mode, viewModel, onEvent, sharedViewModel, comingFrom, index)

    /**
     * The unchecked warning covers the cast of sharedState to a function type. Generic function
     * types are erased at runtime, so that cast only checks that the value is some one-argument
     * function, and a lambda of the wrong kind would fail only when called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // The primary constructor is private, so kind is only ever 0 or 1, and the else branch
        // handles exactly the graph-building form.
        when (kind) {
            0 -> {
                // These casts rely on the mode-click constructor's field mapping. In this form arg
                // is never read, so callers may pass null.
                val mode = item as RemixMode
                val viewModel = host as SelectRemixModeViewModel
                // Premium modes need an active subscription
                if (mode.isPremium && !viewModel.subscription.isActive()) {
                    viewModel.onEvent(ShowPremiumSheet(true))
                } else {
                    (sharedState as SharedViewModel).selectScreen(index)
                    // Extra holds comingFrom, and only an exact, case-sensitive match with Results
                    // sends ResultsModeChanged carrying the index. For example, comingFrom Results
                    // with index 2 gives ResultsModeChanged(2), while any other origin sends the
                    // ModeSelected object, which carries no index.
                    if ((extra as String) == "Results") {
                        onEvent(ResultsModeChanged(index))
                    } else {
                        onEvent(ModeSelected)
                    }
                }
                // This runs after either branch, so blocked premium taps are logged too. Spaces
                // are stripped from the display name: a mode shown as Oil Paint logs
                // IR_OilPaint_mode.
                viewModel.onEvent(LogEvent("IR_" + mode.displayName.replace(" ", "") + "_mode"))
            }

            else -> {
                // Arg must be the builder handed over by the navigation host. A null or any other
                // value makes this cast throw before any route is added.
                val graphBuilder = arg as NavGraphBuilder
                val topBarState = item as TopBarState
                val navController = host as NavHostController
                val onTopLevelEvent = onEvent
                val onBottomLevelEvent = sharedState as (Any?) -> Unit
                val globalViewModel = extra as GlobalViewModel

                // Each assignment replaces the one before, and all of them run now, while routes
                // are registered. The destination bodies run later, when shown, so once this call
                // returns onBackClick holds the handler set with 3 just before the MelbeRa graph.
                topBarState.onBackClick = NavigateUpAction(navController, 9)
                topBarState.onBackClick = NavigateUpAction(navController, 11)
                // --- Main Graph ---
                graphBuilder.navigation(
                    startDestination = "Splash Screen",
                    route = "main_graph_route"
                ) {
                    // Navigating to main_graph_route opens Splash Screen, its start destination,
                    // whose route must match a composable declared inside this block.
                    composable(route = "Splash Screen") {
                        SplashScreenContent(navController, 1)
                    }
                }
                // Routes added straight to the outer builder belong to no nested graph and are
                // reached by their own names.
                graphBuilder.composable(route = "Image Settings") {
                    PromptGeneratorScreen(
                        topBarState,
                        onTopLevelEvent,
                        index,
                        onBottomLevelEvent
                    )
                }
                // Language_Settings reuses SplashScreenContent but passes the bottom-level
                // callback where the splash route passes the controller.
                graphBuilder.composable(route = "Language_Settings") {
                    SplashScreenContent(onBottomLevelEvent, 0)
                }
                topBarState.onBackClick = NavigateUpAction(navController, 2)
                // --- Nested TextToImage Graph ---
                graphBuilder.navigation(
                    startDestination = "Text_to_Image_Home",
                    route = "text_to_image_graph_route"
                ) {
                    // Each destination body runs only when its entry is on screen. It builds a
                    // fresh screen object on every recomposition and invokes it with this animated
                    // scope, the back stack entry it and the current composer.
                    composable(route = "Text_to_Image_Home") {
                        TextToImageScreenLambda(
                            0,
                            navController,
                            globalViewModel,
                            topBarState,
                            onBottomLevelEvent,
                            onTopLevelEvent
                        ).invoke(this, it, currentComposer, 0)
                    }
                    composable(
                        route = "Results",
                        arguments = listOf(navArgument("styleIndex") {
                            // StyleIndex reads as -1 whenever the navigation call supplies no
                            // value.
                            type = NavType.IntType; defaultValue = -1
                        })
                    ) {
                        TextToImageScreenLambda(
                            1,
                            navController,
                            globalViewModel,
                            topBarState,
                            onBottomLevelEvent,
                            onTopLevelEvent
                        ).invoke(this, it, currentComposer, 0)
                    }
                    composable(
                        route = "Saved/{alreadySaved}",
                        arguments = listOf(navArgument("alreadySaved") {
                            // AlreadySaved fills the path segment, parsed as true or false, with
                            // false as the declared default.
                            type = NavType.BoolType; defaultValue = false
                        })
                    ) {
                        NavGraphComposable(
                            topBarState,
                            onTopLevelEvent,
                            onBottomLevelEvent,
                            navController,
                            6
                        ).invoke(this, it, currentComposer, 0)
                    }
                    // Only comingFrom is declared, as a string; selectedStyle appears in the query
                    // pattern without an entry in arguments.
                    composable(
                        route = "SelectStyle?comingFrom={comingFrom}&selectedStyle={selectedStyle}",
                        arguments = listOf(navArgument("comingFrom") { type = NavType.StringType })
                    ) {
                        NavGraphRouteContent(topBarState, onBottomLevelEvent, 3, navController).Content(this, it)
                    }
                    // Both indices are path segments with no declared type, so they reach the
                    // screen as strings.
                    composable(route = "Full_Screen_Image_Preview/{collectionIndex}/{imageIndex}") {
                        NavGraphScreenLambda(
                            2,
                            navController,
                            onBottomLevelEvent
                        ).invoke(this, it, currentComposer, 0)
                    }
                }
                // --- Nested TextToImage Graph ---

                // --- Nested DrasaRia Graph ---
                topBarState.onBackClick = NavigateUpAction(navController, 0)
                // This graph repeats the home, results, saved, style selection and full-screen
                // preview set, with every route prefixed Image_Remix_ so each route string stays
                // distinct from the text to image ones.
                graphBuilder.navigation(
                    startDestination = "Image_Remix_Home",
                    route = "image_remix_graph_route"
                ) {
                    composable(route = "Image_Remix_Home") {
                        NavGraphComposable(
                            topBarState,
                            onBottomLevelEvent,
                            navController,
                            onTopLevelEvent,
                            0
                        ).invoke(this, it, currentComposer, 0)
                    }
                    composable(route = "Image_Remix_Results") {
                        NavGraphComposable(navController, topBarState, onBottomLevelEvent, onTopLevelEvent, 1).invoke(this, it, currentComposer, 0)
                    }
                    composable(
                        route = "Image_Remix_Saved/{alreadySaved}",
                        arguments = listOf(navArgument("alreadySaved") {
                            type = NavType.BoolType; defaultValue = false
                        })
                    ) {
                        NavGraphComposable(
                            topBarState,
                            onTopLevelEvent,
                            onBottomLevelEvent,
                            navController,
                            2
                        ).invoke(this, it, currentComposer, 0)
                    }
                    composable(
                        route = "Image_Remix_SelectStyle?comingFrom={comingFrom}&selectedStyle={selectedStyle}",
                        arguments = listOf(navArgument("comingFrom") { type = NavType.StringType })
                    ) {

                        NavGraphRouteContent(topBarState, onBottomLevelEvent, 0, navController).Content(this, it)
                    }
                    composable(route = "Image_Remix_Full_Screen_Image_Preview/{collectionIndex}/{imageIndex}") {
                        NavGraphScreenLambda(
                            0,
                            navController,
                            onBottomLevelEvent
                        ).invoke(this, it, currentComposer, 0)
                    }
                    // Mode selection is declared only in this graph, with comingFrom required as a
                    // string and selectedMode left undeclared in the query.
                    composable(
                        route = "Image_Remix_SelectMode?comingFrom={comingFrom}&selectedMode={selectedMode}",
                        arguments = listOf(navArgument("comingFrom") { type = NavType.StringType })
                    ) {

                        NavGraphRouteContent(topBarState, onBottomLevelEvent, 1, navController).Content(this, it)
                    }
                }
                // --- Nested DrasaRia Graph ---

                // --- Nested FenbeTix Graph ---
                topBarState.onBackClick = NavigateUpAction(navController, 1)
                graphBuilder.navigation(
                    startDestination = "In_Painting_Home",
                    route = "in_painting_graph_route"
                ) {
                    composable(route = "In_Painting_Home") {
                        NavGraphComposable(
                            topBarState,
                            onBottomLevelEvent,
                            navController,
                            onTopLevelEvent,
                            3
                        ).invoke(this, it, currentComposer, 0)
                    }
                    composable(
                        route = "In_Painting_Results",
                        arguments = listOf(navArgument("styleIndex") {
                            // As in the text to image results route, styleIndex falls back to -1
                            // when not given.
                            type = NavType.IntType;
                            defaultValue = -1
                        })
                    ) {
                        NavGraphComposable(
                            navController,
                            topBarState,
                            onBottomLevelEvent,
                            onTopLevelEvent,
                            4
                        ).invoke(this, it, currentComposer, 0)
                    }
                    composable(
                        route = "In_Painting_Saved/{alreadySaved}",
                        arguments = listOf(navArgument("alreadySaved") {
                            type = NavType.BoolType;
                            defaultValue = false
                        })
                    ) {
                        NavGraphComposable(
                            topBarState,
                            onTopLevelEvent,
                            onBottomLevelEvent,
                            navController,
                            5
                        ).invoke(this, it, currentComposer, 0)
                    }
                    composable(
                        route = "In_Painting_SelectStyle?comingFrom={comingFrom}&selectedStyle={selectedStyle}",
                        arguments = listOf(navArgument("comingFrom") { type = NavType.StringType })
                    ) {

                        NavGraphRouteContent(topBarState, onBottomLevelEvent, 2, navController).Content(this, it)
                    }
                    composable(route = "In_Painting_Full_Screen_Image_Preview/{collectionIndex}/{imageIndex}") {
                        NavGraphScreenLambda(
                            1,
                            navController,
                            onBottomLevelEvent
                        ).invoke(this, it, currentComposer, 0)
                    }
                }
                // --- Nested FenbeTix Graph ---

                // --- Nested MelbeRa Graph ---
                topBarState.onBackClick = NavigateUpAction(navController, 3)
                // The start destination is a pattern with two string path arguments, neither with
                // a default, so entering this graph must supply screen and comingFrom.
                graphBuilder.navigation(
                    startDestination = "MelbeRaGallery/{screen}/{comingFrom}",
                    route = "photo_lab_graph_route"
                ) {
                    composable(
                        route = "MelbeRaGallery/{screen}/{comingFrom}",
                        arguments = listOf(
                            navArgument("screen") { type = NavType.StringType },
                            navArgument("comingFrom") { type = NavType.StringType })
                    ) {
                        // ListItemContent is called directly with the scope and entry, unlike the
                        // screen objects here, which also take the composer.
                        ListItemContent(
                            globalViewModel,
                            topBarState,
                            onBottomLevelEvent,
                            navController,
                            4
                        )(this, it)
                    }
                    composable(
                        route = "MelbeRaCrop/{imagePath}/{comingFrom}",
                        arguments = listOf(
                            navArgument("imagePath") { type = NavType.StringType },
                            navArgument("comingFrom") { type = NavType.StringType })
                    ) {

                        NavGraphRouteContent(
                            topBarState,
                            onBottomLevelEvent,
                            5,
                            navController
                        ).Content(this, it)
                    }
                    // MaskPath is an optional query argument declared nullable, so it is null when
                    // omitted, while imagePath and comingFrom are required path segments.
                    composable(
                        route = "MelbeRaMasking/{imagePath}/{comingFrom}?maskPath={maskPath}",
                        arguments = listOf(
                            navArgument("imagePath") { type = NavType.StringType },
                            navArgument("comingFrom") { type = NavType.StringType },
                            navArgument("maskPath") { type = NavType.StringType; nullable = true }
                        )
                    ) {
                        NavGraphRouteContent(
                            topBarState,
                            onBottomLevelEvent,
                            4,
                            navController
                        ).Content(this, it)
                    }
                }
                // --- Nested Tools Graph ---
                graphBuilder.navigation(
                    startDestination = "JalriVan",
                    route = "tools_graph_route"
                ) {
                    composable(route = "JalriVan") {
                        NavGraphRouteContent(
                            topBarState,
                            onBottomLevelEvent,
                            6,
                            navController
                        ).Content(this, it)
                    }
                    composable(route = "LorbeRio") {

                        NavGraphRouteContent(
                            topBarState,
                            onBottomLevelEvent,
                            7,
                            navController
                        ).Content(this, it)
                    }
                    composable(route = "ZalveDorIap") {
                        NavGraphRouteContent(
                            topBarState,
                            onBottomLevelEvent,
                            8,
                            navController
                        ).Content(this, it)
                    }
                    // SelectedImages travels as a single string in the query part of the route.
                    composable(
                        route = "BatchResult?selectedImages={selectedImages}",
                        arguments = listOf(navArgument("selectedImages") { type = NavType.StringType })
                    ) {
                        NavGraphComposable(
                            topBarState,
                            onTopLevelEvent,
                            onBottomLevelEvent,
                            navController,
                            7
                        ).invoke(this, it, currentComposer, 0)
                    }
                    composable(
                        route = "BatchSaved?savedImageUri={savedImageUri}",
                        arguments = listOf(navArgument("savedImageUri") { type = NavType.StringType })
                    ) {
                        NavGraphRouteContent(
                            topBarState,
                            onBottomLevelEvent,
                            9,
                            navController
                        ).Content(this, it)
                    }
                }
                // This second PromptGeneratorScreen route takes the global view model and
                // controller instead of the top bar state and top-level callback used by Image
                // Settings.
                graphBuilder.composable(route = "PromptGenerator") {
                    PromptGeneratorScreen(
                        globalViewModel,
                        index,
                        onBottomLevelEvent,
                        navController
                    )
                }
            }
        }
    }
}
