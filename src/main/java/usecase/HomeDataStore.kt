package usecase

import android.content.Context
import app.model.ImageGenerationData
import c6.StyleStatus
import kotlinx.coroutines.flow.Flow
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

    /** Nothing in the app stores a waiting generation yet, so there is none. */
    fun imageData(): ImageGenerationData? = null
}
