/*
 * A shared Boolean callback that ignores its argument and does nothing.
 */
package bh

object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
