package app.imagine.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.home.topbar.TopBarState
import com.mirator.aiart.ui.activity.ImagineActivity
import androidx.compose.runtime.currentComposer
import navigation2.AppNavHostKt
import events.NavEvent

class ImagineNavHostContent(
    val navController: NavHostController,
    val padding: PaddingValues,
    val onEvent: (NavEvent) -> Unit,
    val activity: ImagineActivity,
    val state: MutableState<TopBarState>
) {
    /**
     * Reading state.value here means a change to the top bar state recomposes the nav host.
     */
    @Composable
    operator fun invoke() {
        // Mode 1 makes NavEventLambda treat its argument as a NavEvent rather than a route string.
        // Java's compiled form: no view model passed (bit 32 of the defaults mask).
        AppNavHostKt.AppNavHost(
            navController, Modifier.padding(padding), NavEventLambda(
                navController, activity, 1
            ), state.value, onEvent, null, currentComposer, 0, 32
        )
    }
}
