package app.compose.lambdas

/** Runs the action of a customize row; for a premium user it then closes the sheet. */
class AdvanceSettingsClickLambda(
    private val isPro: Boolean,
    private val action: () -> Unit,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
        if (isPro) onDismiss()
    }
}
