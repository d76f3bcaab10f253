package gallery.repository

import com.lanbetec.data.google.model.GSearchResponse
import com.lanbetec.data.google.model.GoogleImage
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import org.jsoup.Jsoup

private val feedJson = Json { ignoreUnknownKeys = true }

/**
 * The pictures of a Google image-search page: the text of each ".rg_meta" element in the body is
 * one GSearchResponse in JSON. Items missing a field are dropped; a page with no match gives an
 * empty list.
 */
fun normalizeFeed(body: ResponseBody): List<GoogleImage> {
    val document = Jsoup.parse(body.string())
    val googleImage = ArrayList<GoogleImage>()
    for (element in document.select("body").select(".rg_meta")) {
        val item = feedJson.decodeFromString(GSearchResponse.serializer(), element.text()).toGoogleImage()
        if (item != null) {
            googleImage.add(item)
        }
    }
    return googleImage
}
