/*
 * Function object that does nothing, with one shared instance for defaults.
 */
package app.ui.downloadimage

class NoOpAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance: () -> Unit = NoOpAction()
    }
}
