package selection

import media.Media

/** A picture of an album and whether it is the selected one (app.continuation.LambdaSingletons.f6 builds the list). */
data class SelectableModel(val model: Media, val selected: Boolean)
