/*
 * Draws the cross drawable at 12 dp, tinted with the theme's iconTint. JvmName names the file's
 * class CrossIconLambda, which gives the instance field its Java-visible owner.
 */
@file:JvmName("CrossIconLambda")

package app.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mirator.aiart.R
import app.theme.themeColors

/** The icon as a composable lambda, which FeedbackComposables (Java) reads as CrossIconLambda.instance. */
@JvmField val instance: @Composable () -> Unit = { CrossIconLambda() }

@Composable
fun CrossIconLambda() {

    Icon(
        painter = painterResource(
            id =
            R.drawable.ic_cross
        ),
        contentDescription = "",
        modifier = Modifier.size(12.dp),
        tint = MaterialTheme.themeColors.iconTint,
    )
}
