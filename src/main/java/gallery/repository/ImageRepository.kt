package gallery.repository

import com.bumptech.glide.d_2
import com.lanbetec.entities.art.DeviantArtList
import com.lanbetec.data.unsplash.model.UnSplashResponse
import config.ApiKeys
import datasource.ImageDataSource
import deviantart.DeviantArtApi
import imagesearch.ImageSearchService
import java.io.IOException
import retrofit2.HttpException
import resource.Resource
import resource.ResourceError
import resource.ResourceLoading
import resource.ResourceSuccess
import unsplash.UnsplashApi
import app.image.util.urlEncode

class ImageRepository(
    val dpApi: DeviantArtApi,
    val mShotApi: UnsplashApi,
    val tagService: ImageSearchService,
    dispatcher: qq.p_2
) : ImageDataSource {
    val dispatcher: qq.b_2 = dispatcher

    suspend fun loadDeviantArtPage(page: Int, tag: String): Result<DeviantArtList> {
        // The tag is URL-encoded before it goes into the header map.
        val encodedTag = tag.urlEncode()

        // The offset carries the page number unchanged. For example, page 2 sends offset "2" and
        // limit "27".
        val headers = mapOf(
            "offset" to page.toString(),
            "limit" to 27.toString(),
            "tag" to encodedTag
        )

        // Only IOException and HttpException become Result.failure; any other exception propagates to the
        // caller.
        return try {
            val result = dpApi.getDeviantArts(headers)
            yr.b_2.a.e("ApiData")
            result.data.size
            yr.a_2.a()
            Result.success(result)
        } catch (e: IOException) {
            yr.b_2.a.e("ApiData")
            e.message
            yr.a_2.a()
            Result.failure(e)
        } catch (e: HttpException) {
            yr.b_2.a.e("ApiData")
            e.message
            yr.a_2.a()
            Result.failure(e)
        }
    }

    /**
     * Keeps the Resource state and maps its data through normalizeFeed; Loading and Error data is
     * mapped only when non-null.
     */
    suspend fun fetchTagFeed(q: String): Resource<*> {
        val result = d_2.L { TagFetchLambda(this@ImageRepository, q).invoke() }
        val mapper = ::normalizeFeed
        val mapped = when (result) {
            is ResourceSuccess -> ResourceSuccess(mapper(result.data))
            is ResourceLoading -> ResourceLoading(result.data?.let(mapper))
            is ResourceError -> ResourceError(result.message, result.data?.let(mapper))
        }
        yr.b_2.a.e("ApiData")
        mapped.toString()
        yr.a_2.a()
        return mapped
    }

    suspend fun searchUnsplashPage(
        page: Int,
        query: String
    ): Result<UnSplashResponse> {
        // The cast is outside the try, so a non-String value throws instead of returning a failure
        // Result.
        val auth = ApiKeys.unsplashAuth.value as String

        // 27 results per page, the same page size as the DeviantArt request.
        val params = mapOf(
            "query" to query,
            "page" to page.toString(),
            "per_page" to 27.toString()
        )

        return try {
            val result = mShotApi.searchPhotos(auth, params)
            yr.b_2.a.e("ApiData")
            result.results.size
            yr.a_2.a()
            Result.success(result)
        } catch (e: IOException) {
            yr.b_2.a.e("ApiData")
            e.message
            yr.a_2.a()
            Result.failure(e)
        } catch (e: HttpException) {
            yr.b_2.a.e("ApiData")
            e.message
            yr.a_2.a()
            Result.failure(e)
        }
    }
}
