// Stand-in for an internal part of Microsoft Clarity's session recording SDK (com.microsoft.clarity:clarity,
// obfuscated there): only the members that app/actions/DispatchLambda's copies of the SDK's callbacks use.
package a

/** The SDK's limits: a is the minutes between two scans of the tracked web views. */
object a_2 {
    @JvmField val a: Int = 5
}

/** Formats one collected error as a line of the combined error message. */
object d_2 {
    @JvmField val j: (Exception) -> CharSequence = { it.toString() }
}
