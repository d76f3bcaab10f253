// Stand-in for an internal part of Microsoft Clarity's session recording SDK (com.microsoft.clarity:clarity,
// obfuscated there): only the members that app/actions/DispatchLambda's copies of the SDK's callbacks use.
package p

import com.google.gson.Gson

/** The SDK's log: c informs, d warns. Nothing is written here. */
object e_2 {
    @JvmStatic fun c(message: String) {}
    @JvmStatic fun d(message: String) {}
}

/** The SDK's JSON encoder for metrics: c.b(a) gives the encoder. */
object g_2 {
    @JvmField val a: Any? = null
    @JvmField val c = Encoders()

    class Encoders {
        fun b(key: Any?): Gson = Gson()
    }
}
