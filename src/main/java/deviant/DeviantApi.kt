package deviant

import com.lanbetec.data.deviant_art.model.art.DeviantArtList
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** DeviantArt's OAuth API (app/di2/FactoryProvider case 51 adds the bearer token). */
interface DeviantApi {

    /** Deviations with a tag; the map holds offset, limit and the tag, already URL-encoded. */
    @GET("browse/tags")
    suspend fun getDeviantArts(@QueryMap(encoded = true) params: Map<String, String>): DeviantArtList
}
