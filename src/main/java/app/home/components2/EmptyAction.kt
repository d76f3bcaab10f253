/*
 * Shared no-op callback for places that need a () -> Unit.
 */
package app.home.components2

val EmptyAction: () -> Unit = {}
