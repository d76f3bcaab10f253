/*
 * Runs the wrapped action on each invoke. When label is 5, it first calls AppLogger.tag with
 * "CustomBottomSheet" and then AdDebug.log().
 */
package app.bottomsheet

import app.logging.AdDebug
import app.logging.AppLogger

class SheetActionRunner(
    private val onAction: () -> Unit,
    private val label: Int
) {
    operator fun invoke() {
        val label = this.label
        // Index 5 logs before running the action
        if (label == 5) {
            AppLogger.tag("CustomBottomSheet")
            AdDebug.log()
        }
        onAction()
    }
}
