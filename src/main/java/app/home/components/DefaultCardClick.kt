/*
 * Singleton no-op callback, usable wherever a default () -> Unit click handler is needed.
 */
package app.home.components

object DefaultCardClick : () -> Unit {
    override fun invoke() {}
}
