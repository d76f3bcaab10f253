package sharing

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.actions.CropStateCallback

/** One share button: the platform it sends to (its code, ordinal + 1) and its icon. */
data class ShareTarget(val platform: Int, @DrawableRes val icon: Int) {

    /** The icon; a tap sends the image to the platform's app with title as its text. */
    @Composable
    fun ShareButton(context: Context, state: SharedImage, title: String) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = CropStateCallback(context, this, state, title, 3)),
        )
    }
}
