package app.home.components

/** Action that does nothing. */
internal object EmptyAction: () -> Unit {
    /**
     * Has no effect, for places that need a non-null callback.
     */
    override fun invoke() {}
}
