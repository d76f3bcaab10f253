/*
 * Turns navigation events into NavHostController calls, with the mode choosing the behaviour and
 * the comingFrom argument of the current back stack entry telling where the flow began. Results
 * either go back, by writing paths into the savedStateHandle of the origin entry and popping to
 * it, or go forward to a route built from the URL-encoded image path plus the origin.
 * NavigateUpEvent always just navigates up, and other event types are ignored.
 */
package melbera.navigation

import app.navigation.ImageSelectedEvent
import app.navigation.MaskSavedEvent
import events.NavEvent
import events.NavigateUpEvent
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.nio.charset.StandardCharsets

class MelbeRaNavHandler(private val backStackEntry: NavBackStackEntry, private val navController: NavHostController, private val mode: Int) : (NavEvent) -> Unit {
    /**
     * The secondary constructor fixes mode to 1, the branch that forwards a picked image to the
     * MelbeRaCrop route.
     */
    constructor(navController: NavHostController, backStackEntry: NavBackStackEntry) : this(backStackEntry, navController, 1)

    override fun invoke(event: NavEvent) {
        when (mode) {
            0 -> {
                if (event is MaskSavedEvent) {
                    val origin = backStackEntry.arguments?.getString("comingFrom")
                    // An origin that is null or matches neither route leaves the event unhandled.
                    // getBackStackEntry throws IllegalArgumentException if the named route is not
                    // on the back stack.
                    if (origin == "In_Painting_Home") {
                        navController.getBackStackEntry("In_Painting_Home").savedStateHandle["remixImagePath"] = event.remixImagePath
                        navController.getBackStackEntry("In_Painting_Home").savedStateHandle["maskImagePath"] = event.maskImagePath
                        // The paths are written before popping so the origin entry already holds
                        // them when it is back on top. inclusive = false keeps that entry and
                        // removes everything above it.
                        navController.popBackStack("In_Painting_Home", inclusive = false, saveState = false)
                    } else if (origin == "In_Painting_Results") {
                        navController.getBackStackEntry("In_Painting_Results").savedStateHandle["remixImagePath"] = event.remixImagePath
                        navController.getBackStackEntry("In_Painting_Results").savedStateHandle["maskImagePath"] = event.maskImagePath
                        navController.popBackStack("In_Painting_Results", inclusive = false, saveState = false)
                    }
                } else if (event is NavigateUpEvent) {
                    navController.navigateUp()
                }
            }
            1 -> {
                if (event is ImageSelectedEvent) {
                    // Encoding keeps slashes in the path from splitting the route, so /a/b c.jpg
                    // becomes %2Fa%2Fb+c.jpg. A null origin is concatenated as the text null.
                    val encoded = java.net.URLEncoder.encode(event.path, StandardCharsets.UTF_8.displayName())
                    val origin = backStackEntry.arguments?.getString("comingFrom")
                    navController.navigate("MelbeRaCrop/" + encoded + "/" + origin) { launchSingleTop = true }
                } else if (event is NavigateUpEvent) {
                    navController.navigateUp()
                }
            }
            else -> {
                if (event is ImageSelectedEvent) {
                    val encoded = java.net.URLEncoder.encode(event.path, StandardCharsets.UTF_8.displayName())
                    val origin = backStackEntry.arguments?.getString("comingFrom")
                    when (origin) {
                        "Image_Remix_Home" -> {
                            // Only the Image_Remix_Home origin also receives basePath, while the
                            // results origin gets just the path.
                            navController.getBackStackEntry("Image_Remix_Home").savedStateHandle["remixImageBasePath"] = event.basePath
                            navController.getBackStackEntry("Image_Remix_Home").savedStateHandle["remixImagePath"] = event.path
                            navController.popBackStack("Image_Remix_Home", inclusive = false, saveState = false)
                        }
                        "Image_Remix_Results" -> {
                            navController.getBackStackEntry("Image_Remix_Results").savedStateHandle["remixImagePath"] = event.path
                            navController.popBackStack("Image_Remix_Results", inclusive = false, saveState = false)
                        }
                        "In_Painting_Home" -> {
                            // This reads the same comingFrom value as origin, so the masking route
                            // carries In_Painting_Home or In_Painting_Results. Those are the
                            // values the mode 0 branch matches when a mask is saved.
                            val passThroughOrigin = backStackEntry.arguments?.getString("comingFrom")
                            navController.navigate("MelbeRaMasking/" + encoded + "/" + passThroughOrigin) { launchSingleTop = true }
                        }
                        "In_Painting_Results" -> {
                            val passThroughOrigin = backStackEntry.arguments?.getString("comingFrom")
                            navController.navigate("MelbeRaMasking/" + encoded + "/" + passThroughOrigin) { launchSingleTop = true }
                        }
                    }
                } else if (event is NavigateUpEvent) {
                    navController.navigateUp()
                }
            }
        }
    }
}
