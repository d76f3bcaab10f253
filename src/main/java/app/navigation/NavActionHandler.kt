/*
 * Turns screen callbacks into navigation calls on one NavHostController, with the constructor's id
 * choosing the behaviour. The untyped invoke is the entry point: ids 0 to 6 treat the argument as
 * a NavEvent, and any other id treats it as a String. Results go back to the previous destination
 * through its savedStateHandle.
 */
package app.navigation

import androidx.navigation.NavHostController
import events.ImageIndexEvent
import events.NavEvent
import events.NavigateUpEvent
import events.StyleSelectedEvent
import app.logging.AppLogger
import app.logging.AdDebug as LogPrinter

/**
 * Navigation callbacks used by several screens; [id] selects which behaviour runs.
 */
class NavActionHandler(
    private val navController: NavHostController,
    private val id: Int,
) : (Any?) -> Unit {

    operator fun invoke(event: NavEvent) {
        // Ids 0, 3 and 5 accept a chosen style, id 2 accepts a chosen mode, and every other id
        // only navigates up. Events that a branch does not list are ignored.
        when (id) {
            0, 3, 5 -> {
                when (event) {
                    is NavigateUpEvent -> navController.navigateUp()
                    is StyleSelectedEvent -> {
                        // The value is written before popping because after popBackStack the entry
                        // that received it is no longer the previous one. With no previous entry
                        // nothing is stored, but the pop still runs.
                        navController.previousBackStackEntry?.savedStateHandle
                            ?.set("styleIndex", event.styleIndex)
                        navController.popBackStack()
                    }

                    else -> Unit
                }
            }

            2 -> {
                when (event) {
                    is NavigateUpEvent -> navController.navigateUp()
                    is ImageIndexEvent -> {
                        navController.previousBackStackEntry?.savedStateHandle
                            ?.set("modeIndex", event.modeIndex)
                        navController.popBackStack()
                    }

                    else -> Unit
                }
            }

            else -> {
                if (event is NavigateUpEvent) {
                    navController.navigateUp()
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (id) {
            // An argument of the wrong type throws ClassCastException here, for example a String
            // passed to a handler built with id 3.
            0, 1, 2, 3, 4, 5, 6 -> invoke(p1 as NavEvent)
            else -> invoke(p1 as String)
        }
    }

    fun invoke(value: String) {
        when (id) {
            7 -> navController.navigate(value)
            else -> {
                AppLogger.tag("PromptState")
                // The previous route is read here but its value is not used.
                navController.previousBackStackEntry?.destination?.route
                LogPrinter.log()
                // Hand the prompt back to the previous destination and return to it.
                navController.previousBackStackEntry?.destination?.route?.let { route ->
                    navController.getBackStackEntry(route).savedStateHandle["prompt"] = value
                    navController.popBackStack(route, inclusive = false, saveState = false)
                }
            }
        }
    }
}
