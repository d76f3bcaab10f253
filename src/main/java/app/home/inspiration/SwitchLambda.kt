package app.home.inspiration

import app.outcome.Outcome
import app.outcome.Wrapped

// Kinds 0..27 only run the action; 28 unwraps a wrapped result; any other kind converts the returned iterable.
class SwitchLambda(
    val action: () -> Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        in 0..27 -> { invokeUnit(); Unit }
        // Anything other than an Outcome throws ClassCastException; a non-Wrapped Outcome is
        // returned unchanged.
        28 -> when (val m = action() as Outcome) { is Wrapped -> m.unwrap(); else -> m }
        else -> (action() as Iterable<*>).distinct()
    }

    /**
     * Every kind runs action exactly once here.
     */
    fun invokeUnit() {
        when (kind) {
            in 0..26 -> action()
            else -> action()
        }
    }
}
