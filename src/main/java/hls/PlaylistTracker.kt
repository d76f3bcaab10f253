package hls

import java.io.IOException

/** Throws the error of a failed load, if any. */
interface PlaylistLoader {
    fun maybeThrowError()
}

/** Tracks a playlist: the loader of its refreshes and the error waiting to be reported. */
class PlaylistTracker(val loader: PlaylistLoader) {
    var pendingError: IOException? = null
}
