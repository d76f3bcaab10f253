/*
 * Maps an integer action type to one TopBarState callback, so each top-bar button can be given a
 * no-argument click handler.
 */
package app.ui.home

import app.home.topbar.TopBarState
import app.logging.AdDebug
import app.logging.AppLogger
import kotlin.jvm.functions.Function0

internal class TopBarActionHandler(
    private val actions: TopBarState,
    private val actionType: Int,
) : Function0<Unit> {

    /** Runs the top-bar action selected by the action type. */
    override fun invoke() {
        handleAction(
            actionType,
            actions,
        )
    }
    private fun handleAction(actionType: Int, actions: TopBarState){
        // Types 0 and 1 both go back, 3 and 5 both apply, 2 is done and 4 is long save; 6 logs
        // before saving, and any other value saves without logging.
        when (actionType) {
            0-> { actions.onBackClick.invoke() }
            1-> { actions.onBackClick.invoke() }
            2-> {
                actions.onDoneClick.invoke()
            }
            3-> {
                actions.onApplyClick.invoke()
            }
            4-> {
                actions.onLongSaveClick.invoke()
            }

            5-> {
                actions.onApplyClick.invoke()
            }

            6-> {
                AppLogger.tag("TopBar")
                AdDebug.log()
                actions.onSaveClick.invoke()
            }
            else -> actions.onSaveClick.invoke()
        }
    }
}
