/*
 * Holds a composable lambda and draws it full width in a top-arranged Column, followed by a gap.
 * Render is a member extension on AnimatedVisibilityScope, so callers need this instance in scope,
 * for example through with, inside a block that supplies that scope.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BottomSheetCustomContent(content: @Composable () -> Unit) {

    private val content: @Composable () -> Unit

    /**
     * Initializes Content to be displayed
     *
     * @param content @Composable () -> Unit
     */
    init {
        this.content = content
    }

    /**
     * Renders the content in the AnimatedVisibilityScope in a Column arranged from the top
     */
    @Composable
    fun AnimatedVisibilityScope.Render() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {

            Box(modifier = Modifier.fillMaxWidth()) {
                content()
            }
            // With no size set, the Spacer's height comes only from its 9 dp top padding.
            Spacer(modifier = Modifier.padding(top = 9.dp).fillMaxWidth())

        }


    }
}
