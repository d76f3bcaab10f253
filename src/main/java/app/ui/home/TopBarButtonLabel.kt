package app.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.text.SemiBoldText
import com.mirator.aiart.R

/** Label shown inside the top bar's text button. */
internal val TopBarButtonLabel: @Composable RowScope.() -> Unit = {
    val homeButtonText = stringResource(R.string.app_name)
    val headerTitleFontSize = 16.sp
    val dynamicThemeColors = ThemeColors.appColors(MaterialTheme).textColor
    SemiBoldText(
        modifier = Modifier.padding(
            start = 8f.dp,
            top = 8f.dp,
            end = 0f.dp,
            bottom = 8f.dp,
        ),
        text = homeButtonText,
        fontSize = headerTitleFontSize,
        color = dynamicThemeColors,
    )
}
