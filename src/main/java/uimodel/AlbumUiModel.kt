package uimodel

import app.gallery.batch.LorbeRioItem

/**
 * One row of the album sheet: the album and whether it is the selected one.
 */
data class AlbumUiModel(val album: LorbeRioItem, val isSelected: Boolean)
