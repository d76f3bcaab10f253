/*
 * Turns navigation callbacks into controller actions. A route string is navigated with the shared
 * pop-to-start, single-top, state-restoring options, and a NavEvent either moves up the back stack
 * or closes the activity's task.
 */
package app.imagine.ui

import androidx.navigation.NavHostController
import app.analytics2.SettingsChangeEvent
import com.mirator.aiart.ui.activity.ImagineActivity
import events.BackEvent
import events.NavEvent
import events.NavigateUpEvent

/**
 * Mode 0 navigates to a route string; any other mode handles top-level events.
 */
class NavEventLambda(
    val navController: NavHostController,
    private val activity: ImagineActivity,
    private val mode: Int
) :
    (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (mode) {
            0 -> {
                val route = p0 as String
                navController.navigate(route, NavigateOptionsLambda(navController))
                // Only the tools graph route also reports an analytics event, and only after the
                // navigation call.
                if (route == "tools_graph_route") {
                    activity.analytics.track(
                        SettingsChangeEvent(
                            "Text_To_Image",
                            "HS_Tools_Tab",
                            0
                        )
                    )
                }
            }
            else -> {
                val event = p0 as NavEvent
                // Any other NavEvent subtype is ignored.
                if (event is NavigateUpEvent) {
                    navController.navigateUp()
                } else if (event is BackEvent) {
                    activity.finishAffinity()
                }
            }
        }
    }
}
