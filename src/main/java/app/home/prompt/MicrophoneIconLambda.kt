/*
 * Composable function object that draws the microphone drawable as a 24 dp icon with an empty
 * content description, so it fits any @Composable () -> Unit slot.
 */
package app.home.prompt

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mirator.aiart.R

internal object MicrophoneIconLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_microphone),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
        )
    }
}
