/*
 * Three handlers, each usable as a function from UiEvent to Unit, turn screen events into
 * navigation. Each reads the "comingFrom" string argument of the back stack entry it was built
 * with to choose a destination. A selected image either moves forward to a masking or crop route,
 * with the path URL-encoded into the route, or is written raw into an earlier entry's
 * savedStateHandle before popping back to it. Mask results return the same way under two keys,
 * Save always navigates up, and other events are ignored.
 */
package app.navresult

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.event.ImagePathSelected
import app.event.MaskApplied
import app.event.Save
import app.event.UiEvent
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal class NavResultHandler(
    val navController: NavHostController,
    val backStackEntry: NavBackStackEntry
) : (UiEvent) -> Unit {

    override fun invoke(event: UiEvent) {
        onEvent(event)
    }

    private fun onEvent(event: UiEvent) {

        when (event) {
            is ImagePathSelected -> {
                // Encoding keeps slashes in the path from splitting the route; for example "/a
                // b/c.png" becomes "%2Fa+b%2Fc.png".
                val encodedPath = URLEncoder.encode(
                    /* s = */ event.path,
                    /* enc = */ StandardCharsets.UTF_8.displayName()
                )

                // A null or unlisted origin matches no branch, so the event causes no navigation.
                when (backStackEntry.arguments?.getString("comingFrom")) {

                    "In_Painting_Home" -> {
                        // The origin travels on as the last route segment so the next screen knows
                        // where to return; with null arguments the text "null" is appended.
                        navController.navigate("MelbeRaMasking/" + encodedPath + "/" + backStackEntry.arguments?.getString(
                            "comingFrom"
                        ))
                    }

                    "Image_Remix_Results" -> {
                        // The result is stored before popping so the target reads "remixImagePath"
                        // when it resumes; getBackStackEntry throws IllegalArgumentException if
                        // that route is not on the back stack.
                        navController.getBackStackEntry("Image_Remix_Results")
                            .savedStateHandle.set("remixImagePath", event.path)
                        // With inclusive = false the target entry stays and every entry above it,
                        // this screen included, is removed.
                        navController.popBackStack("Image_Remix_Results", inclusive = false)
                    }

                    "Image_Remix_Home" -> {
                        navController.getBackStackEntry("Image_Remix_Home")
                            .savedStateHandle.set("remixImagePath", event.path)
                        navController.popBackStack("Image_Remix_Home", inclusive = false)
                    }

                }
            }

            is Save -> navController.navigateUp()
            else -> Unit
        }
    }
}

internal class NavResultRemixHandler(
    val navController: NavHostController,
    val backStackEntry: NavBackStackEntry
) : (UiEvent) -> Unit {

    override fun invoke(event: UiEvent) {
        onEvent(event)
    }

    private fun onEvent(event: UiEvent) {
        when (event) {
            is ImagePathSelected -> {
                val encodedPath = URLEncoder.encode(
                    /* s = */ event.path,
                    /* enc = */ StandardCharsets.UTF_8.displayName()
                )
                // Unlike NavResultHandler, this goes to the crop route whatever the origin is.
                navController.navigate("MelbeRaCrop/" + encodedPath + "/" + backStackEntry.arguments?.getString(
                    "comingFrom"
                ))
            }

            is Save -> navController.navigateUp()
            else -> Unit
        }
    }
}

internal class NavResultMaskHandler(
    val navController: NavHostController,
    val backStackEntry: NavBackStackEntry
) : (UiEvent) -> Unit {

    override fun invoke(event: UiEvent) {
        onEvent(event)
    }

    private fun onEvent(event: UiEvent) {
        when (event) {
            is MaskApplied -> {

                when (backStackEntry.arguments?.getString("comingFrom")) {

                    "In_Painting_Home" -> {
                        // Both paths go to the same entry before one pop, so the earlier screen
                        // receives the original and the mask together.
                        navController
                            .getBackStackEntry("In_Painting_Home")
                            .savedStateHandle.set("remixImagePath", event.orignalPath)
                        navController
                            .getBackStackEntry("In_Painting_Home")
                            .savedStateHandle.set("maskImagePath", event.maskingPath)

                        navController.popBackStack("In_Painting_Home", inclusive = false)
                    }

                    "In_Painting_Results" -> {
                        navController
                            .getBackStackEntry("In_Painting_Results")
                            .savedStateHandle.set("remixImagePath", event.orignalPath)
                        navController
                            .getBackStackEntry("In_Painting_Results")
                            .savedStateHandle.set("maskImagePath", event.maskingPath)
                        // An origin other than these two, including null, leaves this screen in
                        // place.
                        navController.popBackStack("In_Painting_Results", inclusive = false)
                    }

                    else -> {

                    }
                }


            }

            is Save -> navController.navigateUp()
            else -> Unit
        }
    }
}
