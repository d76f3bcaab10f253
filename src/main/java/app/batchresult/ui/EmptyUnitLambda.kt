/*
 * A shared no-op callback for any parameter that needs a () -> Unit.
 */
package app.batchresult.ui

private object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
