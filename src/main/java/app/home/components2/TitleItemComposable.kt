/*
 * Renders the grid's title row as one bold 18sp heading from R.string.styles, and also holds it as
 * a lambda value.
 */
package app.home.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.BoldText
import com.mirator.aiart.R
import app.theme.ThemeColors

@Composable
fun LazyGridItemScope.TitleItemComposable() {
    // The background is applied before the padding, so the 16dp side insets show the theme
    // background; with the text's extra 8dp, the heading starts 24dp from the cell edge.
    Column(
        modifier = Modifier
            .background(ThemeColors.colors().background)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        BoldText(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(R.string.styles),
            fontSize = 18.sp,
            color = ThemeColors.colors().text
        )
    }
}

/** The title item as the composable lambda that HomeScreenComposables wraps (Java reads TitleItemComposable.lambda). */
object TitleItemComposable {
    /**
     * Inside the lambda, this is a LazyGridItemScope, so the call resolves to the extension
     * function and not to this object.
     */
    @JvmField
    val lambda: @Composable LazyGridItemScope.() -> Unit = { this.TitleItemComposable() }
}
