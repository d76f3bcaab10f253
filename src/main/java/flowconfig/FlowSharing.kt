package flowconfig

import kotlinx.coroutines.flow.SharingStarted

/**
 * How the view models share their state flows: kept while collected and for five seconds after.
 */
object FlowSharing {
    val started: SharingStarted = SharingStarted.WhileSubscribed(5000)
}
