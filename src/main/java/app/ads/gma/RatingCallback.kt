package app.ads.gma

import android.content.Context
import android.content.Intent
import android.net.Uri

/** What the rate-us dialog (dialogs.RateUsDialog) reports to: the context and the save action of its caller. */
class RatingCallback(val context: Context, val action: () -> Unit) {
    /** The rate button: the store's page of this app, by its own package name. */
    fun rate() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
    }
}
