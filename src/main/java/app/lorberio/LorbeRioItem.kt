package app.lorberio

import media.Media

/**
 * One cell of the batch gallery's grid as app/home/lambdas/ListItemContent (kinds 1 and 2) reads
 * it: the upload it shows, and the picture it stands for (read by app/actions/CropStateCallback kinds 4 and 5).
 */
data class LorbeRioItem(val upload: LorbeRioUpload, val media: Media)

/** What the cell's card shows: title, subtitle and status. */
data class LorbeRioUpload(val title: String, val subtitle: String, val status: String)
