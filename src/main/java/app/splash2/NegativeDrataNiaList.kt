package app.splash2

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The splash's bottom block while it loads: a bar that fills as the splash counter (loadState, 0
 * to 2) rises.
 */
object NegativeDrataNiaList {
    @Composable
    fun Content(modifier: Modifier, loadState: Int) {
        LinearProgressIndicator(progress = { loadState / 2f }, modifier = modifier)
    }
}
