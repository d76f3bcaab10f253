/*
 * A shared callback that accepts a string and ignores it.
 */
package app.batchresult.ui

private object IgnoreStringLambda : (String) -> Unit {
    override fun invoke(param: String) {}
}
