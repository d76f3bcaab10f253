/*
 * Opens the drawer, suspending until the open animation finishes or is cancelled.
 */
package app.imagine.ui

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class DrawerOpenJob(private val drawerState: DrawerState) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        drawerState.open()
    }
}
