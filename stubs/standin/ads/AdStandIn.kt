// Shared part of the ad SDK stand-ins (AdMob, AppLovin MAX, Meta Audience Network, UMP), which are
// not served here: whether loads fill, and the plain placeholder a shown full-screen ad is. The
// program never changes the fill; a test may, to take the failure paths.
package standin.ads

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

object AdStandIn {
    /** Whether ad loads fail with "no fill". */
    @JvmField
    @Volatile
    var noFill: Boolean = false

    /** The label of every full-screen ad shown so far, in order. */
    @JvmField
    val shownAds: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private val main = Handler(Looper.getMainLooper())

    /** Runs [block] on the main thread later, as the SDKs answer. */
    @JvmStatic
    fun post(block: () -> Unit) {
        main.post(block)
    }

    /**
     * Shows the placeholder of a full-screen ad: a dialog with [label] on it; [onClosed] runs when
     * the user closes it.
     */
    @JvmStatic
    fun showPlaceholder(activity: Activity, label: String, onClosed: () -> Unit): Dialog {
        shownAds.add(label)
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(TextView(activity).apply {
            text = label
            gravity = Gravity.CENTER
        })
        dialog.setOnDismissListener { onClosed() }
        dialog.show()
        return dialog
    }
}
