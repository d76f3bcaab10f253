/*
 * Adapts a stored lambda to Function0, so invoking it simply runs that lambda.
 */
package app.ui.dialogs

class ActionInvoker(
    private val mode: Int,
    private val action: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        action()
    }
}
