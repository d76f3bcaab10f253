// Stand-in for an internal part of Microsoft Clarity's session recording SDK (com.microsoft.clarity:clarity,
// obfuscated there): only the members that app/actions/DispatchLambda's copies of the SDK's callbacks use.
package i

/** The running SDK instance; c is its session. */
class k_2(@JvmField val c: j.SessionState)
