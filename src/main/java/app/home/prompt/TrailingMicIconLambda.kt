/*
 * Draws the same 24dp microphone drawable as MicIconLambda, but labels it "Voice input" for use as
 * a trailing icon.
 */
package app.home.prompt

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mirator.aiart.R

/**
 * Being an object, it is a single shared instance that can be passed to any composable () -> Unit
 * slot.
 */
internal object TrailingMicIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_microphone),
            contentDescription = "Voice input",
            modifier = Modifier.size(24.dp)
        )
    }
}
