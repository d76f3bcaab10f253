/*
 * Wraps one of two deferred actions as a no-argument function. The WebView action attaches a
 * tracking JavaScript interface, reloads the page, and then may swap the view's client for a
 * wrapper around the manager's script. The scroll action launches a coroutine in the given scope.
 * One private constructor packs both forms into shared fields, so source, target, mode and extra
 * mean different things for each tag.
 */
package app.handlers

import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

import app.analytics.ProcessorFunctionAdapter

import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.DynamicConfig
import com.microsoft.clarity.webview.WebViewJsInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.cyvonor.ScrollResetSuspend

import app.lambdas.WebViewClientWrapper

// Tag 0 prepares a WebView for tracking, any other tag starts the scroll coroutine.
class WebViewSetup private constructor(
    val tag: Int,
    val source: Any,
    val target: Any,
    val mode: Int,
    val extra: Any,
) : () -> Unit {

    /**
     * Scroll form: the scope goes to source, the scroll state to target, the index to mode and the
     * flag state to extra.
     */
    constructor(scope: CoroutineScope, state: ScrollState, index: Int, flagState: MutableState<*>) :
        this(1, scope, state, index, flagState)

    /**
     * Label is stored in extra and index in mode, the reverse of the parameter order.
     */
    constructor(manager: ClarityManager, view: WebView, label: String, index: Int) :
        this(0, manager, view, index, label)

    override fun invoke() {
        when (tag) {
            0 -> {
                val manager = source as ClarityManager
                val config: ClarityConfig = manager.config
                val dynamic: DynamicConfig = manager.dynamicConfig
                val view = target as WebView
                val id = view.id
                val hashCode = view.hashCode()
                val uniqueDrawingId = view.getUniqueDrawingId()
                val label = extra as String
                val index = mode
                // Four callbacks are built from the same manager with tags 0 to 3 and passed to
                // the interface in that order.
                val firstCallback = BatchResultUiState(manager, 0)
                val secondCallback = BatchResultUiState(manager, 1)
                val thirdCallback = BatchResultUiState(manager, 2)
                val fourthCallback = BatchResultUiState(manager, 3)
                val jsInterface = WebViewJsInterface(config, dynamic, id, hashCode, uniqueDrawingId, label, index, firstCallback, secondCallback, thirdCallback, fourthCallback)
                // Sets a chrome client only when none is present, so an existing one is kept.
                if (view.getWebChromeClient() == null) {
                    view.setWebChromeClient(IdleState(view, 0))
                }
                view.getSettings().setJavaScriptEnabled(true)
                // The interface is added before reload because a WebView exposes a newly added
                // JavaScript interface only after the next page load.
                view.addJavascriptInterface(jsInterface, "clarityNativeInterface")
                view.reload()
                // Cordova and Ionic configs skip wrapping and keep their current WebViewClient.
                if (!manager.config.isCordova() && !manager.config.isIonic()) {
                    val clientConfig = manager.config
                    // The current client is read before it is replaced so the wrapper can be given
                    // it.
                    val webViewClient: WebViewClient = view.getWebViewClient()
                    val script = manager.webViewScript
                    val callback = ProcessorFunctionAdapter(manager, 2)
                    val clientWrapper = WebViewClientWrapper(clientConfig, view, webViewClient, script, callback)
                    view.setWebViewClient(clientWrapper)
                    // Started only after it is installed as the view's client.
                    clientWrapper.start()
                }
            }
            else -> {
                (source as CoroutineScope).launch(block = ScrollResetSuspend(target as ScrollState, mode, extra as MutableState<*>, null))
            }
        }
    }
}
