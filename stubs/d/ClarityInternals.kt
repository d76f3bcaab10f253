// Stand-in for an internal part of Microsoft Clarity's session recording SDK (com.microsoft.clarity:clarity,
// obfuscated there): only the members that app/actions/DispatchLambda's copies of the SDK's callbacks use.
package d

/** An error the SDK raises about itself; code tells its kind. */
class a_2(message: String, val code: Int) : Exception(message)
