/*
 * Composable function object that draws the random-prompt drawable as a 24 dp Material icon with
 * an empty content description, the same size as the microphone icon.
 */
package app.home.prompt

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mirator.aiart.R

internal object RandomPromptIconLambda2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_random_prompt),
            contentDescription = "",
            modifier = androidx.compose.ui.Modifier.size(24.dp),
        )
    }
}
