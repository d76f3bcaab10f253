/*
 * Wraps two no-argument actions as one function value that, when invoked, runs the first and then
 * the second.
 */
package app.ui.dialogs

class DualActionRunner(
    private val first: () -> Unit,
    private val second: () -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Each branch, including else, calls first then second. Any kind value, such as the 0
        // passed by the premium dialog, gives the same order, and if first throws, second does not
        // run.
        when (kind) {
            0 -> {
                first()
                second()
            }
            1 -> {
                first()
                second()
            }
            2 -> {
                first()
                second()
            }
            3 -> {
                first()
                second()
            }
            4 -> {
                first()
                second()
            }
            else -> {
                first()
                second()
            }
        }
    }
}
