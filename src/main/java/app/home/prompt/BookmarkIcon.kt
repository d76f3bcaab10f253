/*
 * Draws a 24 dp bookmark icon whose drawable and tint both follow a shared Boolean state.
 */
package app.home.prompt

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.appColors
import com.mirator.aiart.R

@Composable
private fun BookmarkIcon(isSaved: MutableState<Boolean>) {
    // Reading isSaved.value during composition makes the icon recompose whenever the state flips.
    // It then switches to the filled drawable and the selected tint when the value is true.
    val icon =
        if (isSaved.value) R.drawable.ic_bookmark_filled
        else R.drawable.ic_bookmark_outline
    Icon(
        painter = painterResource(id = icon),
        contentDescription = "",
        tint =
            if (isSaved.value) {
                MaterialTheme.appColors.selectedIcon
            } else {
                MaterialTheme.appColors.unselectedIcon
            },
        modifier = Modifier.size(24.dp)
    )
}
