package app.bottomsheet

/**
 * Stateless singleton action whose invocation has no effect beyond returning Unit.
 */
object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
