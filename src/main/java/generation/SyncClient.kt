package generation

import android.content.Context
import app.dratania.SavedNegativePrompt
import app.model.ImageGenerationData
import c6.StyleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The app's local JSON store (the DI's sync client): the saved negative prompts, kept as JSON in
 * the app's preferences. updates holds the stored list.
 */
class SyncClient(context: Context, private val json: Json) {
    private val preferences = context.getSharedPreferences("sync_client", Context.MODE_PRIVATE)
    @Suppress("UNCHECKED_CAST")
    private val serializer = ListSerializer(SavedNegativePrompt.Companion.serializer() as KSerializer<SavedNegativePrompt>)

    private val savedNegativePrompts = MutableStateFlow(
        preferences.getString("negative_prompts", null)?.let { json.decodeFromString(serializer, it) } ?: emptyList()
    )

    val updates: StateFlow<List<SavedNegativePrompt>> get() = savedNegativePrompts

    // home: the home's stored data in the same preferences: the saved statuses of the styles
    // (usecase.GetImageRemix) and a generation's settings waiting to be applied (ImageDataUseCase).
    fun styleStatuses(): Flow<List<StyleStatus>> = flow {
        emit(preferences.getString("style_statuses", null)
            ?.let { json.decodeFromString(ListSerializer(StyleStatus.serializer()), it) } ?: emptyList())
    }

    /** Nothing in the app stores a waiting generation yet, so there is none. */
    fun imageData(): ImageGenerationData? = null
}
