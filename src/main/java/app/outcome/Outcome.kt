package app.outcome

/**
 * A returned result as app.home.inspiration.SwitchLambda (kind 28) reads it: a Wrapped one is
 * unwrapped, any other is handed on as it is. Written from that caller, with only what it calls.
 */
interface Outcome

interface Wrapped : Outcome {
    fun unwrap(): Any?
}
