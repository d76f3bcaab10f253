/*
 * Context, Modifier and String helpers for finding the host activity, opening links, showing
 * toasts and encoding text.
 */
@file:JvmName("ContextUtils")

package app.image.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Ref

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found, and returns null if the
 * chain ends at a context that is not a wrapper.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * indication null disables the ripple, and composed gives each use its own remembered interaction
 * source.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
        onClick = onClick
    )
}

fun Context.openLink(link: String) {
    try {
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    } catch (e: Exception) {
        showToast("Failed to find suitable application for opening link")
    }
}

fun Context.openCustomTab(url: String) {
    val client: Ref.ObjectRef<CustomTabsClient> = Ref.ObjectRef<CustomTabsClient>()
    val session: Ref.ObjectRef<CustomTabsSession> = Ref.ObjectRef<CustomTabsSession>()

    val customTabsConnection = CustomTabsConnection(client, session)
    CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", customTabsConnection)
    // session.element is set only once CustomTabsConnection reports that the service has
    // connected.
    val tabsIntent = CustomTabsIntent.Builder(session.element)
        .setShowTitle(true)
        .build()
    tabsIntent.launchUrl(this, Uri.parse(url))
}

fun String.spacesToUnderscores(): String {
    // Trims before replacing, so "  a b " becomes "a_b".
    return this.trim().replace(" ", "_")
}

fun String.urlEncode(): String {
    // Form-style encoding: "a b&c" becomes "a+b%26c".
    return URLEncoder.encode(this, StandardCharsets.UTF_8.displayName())
}

fun Context.showToast(message: String) {
    Toast.makeText(this.applicationContext, message, Toast.LENGTH_SHORT).show()
}
