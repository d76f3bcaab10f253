/*
 * Opens one of two policy web pages with an ACTION_VIEW intent, then reports which page was opened
 * by passing a CustomEvent to onOpened.
 */
package app.ui.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics2.CustomEvent

class OpenLinkAction(
    private val context: Context,
    private val onOpened:(event:CustomEvent)->Unit,
    private val linkType: Int
) : () -> Unit {
    override fun invoke() {
        // Only linkType 0 selects the privacy policy; every other value, negatives included, opens
        // the terms of service.
        when (linkType) {
            0 -> {
                // Handle Privacy Policy link
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policies.example/privacy-policy")
                    )
                )
                // The event is sent only after startActivity returns, so if starting the activity
                // throws, nothing is reported.
                onOpened(CustomEvent("PrivacyPolicy_doc",null))
            }
            else -> {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policies.example/terms-of-service")
                    )
                )
                onOpened(CustomEvent("TOS_doc",null))
            }
        }
    }
}
