package unsplash

import com.lanbetec.data.unsplash.model.UnSplashResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

/** Unsplash's photo search (app/di2/FactoryProvider case 54). */
interface UnSplashApi {

    /** Photos matching the query; the map holds query, page and per_page. */
    @GET("search/photos")
    suspend fun searchPhotos(
        @Header("Authorization") auth: String,
        @QueryMap params: Map<String, String>,
    ): UnSplashResponse
}
