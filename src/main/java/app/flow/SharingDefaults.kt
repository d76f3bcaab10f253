package app.flow

import kotlinx.coroutines.flow.SharingStarted

/** How the view models share their UI state: while collected, and for 5 s after the last collector. */
val defaultSharingStarted: SharingStarted = SharingStarted.WhileSubscribed(5_000)
