// Stand-in for an internal part of Microsoft Clarity's session recording SDK (com.microsoft.clarity:clarity,
// obfuscated there): only the members that app/actions/DispatchLambda's copies of the SDK's callbacks use.
package a5

/** Holds the running SDK instance; null until the SDK starts, which never happens here. */
object l_2 {
    @JvmField var a: i.k_2? = null
}
