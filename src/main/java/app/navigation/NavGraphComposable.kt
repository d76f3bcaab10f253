/*
 * Provides the content of a navigation destination picked by screenIndex: invoke builds a
 * composable lambda for that index and runs it on the supplied composer. Indices 0 and 3 read
 * their prompt and image paths from the back stack entry's savedStateHandle and remove them.
 * Result and saved indices look up a home entry ("Image_Remix_Home", "In_Painting_Home" or
 * "Text_to_Image_Home") and scope SharedViewModel to it, so they share state with that home
 * screen. Each branch that draws a screen then reports a Boolean through onLoadingChanged or
 * onFinished, while the other callback carries events.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.batchresult.ui.BatchUpScaleResult
import app.home.remix.GenerationMode
import app.home.topbar.TopBarState
import app.result.screen.ResultDefaults
import app.result.screen.FenbeTixSpecification
import app.result.screen.ResultScreen
import app.saved.share.SavedScreen
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import navigation.BatchSavedNavigator

// Which of the two callbacks takes a Boolean and which one receives screen events depends on the screen index.
class NavGraphComposable private constructor(
    val screenIndex: Int,
    private val navController: NavHostController,
    private val editorState: TopBarState,
    private val onLoadingChanged: (Any?) -> Unit,
    private val onFinished: (Any?) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Takes routeIndex last, after editorState, onLoadingChanged, navController and onFinished,
     * and only forwards the values, with routeIndex becoming screenIndex.
     */
    constructor(
        editorState: TopBarState,
        onLoadingChanged: (Any?) -> Unit,
        navController: NavHostController,
        onFinished: (Any?) -> Unit,
        routeIndex: Int
    ) : this(
        screenIndex = routeIndex,
        navController = navController,
        editorState = editorState,
        onLoadingChanged = onLoadingChanged,
        onFinished = onFinished
    )

    /**
     * Same forwarding with onFinished before navController; the three public constructors differ
     * only in argument order, so a positional call selects one by its argument types.
     */
    constructor(
        editorState: TopBarState,
        onLoadingChanged: (Any?) -> Unit,
        onFinished: (Any?) -> Unit,
        navController: NavHostController,
        routeIndex: Int
    ) : this(
        screenIndex = routeIndex,
        navController = navController,
        editorState = editorState,
        onLoadingChanged = onLoadingChanged,
        onFinished = onFinished
    )

    /**
     * Takes navController first and forwards every value unchanged to the private constructor.
     */
    constructor(
        navController: NavHostController,
        editorState: TopBarState,
        onLoadingChanged: (Any?) -> Unit,
        onFinished: (Any?) -> Unit,
        routeIndex: Int
    ) : this(
        screenIndex = routeIndex,
        navController = navController,
        editorState = editorState,
        onLoadingChanged = onLoadingChanged,
        onFinished = onFinished
    )

    /**
     * The back stack entry keys every remember and LaunchedEffect below, so remembered arguments
     * are reset only when a different entry is shown.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        int: Int
    ) {
        // The screens are composable, so the body runs as a composable lambda on the composer handed in here.
        val content: @Composable () -> Unit = {
            when (screenIndex) {
                // Index 0 hands the remembered prompt and image path on with
                // GenerationMode.IMAGE_REMIX; events go to NavEventHandler2 with onFinished, and
                // onLoadingChanged takes the Boolean.
                0 -> { //drasaRia
                    val remixImagePath = remember(navBackStackEntry) {
                        // A missing key gives null from get, which becomes an empty string, so
                        // this screen receives a non-null path.
                        navBackStackEntry.savedStateHandle.get<String>("remixImagePath") ?: ""
                    }
                    // Each key is read once per entry and then removed; the value is remembered,
                    // so a later recomposition of this entry keeps it.
                    navBackStackEntry.savedStateHandle.remove<String>("remixImagePath")
                    val prompt = remember(navBackStackEntry) {
                        navBackStackEntry.savedStateHandle.get<String>("prompt") ?: ""
                    }
                    navBackStackEntry.savedStateHandle.remove<String>("prompt")

                    com.facebook.internal.a(
                        topBarState = editorState,
                        prompt = prompt,
                        remixImagePath = remixImagePath,
                        generationMode = GenerationMode.IMAGE_REMIX,
                        onEvent = NavEventHandler2(navController, onFinished)
                    )

                    // Reported on every composition of this branch, not only the first;
                    // onLoadingChanged is the Boolean callback for indices 0, 1, 3 and 4.
                    onLoadingChanged(true)
                }

                // Index 1 needs the "Image_Remix_Home" entry to scope SharedViewModel;
                // getBackStackEntry throws IllegalArgumentException when that route is not on the
                // back stack, and the catch turns this into false.
                1 -> { //remixResult
                    val remixEntry = remember(navBackStackEntry) {
                        try {
                            navController.getBackStackEntry(route = "Image_Remix_Home")
                        } catch (e: IllegalArgumentException) {
                            false
                        }
                    }
                    // A Boolean means the home entry was missing: nothing is drawn and no callback
                    // fires, and LaunchedEffect keyed on the entry calls navigateUp once rather
                    // than on each recomposition.
                    if (remixEntry is Boolean) {
                        LaunchedEffect(navBackStackEntry) { navController.navigateUp() }
                    } else {
                        // remember typed remixEntry as Any; this cast lets Kotlin treat it as a
                        // NavBackStackEntry below, and it cannot fail because the Boolean case was
                        // handled above.
                        remixEntry as NavBackStackEntry
                        // Scoping hiltViewModel to the home entry instead of the current one gives
                        // this result screen the same SharedViewModel instance that the home
                        // screen uses.
                        val sharedViewModel: SharedViewModel = hiltViewModel(remixEntry)
                        val remixImageBasePath = remember(navBackStackEntry) {
                            navBackStackEntry.savedStateHandle.get<String>("remixImageBasePath") ?: ""
                        }
                        navBackStackEntry.savedStateHandle.remove<String>("remixImageBasePath")
                        val remixImagePath = remember(navBackStackEntry) {
                            navBackStackEntry.savedStateHandle.get<String>("remixImagePath") ?: ""
                        }
                        navBackStackEntry.savedStateHandle.remove<String>("remixImagePath")
                        // The index is -1 when no "styleIndex" was stored.
                        val styleIndex = remember(navBackStackEntry) {
                            navBackStackEntry.savedStateHandle.get<Int>("styleIndex") ?: -1
                        }
                        navBackStackEntry.savedStateHandle.remove<Int>("styleIndex")
                        // Like styleIndex, a missing "modeIndex" falls back to -1 and is passed to
                        // ResultScreen as is.
                        val modeIndex = remember(navBackStackEntry) {
                            navBackStackEntry.savedStateHandle.get<Int>("modeIndex") ?: -1
                        }
                        navBackStackEntry.savedStateHandle.remove<Int>("modeIndex")

                        // Index 1 passes modeIndex, remixImageBasePath and ResultDefaults; index 4
                        // passes maskPath and FenbeTixSpecification instead, and NavEventHandler
                        // mode 0 here and mode 1 there dispatch the same way.
                        ResultScreen(
                            sharedViewModel = sharedViewModel,
                            topBarState = editorState,
                            styleIndex = styleIndex,
                            modeIndex = modeIndex,
                            fenbeTixImagePath = remixImagePath,
                            resultScreenSpecification = ResultDefaults.INSTANCE,
                            remixImageBasePath = remixImageBasePath,
                            onEvent = NavEventHandler(
                                0,
                                navController,
                                onFinished
                            )
                        )

                        // Only reached when the home entry exists, so a missing entry leaves the
                        // loading state unreported.
                        onLoadingChanged(false)
                    }
                }

                // Index 2: unlike index 1, the lookup is not caught, so composing this destination
                // without "Image_Remix_Home" on the back stack throws IllegalArgumentException.
                2 -> { //Remixsaved
                    val remixEntry = remember(navBackStackEntry) {
                        navController.getBackStackEntry(route = "Image_Remix_Home")
                    }
                    val sharedViewModel: SharedViewModel = hiltViewModel(remixEntry)

                    // The !! throws if the entry has no arguments, and getBoolean returns false
                    // when "alreadySaved" is absent; here onLoadingChanged receives the screen's
                    // top-level events.
                    SavedScreen(
                        comingFrom = "Image_Remix",
                        topBarState = editorState,
                        showCustomTopBar = navBackStackEntry.arguments!!.getBoolean("alreadySaved"),
                        sharedViewModel = sharedViewModel,
                        triggerTopLevelEvents = { onLoadingChanged(it) }
                    )

                    // For indices 2, 5, 6 and the batch result, onFinished is the Boolean
                    // callback, called with false on each composition.
                    onFinished(false)

                }

                // Index 3 uses GenerationMode.IN_PAINTING, and unlike index 4 its image and mask
                // paths have no empty-string fallback, so null reaches the screen when a key is
                // missing.
                3 -> { //fenbeTix
                    val fenbetixImagePath = remember(navBackStackEntry) {
                        navBackStackEntry.savedStateHandle.get<String>("remixImagePath")
                    }
                    navBackStackEntry.savedStateHandle.remove<String>("remixImagePath")
                    val maskPath = remember(navBackStackEntry) {
                        navBackStackEntry.savedStateHandle.get<String>("maskImagePath")
                    }
                    navBackStackEntry.savedStateHandle.remove<String>("maskImagePath")
                    val prompt = remember(navBackStackEntry) {
                        navBackStackEntry.savedStateHandle.get<String>("prompt") ?: ""
                    }
                    navBackStackEntry.savedStateHandle.remove<String>("prompt")

                    com.facebook.internal.a(
                        topBarState = editorState,
                        prompt = prompt,
                        remixImagePath = fenbetixImagePath,
                        maskImagePath = maskPath,
                        generationMode = GenerationMode.IN_PAINTING,
                        onEvent = NavEventHandler2(navController, onFinished)
                    )

                    onLoadingChanged(true)

                }

                // Index 4 repeats the index 1 pattern against "In_Painting_Home", navigating up
                // once when that entry is not on the back stack.
                4 -> { //fenbetixResult
                    val fenbeTixEntry = remember(navBackStackEntry) {
                        try {
                            navController.getBackStackEntry(route = "In_Painting_Home")
                        } catch (e: IllegalArgumentException) {
                            false
                        }

                    }
                    if (fenbeTixEntry is Boolean) {
                        LaunchedEffect(navBackStackEntry) { navController.navigateUp() }
                    } else {
                        fenbeTixEntry as NavBackStackEntry
                        val sharedViewModel: SharedViewModel = hiltViewModel(fenbeTixEntry)
                        val styleIndex = remember(navBackStackEntry) {
                            navBackStackEntry.savedStateHandle.get<Int>("styleIndex") ?: -1
                        }
                        navBackStackEntry.savedStateHandle.remove<Int>("styleIndex")
                        val fenbetixImagePath = remember(navBackStackEntry) {
                            navBackStackEntry.savedStateHandle.get<String>("remixImagePath") ?: ""
                        }
                        navBackStackEntry.savedStateHandle.remove<String>("remixImagePath")
                        val maskPath = remember(navBackStackEntry) {
                            navBackStackEntry.savedStateHandle.get<String>("maskImagePath") ?: ""
                        }
                        navBackStackEntry.savedStateHandle.remove<String>("maskImagePath")

                        ResultScreen(
                            sharedViewModel = sharedViewModel,
                            topBarState = editorState,
                            styleIndex = styleIndex,
                            maskPath = maskPath,
                            fenbeTixImagePath = fenbetixImagePath,
                            resultScreenSpecification = FenbeTixSpecification.INSTANCE,
                            onEvent = NavEventHandler(
                                1,
                                navController,
                                onFinished
                            )
                        )
                        onLoadingChanged(false)
                    }
                }

                // Indices 5 and 6 mirror index 2 with "In_Painting_Home" and "Text_to_Image_Home";
                // only the route and comingFrom differ, and the uncaught lookup throws when the
                // entry is missing.
                5 -> { //fenbeTixSaved
                    val fenbeTixEntry = remember(navBackStackEntry) {
                        navController.getBackStackEntry(route = "In_Painting_Home")
                    }
                    val sharedViewModel: SharedViewModel = hiltViewModel(fenbeTixEntry)

                    SavedScreen(
                        comingFrom = "Inpaint",
                        topBarState = editorState,
                        showCustomTopBar = navBackStackEntry.arguments!!.getBoolean("alreadySaved"),
                        sharedViewModel = sharedViewModel,
                        triggerTopLevelEvents = { onLoadingChanged(it) }
                    )

                    onFinished(false)
                }

                // The variable keeps the name fenbeTixEntry, but it holds the "Text_to_Image_Home"
                // entry.
                6 -> { //textToImageSaved
                    val fenbeTixEntry = remember(navBackStackEntry) {
                        navController.getBackStackEntry(route = "Text_to_Image_Home")
                    }
                    val sharedViewModel: SharedViewModel = hiltViewModel(fenbeTixEntry)

                    SavedScreen(
                        comingFrom = "Text_To_Image",
                        topBarState = editorState,
                        showCustomTopBar = navBackStackEntry.arguments!!.getBoolean("alreadySaved"),
                        sharedViewModel = sharedViewModel,
                        triggerTopLevelEvents = { onLoadingChanged(it) }
                    )

                    onFinished(false)

                }

                else -> { //batchImageResult
                    // Used for every index above 6 and any negative one; it takes no
                    // SharedViewModel, gets a BatchSavedNavigator wrapping navController, and its
                    // trailing lambda calls navigateUp.
                    BatchUpScaleResult(
                        topBarState = editorState,
                        batchSavedNavigator = BatchSavedNavigator(navController),
                        // This index's Boolean callback is onFinished; onLoadingChanged takes its NavEvents.
                        onLoadingChanged = onFinished,
                    ) { navController.navigateUp() }

                    onFinished(false)
                }
            }
        }
        // Runs the content right away on the composer passed to invoke with a fixed 1 as the Int
        // argument rather than the Int this method received; the cast is not checked at runtime,
        // hence the suppression.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)

    }
}
