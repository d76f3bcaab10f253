/*
 * Shows a circular progress spinner in a 100 dp white rounded box and darkens the backdrop of the
 * hosting dialog. It must run inside a Compose Dialog, because it reaches the dialog window
 * through the view's parent.
 */
package app.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider

object LoadingIndicatorContent {
    /** This content as a composable lambda, the form ComposableLambdaKt.composableLambdaInstance takes. */
    @JvmField val instance: @Composable () -> Unit = { invoke() }

    @Composable
    operator fun invoke() {
        val view = LocalView.current
        (view.parent as DialogWindowProvider).window.setDimAmount(0.8f)
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(Color.White, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
