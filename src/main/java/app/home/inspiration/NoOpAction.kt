/*
 * Does nothing; pass it where a callback needs no action.
 */
package app.home.inspiration

val NoOpAction: () -> Unit = {}
