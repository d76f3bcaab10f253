package state

import java.io.File

/** What GlobalViewModel shares between screens: the picked photo, its name, and whether it loads. */
data class GlobalState(
    val name: String?,
    val file: File?,
    val isLoading: Boolean,
)
