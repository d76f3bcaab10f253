/*
 * Shares the selected image through an ACTION_SEND intent aimed at the chosen platform's app. It
 * first logs an analytics event based on the row index. It then reads the image's saveImageUri,
 * which ItemFlashJob fills in after a save. If no app can handle the intent, it shows a toast
 * naming the platform.
 */
package app.saved.share

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import app.image.util.showToast
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.saved.SavedViewModel
import app.compose.ComposeHelper
import enums.ordinalOf
import sharing.ShareTarget

internal class ShareAction(
    private val platformIndex: Int,
    private val savedViewModel: SavedViewModel,
    private val shareData: ShareTarget,
    private val context: Context,
    private val sharedViewModel: SharedViewModel,
    private val text: String,
) : () -> Unit {
    override fun invoke() {
        // Only indices 0 to 3 log an event; any other index logs nothing.
        when (platformIndex) {
            0 -> savedViewModel.onEvent(AnalyticsEvent("Social_Share_Insta"))
            1 -> savedViewModel.onEvent(AnalyticsEvent("Social_Share_Facebook"))
            2 -> savedViewModel.onEvent(AnalyticsEvent("Social_Share_Pinterest"))
            3 -> savedViewModel.onEvent(AnalyticsEvent("Social_Share_Whatsapp"))
        }

        val platform = shareData.platform
        val context = context
        // Both the image and its position are read from the shared view model at click time.
        val uri = e_2.imageAt(sharedViewModel, e_2.selectedPosition(sharedViewModel)).saveImageUri.toUri()
        val intent = Intent(Intent.ACTION_SEND)
        // Target app is chosen by the platform's ordinal
        when (ordinalOf(platform)) {
            // Ordinals with no branch here, such as 4, leave the intent without a package, so any
            // app that handles image sends can receive it.
            0 -> intent.setPackage("com.instagram.android")
            1 -> intent.setPackage("com.facebook.katana")
            2 -> intent.setPackage("com.whatsapp")
            // Snapchat is the only target reached through an explicit activity component rather
            // than a package filter.
            3 -> intent.component = ComponentName("com.snapchat.android", "com.snapchat.android.LandingPageActivity")
            5 -> intent.setPackage("com.twitter.android")
            6 -> intent.setPackage("com.pinterest")
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // This flag lets the receiving app read the image uri without holding its own storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "image/jpeg"
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            context.showToast("Application for ${ComposeHelper.getSocialPlatformName(platform)} not found")
        }
    }
}
