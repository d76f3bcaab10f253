// Stand-in for an internal part of Microsoft Clarity's session recording SDK (com.microsoft.clarity:clarity,
// obfuscated there): only the members that app/actions/DispatchLambda's copies of the SDK's callbacks use.
package j

import android.app.Activity
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import com.microsoft.clarity.models.observers.FramePicture
import com.microsoft.clarity.models.telemetry.ErrorType
import java.lang.ref.WeakReference
import java.util.function.Predicate

/** A recording session: e the frames taken, c its web view tracker, h the time of the last web view scan. */
class SessionState(@JvmField val c: a0_2?) {
    @JvmField val e: MutableList<FramePicture> = ArrayList()
    @JvmField var h: Long = 0L
}

/** A listener of the frame capturer; c is its session. */
class FrameListener(@JvmField val c: SessionState)

/** Tracks web views: i the masked ones, j the unmasked ones, g the original web views, m the script it injects. */
class a0_2 {
    @JvmField val i: MutableList<WeakReference<WebView>> = ArrayList()
    @JvmField val j: MutableList<WeakReference<WebView>> = ArrayList()
    @JvmField val g: MutableList<Pair<WeakReference<WebView>, Any?>> = ArrayList()
    @JvmField val m: String = ""
    fun c(webView: WebView, activityName: String, activityHashCode: Int) {}
    fun e(webViewHashCode: Int): Boolean = false
    fun f(webViewHashCode: Int): Boolean = false
    fun g(webView: WebView) {}
}

/** A view node of the captured hierarchy. */
class ViewNode(@JvmField val type: String, @JvmField val id: Int)

/** A view the capturer changed while drawing: a the view, b its node, c its saved state, d the masking overlay. */
class d_2(@JvmField val a: View, @JvmField val b: ViewNode, @JvmField val c: Any?, @JvmField val d: Drawable)

/** The frame capturer: l the canvas it draws on, f its listeners, d restores a view, e reports an error. */
class h_2(@JvmField val l: Canvas) {
    @JvmField val f: MutableList<FrameListener> = ArrayList()
    fun d(view: View, state: Any?) {}
    fun e(exception: Exception, type: ErrorType) {}
}

/** Watches activities. */
class r_2 {
    fun b(activity: Activity) {}
}

/** Matches the reference of webView (mode 0 in the unmasked list, 1 in the masked list). */
class v_2(private val webView: WebView, private val mode: Int) : Predicate<WeakReference<WebView>> {
    override fun test(reference: WeakReference<WebView>): Boolean = reference.get() === webView
}
