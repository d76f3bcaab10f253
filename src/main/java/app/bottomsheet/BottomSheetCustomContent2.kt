/*
 * Renders caller-supplied content inside an AnimatedVisibility body, as a full-width column
 * holding a box with 4 dp top padding and then a 9 dp spacer. The content receives the object
 * built by ComposeHelpers.stateCallback from the shared MutableState.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BottomSheetCustomContent2(

    private val content: @Composable (Any?) -> Unit,
    private val state: MutableState<Any?>,
    flags: Int
) : (@Composable AnimatedVisibilityScope.() -> Unit) {
    @Composable
    override fun invoke() {

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
            ) {
                // Keyed on the state instance, so the callback object survives recomposition and
                // is rebuilt only when a different MutableState is passed.
                val o4 = remember(state) {
                    ComposeHelpers.stateCallback(state = state, confirm = 5)
                }
                content(
                    o4

                )
            }
            // The Spacer has no size of its own, so its height comes from the 9 dp top padding.
            Spacer(
                modifier = Modifier
                    .padding(top = 9.dp)
                    .fillMaxWidth()
            )
        }
    }
}
