package app.ui.buttons

// Runs the action when the flag is set; for kinds 8, 13 and any kind outside 0..12 it runs when the flag is clear.
internal class ConditionalAction(
    private val enabled: Boolean,
    private val action: () -> Unit,
    private val kind: Int,
) : () -> Unit {

    override operator fun invoke() {
        // Kind 8 is the only kind within 0..12 that inverts the flag.
        val shouldRun = when (kind) {
            in 0..7, in 9..12 -> enabled
            else -> !enabled
        }
        if (shouldRun) action()
    }
}
