package app.gallery.batch

import app.history.ClearEvent

/** What LorbeRioViewModel.eventState sends (GalleryFlowCollector hands each one on). */
typealias EventState = ClearEvent
