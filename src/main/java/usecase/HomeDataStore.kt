package usecase

import android.content.Context
import app.model.ImageGenerationData
import c6.StyleStatus
import app.dratania.SavedNegativePrompt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The home's locally kept data, what the DI's provideSyncClient() builds from (Context, Json):
 * the saved statuses of the styles (GetImageRemix) and a generation's settings waiting to be
 * applied (ImageDataUseCase), in the SharedPreferences "home_data".
 */
class HomeDataStore(val context: Context, val json: Json) {
    private val prefs = context.getSharedPreferences("home_data", Context.MODE_PRIVATE)

    fun styleStatuses(): Flow<List<StyleStatus>> = flow {
        emit(prefs.getString("style_statuses", null)
            ?.let { json.decodeFromString(ListSerializer(StyleStatus.serializer()), it) } ?: emptyList())
    }

    @Suppress("UNCHECKED_CAST")
    private val savedNegativePromptsSerializer =
        ListSerializer(SavedNegativePrompt.Companion.serializer() as KSerializer<SavedNegativePrompt>)
    private val savedNegativePrompts = MutableStateFlow(
        prefs.getString("negative_prompts", null)?.let { json.decodeFromString(savedNegativePromptsSerializer, it) } ?: emptyList()
    )

    /** The saved negative prompts (DeferredRepoAction kind 0, the result screen's bulk-save list). */
    val updates: StateFlow<List<SavedNegativePrompt>> get() = savedNegativePrompts

    /** Nothing in the app stores a waiting generation yet, so there is none. */
    fun imageData(): ImageGenerationData? = null
}
