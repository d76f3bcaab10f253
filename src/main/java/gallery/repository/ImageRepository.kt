/*
 * Fetches image pages from three remote sources: a DeviantArt API by tag, an Unsplash photo search
 * and an image search service. The two paged methods ask for a fixed 27 items per page and turn
 * IOException and HttpException into Result.failure. fetchTagFeed runs the search service through
 * safeApiCall and maps every Resource state through normalizeFeed. Each outcome is logged with the
 * "ApiData" tag and then AdDebug.log().
 */
package gallery.repository

import com.lanbetec.data.deviant_art.model.art.DeviantArtList
import com.lanbetec.data.unsplash.model.UnSplashResponse
import config.ApiKeys
import datasource.ImageDataSource
import deviant.DeviantApi
import imagesearch.ImageSearchService
import java.io.IOException
import retrofit2.HttpException
import resource.Resource
import resource.ResourceError
import resource.ResourceLoading
import resource.ResourceSuccess
import unsplash.UnSplashApi
import app.image.util.urlEncode
import app.logging.AdDebug
import app.logging.AppLogger
import kotlinx.serialization.json.Json

class ImageRepository(
    val dpApi: DeviantApi,
    val mShotApi: UnSplashApi,
    val tagService: ImageSearchService,
    json: Json
) : ImageDataSource {
    val json: Json = json

    suspend fun loadDeviantArtPage(page: Int, tag: String): Result<DeviantArtList> {
        val encodedTag = tag.urlEncode()

        // The page number is sent as the offset exactly as given, so page 3 sends "3". The tag is
        // URL-encoded before it goes into the header map.
        val headers = mapOf(
            "offset" to page.toString(),
            "limit" to 27.toString(),
            "tag" to encodedTag
        )

        // Only IOException and HttpException become Result.failure; any other exception propagates to the
        // caller.
        return try {
            val result = dpApi.getDeviantArts(headers)
            AppLogger.tag("ApiData")
            result.data.size
            AdDebug.log()
            Result.success(result)
        } catch (e: IOException) {
            AppLogger.tag("ApiData")
            e.message
            AdDebug.log()
            Result.failure(e)
        } catch (e: HttpException) {
            AppLogger.tag("ApiData")
            e.message
            AdDebug.log()
            Result.failure(e)
        }
    }

    suspend fun fetchTagFeed(q: String): Resource<*> {
        // The search service call runs inside safeApiCall, and the when below handles each
        // Resource case it yields.
        val result = safeApiCall { TagFetchLambda(this@ImageRepository, q).invoke() }
        val mapper = ::normalizeFeed
        // Each state keeps its kind. Loading and error states map their data only when it is
        // non-null, and the error keeps its message.
        val mapped = when (result) {
            is ResourceSuccess -> ResourceSuccess(mapper(result.data))
            is ResourceLoading -> ResourceLoading(result.data?.let(mapper))
            is ResourceError -> ResourceError(result.message, result.data?.let(mapper))
        }
        AppLogger.tag("ApiData")
        mapped.toString()
        AdDebug.log()
        return mapped
    }

    suspend fun searchUnsplashPage(
        page: Int,
        query: String
    ): Result<UnSplashResponse> {
        // The cast runs before the try, so a non-String value throws ClassCastException to the
        // caller instead of becoming a failure.
        val auth = ApiKeys.unsplashAuth.value as String

        val params = mapOf(
            "query" to query,
            "page" to page.toString(),
            "per_page" to 27.toString()
        )

        return try {
            val result = mShotApi.searchPhotos(auth, params)
            AppLogger.tag("ApiData")
            result.results.size
            AdDebug.log()
            Result.success(result)
        } catch (e: IOException) {
            AppLogger.tag("ApiData")
            e.message
            AdDebug.log()
            Result.failure(e)
        } catch (e: HttpException) {
            AppLogger.tag("ApiData")
            e.message
            AdDebug.log()
            Result.failure(e)
        }
    }
}
