/*
 * A reusable no-op action; invoking it has no effect.
 */
package app.home.components

internal object EmptyAction2: () -> Unit {
    override fun invoke() {}
}
