package app.navgraph

import app.actions.RemixModeAction

/** Shows (true) or hides the premium sheet of the mode picker. */
data class ShowPremiumSheet(val show: Boolean) : RemixModeAction()

/** Logs the named analytics event. */
data class LogEvent(val name: String) : RemixModeAction()
