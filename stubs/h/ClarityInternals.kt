// Stand-in for an internal part of Microsoft Clarity's session recording SDK (com.microsoft.clarity:clarity,
// obfuscated there): only the members that app/actions/DispatchLambda's copies of the SDK's callbacks use.
package h

import android.content.Context
import android.graphics.drawable.ColorDrawable

/** The drawable the SDK puts behind a masked view while it draws a frame. */
open class b_2 : ColorDrawable()

/** Enqueues metric reports: b counts the queued workers of a tag, d is the project id, c the context. */
class l_2(@JvmField val c: Context, @JvmField val d: String) {
    fun b(tag: String): Int = 0
}
