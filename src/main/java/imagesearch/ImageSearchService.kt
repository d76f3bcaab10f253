/*
 * Declares one Retrofit endpoint that runs a fixed image-search query and returns the raw,
 * unparsed response body; the q value is marked encoded, so Retrofit sends it without escaping it.
 */
package imagesearch

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ImageSearchService {

    @GET("search?tbm=isch&hl=en_GB&ijn=1&start=0&asearch=ichunk&yv=3&async=_id:rg_s,_pms:s,_fmt:pc&safe=active&tbs=isz:lt,islt:7mp")
    suspend fun searchImages(
        @Query(value = "q", encoded = true) searchQuery: String
    ): Response<ResponseBody>
}
