package app.bottomsheet

/**
 * Runs [action] and [customAction] for each value; the constructor used decides which one runs first.
 */
class ActionSequenceHandler<T : Any> private constructor(
    private val actionFirst: Boolean,
    private val action: () -> Unit,
    private val customAction: (T) -> Unit
) : ((T) -> Unit) {

    /**
     * Argument order picks the run order: action first here, and customAction first in the other
     * constructor.
     */
    constructor(action: () -> Unit, customAction: (T) -> Unit) : this(true, action, customAction)

    constructor(customAction: (T) -> Unit, action: () -> Unit) : this(false, action, customAction)

    /**
     * If the first callback throws, the second never runs.
     */
    override fun invoke(p: T) {
        if (actionFirst) {
            action()
            customAction(p)
        } else {
            customAction(p)
            action()
        }
    }
}
