/*
 * A shared `Style` callback that ignores its argument, for places needing `(Style) -> Unit`.
 */
package app.bottomsheet

import app.model.Style

internal object NoOpConsumer : (Style) -> Unit {
    override fun invoke(it: Style) = Unit
}
