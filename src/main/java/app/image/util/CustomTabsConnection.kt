/*
 * Fills the caller's shared client and session holders when the Custom Tabs service connects. It
 * stores the client, warms it up, then opens a session with no callback. Disconnect clears only
 * the client, so the session holder keeps its last value.
 */
package app.image.util

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import kotlin.jvm.internal.Ref

class CustomTabsConnection(
    private val client: Ref.ObjectRef<CustomTabsClient>,
    private val session: Ref.ObjectRef<CustomTabsSession>
) : CustomTabsServiceConnection() {


    override fun onCustomTabsServiceConnected(
        componentName: ComponentName,
        customTabsClient: CustomTabsClient
    ) {
        this.client.element = customTabsClient
        customTabsClient.warmup(0L)
        session.element = this.client.element?.newSession(null)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        this.client.element = null
    }

}
