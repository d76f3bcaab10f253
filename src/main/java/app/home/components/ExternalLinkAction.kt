/*
 * Routes a click to an external destination chosen by the integer key fixed at construction. Key 0
 * ignores the argument and opens a fixed web address. Any other key casts the argument to
 * HelpItemType and passes it to onHelpItem. There, key 1 reacts only to terms and conditions, and
 * other keys react only to contact-us.
 */
package app.home.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.billing2.Settings
import app.image.util.openCustomTab
import app.image.util.showToast
import help.HelpItemType

class ExternalLinkAction(private val context: Context, private val key: Int) : (Any?) -> Unit {

    fun onHelpItem(helpItemType: HelpItemType) {
        when (key) {
            1 -> {
                when (helpItemType) {
                    HelpItemType.TERMS_AND_CONDITIONS -> {
                        context.openCustomTab(Settings.helpLink.value as String)
                    }
                    else -> {}
                }
            }
            else -> {
                when (helpItemType) {
                    HelpItemType.CONTACT_US -> {
                        val email = Settings.feedbackEmail.value as String
                        try {
                            val intent = Intent(Intent.ACTION_SENDTO)
                            // ACTION_SENDTO with a mailto: URI limits handlers to email apps, and
                            // EXTRA_EMAIL takes the address as an array.
                            intent.data = Uri.parse("mailto:")
                            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback or Suggestion for the app")
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            // startActivity throws when no app can handle the intent, so this
                            // shows a toast instead of crashing.
                            context.showToast("Failed to find suitable application for opening link")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun invoke(arg: Any?) {
        when (key) {
            0 -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://drive.google.com/file/d/FILE_ID/view?usp=share_link")))
            }
            // The cast throws if arg is null or is not a HelpItemType.
            1 -> onHelpItem(arg as HelpItemType)
            else -> onHelpItem(arg as HelpItemType)
        }
    }
}
