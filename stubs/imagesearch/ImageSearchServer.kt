// Stand-in for the web image services the gallery searches (Unsplash's photo search, Google's image
// search page, DeviantArt's tag browse and token endpoint), which can't be had. It listens on
// 127.0.0.1 only and really searches a small set of pictures by the query: a picture matches when
// every word of the query is one of its tags. The pictures themselves (PNG) are drawn from their
// colour and served under /images/. Point the app at it with the system properties that config.Endpoints
// reads (imagine.unsplashBaseUrl, imagine.googleBaseUrl, imagine.deviantBaseUrl,
// imagine.deviantApiBaseUrl) set to http://127.0.0.1:<port>/.
package standin.imagesearch

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class ImageSearchServer {
    /** A picture of the set: its name, its tags and its colour. */
    class Picture(val name: String, val tags: List<String>, val color: Color)

    val pictures = listOf(
        Picture("red-apple", listOf("red", "apple", "fruit"), Color(200, 30, 40)),
        Picture("green-apple", listOf("green", "apple", "fruit"), Color(90, 180, 60)),
        Picture("blue-sea", listOf("blue", "sea", "water"), Color(30, 90, 200)),
        Picture("green-forest", listOf("green", "forest", "tree"), Color(20, 110, 40)),
        Picture("orange-sunset", listOf("orange", "sunset", "sky"), Color(240, 140, 30)),
        Picture("white-mountain", listOf("white", "mountain", "snow"), Color(235, 235, 240)),
        Picture("black-cat", listOf("black", "cat", "animal"), Color(25, 25, 25)),
        Picture("yellow-flower", listOf("yellow", "flower", "garden"), Color(245, 215, 40)),
    )

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var base = ""

    /** The paths asked for, in order (for tests). */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /** Starts on the loopback address and returns the bound port (a free one for 0). */
    @Synchronized
    fun start(port: Int = 0): Int {
        check(server == null) { "already started" }
        val pool = Executors.newFixedThreadPool(4) { task -> Thread(task, "image-search-server").apply { isDaemon = true } }
        val created = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        created.createContext("/") { exchange -> handle(exchange) }
        created.executor = pool
        created.start()
        server = created
        executor = pool
        base = "http://127.0.0.1:" + created.address.port + "/"
        return created.address.port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** The pictures whose tags hold every word of the query (none for a blank query). */
    fun search(query: String): List<Picture> {
        val words = query.lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        return pictures.filter { picture -> words.all { it in picture.tags } }
    }

    private fun handle(exchange: HttpExchange) {
        val (status, type, body) = try {
            answer(exchange.requestURI.rawPath, parseQuery(exchange.requestURI.rawQuery), exchange.requestHeaders.getFirst("Authorization"))
        } catch (e: Exception) {
            Triple(500, "text/plain", (e.message ?: "error").toByteArray())
        }
        requests.add(exchange.requestURI.toString())
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
        exchange.close()
    }

    private fun answer(path: String, query: Map<String, String>, auth: String?): Triple<Int, String, ByteArray> = when {
        // Unsplash's API answers a request that lacks a "Client-ID" Authorization header with 401,
        // but this path asks for no key and answers any request.
        path == "/search/photos" -> json(unsplash(query))
        path == "/search" -> Triple(200, "text/html; charset=utf-8", google(query).toByteArray())
        // Any Authorization value that starts with "Bearer " passes, whatever token follows,
        // whereas DeviantArt accepts only a token it issued and has not expired.
        path == "/browse/tags" ->
            if (auth?.startsWith("Bearer ") == true) json(deviant(query)) else Triple(401, "application/json", "{\"error\":\"invalid_token\"}".toByteArray())
        // Each request gets the same token, whatever its grant type, client id or secret, while
        // DeviantArt's token endpoint checks the client credentials before it issues one.
        path == "/oauth2/token" -> json("{\"access_token\":\"standin-token\",\"expires_in\":3600,\"status\":\"success\",\"token_type\":\"Bearer\"}")
        path.startsWith("/images/") -> picture(path.removePrefix("/images/").removeSuffix(".png"), query["size"]?.toIntOrNull() ?: 256)
        else -> Triple(404, "text/plain", "not found".toByteArray())
    }

    private fun json(text: String) = Triple(200, "application/json; charset=utf-8", text.toByteArray())

    private fun url(picture: Picture, size: Int) = base + "images/" + picture.name + ".png?size=" + size

    private fun unsplash(query: Map<String, String>): String {
        val found = search(query["query"].orEmpty())
        // per_page is only kept at 1 or more here, with no upper bound, while Unsplash's search
        // caps it at 30 results a page.
        val perPage = (query["per_page"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val totalPages = (found.size + perPage - 1) / perPage
        val results = found.drop((page - 1) * perPage).take(perPage).joinToString(",") { picture ->
            "{\"id\":\"${picture.name}\",\"description\":\"${picture.tags.joinToString(" ")}\",\"width\":512,\"height\":512," +
                "\"urls\":{\"full\":\"${url(picture, 512)}\",\"raw\":\"${url(picture, 512)}\",\"regular\":\"${url(picture, 384)}\"," +
                "\"small\":\"${url(picture, 256)}\",\"small_s3\":\"${url(picture, 256)}\",\"thumb\":\"${url(picture, 128)}\"}}"
        }
        return "{\"total\":${found.size},\"total_pages\":$totalPages,\"results\":[$results]}"
    }

    private fun google(query: Map<String, String>): String {
        val found = search(query["q"].orEmpty())
        val items = found.joinToString("") { picture ->
            "<div class=\"rg_meta\">{\"id\":\"${picture.name}\",\"oh\":\"512\",\"ow\":\"512\",\"ou\":\"${url(picture, 512)}\",\"tu\":\"${url(picture, 128)}\"}</div>"
        }
        return "<html><body>$items</body></html>"
    }

    private fun deviant(query: Map<String, String>): String {
        val found = search(query["tag"].orEmpty())
        val limit = (query["limit"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
        val offset = (query["offset"]?.toIntOrNull() ?: 0).coerceAtLeast(0)
        val page = found.drop(offset).take(limit)
        val hasMore = offset + page.size < found.size
        val results = page.joinToString(",") { picture ->
            "{\"deviationid\":\"${picture.name}\",\"title\":\"${picture.name}\",\"preview\":{\"src\":\"${url(picture, 512)}\",\"width\":512,\"height\":512}," +
                "\"thumbs\":[{\"src\":\"${url(picture, 64)}\"},{\"src\":\"${url(picture, 128)}\"},{\"src\":\"${url(picture, 256)}\"}]}"
        }
        return "{\"has_more\":$hasMore,\"next_offset\":${if (hasMore) offset + page.size else "null"},\"results\":[$results]}"
    }

    private fun picture(name: String, size: Int): Triple<Int, String, ByteArray> {
        val picture = pictures.firstOrNull { it.name == name } ?: return Triple(404, "text/plain", "no such picture".toByteArray())
        val side = size.coerceIn(8, 1024)
        val image = BufferedImage(side, side, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = picture.color
        graphics.fillRect(0, 0, side, side)
        graphics.color = picture.color.darker()
        graphics.fillOval(side / 4, side / 4, side / 2, side / 2)
        graphics.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(image, "png", out)
        return Triple(200, "image/png", out.toByteArray())
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore("=")
            key to URLDecoder.decode(pair.substringAfter("=", ""), "UTF-8")
        }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = ImageSearchServer().start(args.firstOrNull()?.toIntOrNull() ?: 0)
            println("image search stand-in on http://127.0.0.1:$port/")
            Thread.currentThread().join()
        }
    }
}
