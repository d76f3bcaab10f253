@file:JvmName("LockIconCardContent")

package app.speech.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.appColors
import com.mirator.aiart.R

/** The content as a composable lambda, which ComposeLambdas (Java) reads as LockIconCardContent.INSTANCE. */
@JvmField val INSTANCE: @Composable ColumnScope.() -> Unit = { LockIconCardContent() }

/**
 * Renders the lock icon as Card content, tinted with the primary icon color.
 */
@Composable
internal fun ColumnScope.LockIconCardContent() {
    // Padding comes before fillMaxSize, so the icon fills the card inset by 12 dp on every side. A
    // null contentDescription makes screen readers skip it as decorative.
    Image(
        painter = painterResource(R.drawable.lock),
        contentDescription = null,
        modifier = Modifier
            .padding(12.dp)
            .fillMaxSize(),
        colorFilter = ColorFilter.tint(MaterialTheme.appColors().primaryIcon),
    )
}
