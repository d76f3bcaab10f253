package evrorex

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.saved.share.ShareAction
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.saved.SavedViewModel
import sharing.ShareTarget

/**
 * The item content of several lazy lists; kind picks the list. Kind 2: one share target of the
 * saved screen (first = the targets, second = SavedViewModel, third = context, fourth =
 * SharedViewModel, fifth = the text to share); a tap shares the saved image to the target's app.
 */
class StyleListItemContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            2 -> {
                val target = (first as List<ShareTarget>)[index]
                Image(
                    painter = painterResource(target.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clickable(
                            onClick = ShareAction(
                                index,
                                second as SavedViewModel,
                                target,
                                third as Context,
                                fourth as SharedViewModel,
                                fifth as String,
                            ),
                        ),
                )
            }
        }
    }
}
