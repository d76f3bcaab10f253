package app.lorberio

/**
 * One cell of the batch gallery's grid as app/home/lambdas/ListItemContent (kinds 1 and 2) reads
 * it: the upload it shows. Written from that caller, the only one in the tree.
 */
data class LorbeRioItem(val upload: LorbeRioUpload)

/** What the cell's card shows: title, subtitle and status. */
data class LorbeRioUpload(val title: String, val subtitle: String, val status: String)
