package persistence

import app.dratania.DrataNiaModel
import kotlinx.coroutines.flow.Flow

/**
 * The stored data the home reads: the prompt history (getSavedData), the stored toggles of the
 * advanced settings (readFlag(group, key)), and whether gallery folders are enabled.
 */
class PersistenceUseCase(
    val getSavedData: () -> Flow<List<DrataNiaModel>>,
    val readFlag: (String, String) -> Boolean?,
    val hasGalleryFolders: () -> Boolean
)
