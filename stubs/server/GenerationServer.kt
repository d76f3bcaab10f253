// Stand-in for the art generation server that the app posts to under Settings.getSettingU() (the
// server itself can't be had). It serves, on 127.0.0.1 only, the endpoints of app.edit.api.* and
// app.upscale.UpscaleService and upload.UploadRepository (face fix, at the base URL itself) as they
// call them (multipart POSTs), and computes every answer from the request: pictures come back as PNG
// bytes, the batch upscale as a zip, the described prompt as plain text, and refusals as text with
// the status the callers map (400, 404, 405, 415, 500). A GET answers a catalogue picture
// (Catalogue, for Settings.getSettingS()) or 404; GET /received answers the text fields of the last
// form received, one name=value a line (for tests).
// Start it alone with
//   java -cp build/target/classes:$HOME/.m2/repository/org/jetbrains/kotlin/kotlin-stdlib/2.4.21/kotlin-stdlib-2.4.21.jar standin.server.GenerationServer 8080
// or in a test with GenerationServer().start(), and point the base URL at http://127.0.0.1:<port>.
package standin.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class GenerationServer {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** A reply: status, content type and body. */
    class Reply(val status: Int, val contentType: String, val body: ByteArray)

    /** The text fields of the last form received, one name=value a line. */
    @Volatile
    private var received = ""

    /** A request the server turns down with this status and message. */
    private class Refused(val status: Int, message: String) : Exception(message)

    private val routes: Map<String, (MultipartForm) -> Reply> = mapOf(
        "/android/generations" to ::textToImage,
        "/android/generations/guided" to ::guided,
        "/android/generations/variations" to ::variation,
        "/android/generations/image" to ::describe,
        "/android/edits/inpaint" to ::inpaint,
        "/android/edits/remix" to ::remix,
        "/android/upscale" to ::upscale,
        "" to ::faceFix,
    )

    /** Starts on the loopback address and returns the bound port (a free one for 0). */
    @Synchronized
    fun start(port: Int = 0): Int {
        check(server == null) { "already started" }
        val pool = Executors.newFixedThreadPool(4) { task -> Thread(task, "generation-server").apply { isDaemon = true } }
        val created = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        created.createContext("/") { exchange -> handle(exchange) }
        created.executor = pool
        created.start()
        server = created
        executor = pool
        return created.address.port
    }

    /** Stops the server and ends its threads. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        executor?.awaitTermination(5, TimeUnit.SECONDS)
        server = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val body = exchange.requestBody.use { it.readBytes() }
            answer(exchange.requestMethod, exchange.requestURI.path, exchange.requestHeaders.getFirst("Content-Type"), body)
        } catch (e: Exception) {
            text(500, "the server failed: $e")
        }
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    /** The reply to one request; the path may carry doubled slashes from the base URL. */
    fun answer(method: String, path: String, contentType: String?, body: ByteArray): Reply {
        val endpoint = path.replace(Regex("/+"), "/").removeSuffix("/")
        if (method == "GET" && endpoint == "/received") return text(200, received)
        val route = routes[endpoint]
            ?: return Catalogue.picture(endpoint)?.takeIf { method == "GET" }?.let { Reply(200, "image/png", it) } ?: text(404, "no endpoint $endpoint")
        if (method != "POST") return text(405, "$endpoint takes POST")
        val form = MultipartForm.parse(contentType, body) ?: return text(415, "$endpoint takes multipart/form-data")
        received = form.parts.filter { it.fileName == null }.joinToString("\n") { "${it.name}=${it.text}" }
        return try {
            route(form)
        } catch (refused: Refused) {
            text(refused.status, refused.message.orEmpty())
        }
    }

    private fun text(status: Int, message: String) = Reply(status, "text/plain; charset=utf-8", message.toByteArray(Charsets.UTF_8))

    private fun png(image: BufferedImage) = Reply(200, "image/png", Pictures.encode(image, "png"))

    private fun MultipartForm.image(name: String): BufferedImage {
        val part = part(name) ?: throw Refused(400, "the form has no $name part")
        return Pictures.decode(part.bytes) ?: throw Refused(415, "the $name part is not a PNG or JPEG picture")
    }

    private fun MultipartForm.palette(vararg names: String) = Pictures.Palette(names.joinToString("|") { text(it).orEmpty() })

    /** strength as a share of 1: the forms send 0 to 1 (variations) or a whole number up to 100 (remix). */
    private fun MultipartForm.strength(): Double {
        val strength = number("strength") ?: 0.5
        return (if (strength > 1) strength / 100 else strength).coerceIn(0.0, 1.0)
    }

    /** GenerateRequest: prompt, style_id, aspect_ratio, seed, cfg, negative_prompt, high_res_results, steps. */
    private fun textToImage(form: MultipartForm): Reply {
        val prompt = form.text("prompt")?.takeIf { it.isNotBlank() } ?: throw Refused(400, "the form has no prompt")
        val palette = form.palette("prompt", "style_id", "seed", "cfg", "negative_prompt", "steps")
        val (width, height) = Pictures.sizeFor(
            form.text("aspect_ratio"), form.number("width")?.toInt(), form.number("height")?.toInt(),
            form.number("high_res_results") == 1.0, 512 to 512,
        )
        val image = Pictures.fromPrompt(palette, width, height, (form.number("steps")?.toInt() ?: 12).coerceIn(3, 60))
        Pictures.caption(image, prompt)
        return png(image)
    }

    /** GuidedRequestCall: image, prompt, aspect_ratio, neg_prompt, seed; the photo fills the ratio asked. */
    private fun guided(form: MultipartForm): Reply {
        val source = form.image("image")
        val palette = form.palette("prompt", "neg_prompt", "seed")
        val (width, height) = Pictures.sizeFor(form.text("aspect_ratio"), null, null, false, source.width to source.height)
        val image = Pictures.tinted(Pictures.resized(source, width, height, cover = true), palette.colours[0], 0.35, 6)
        Pictures.caption(image, form.text("prompt").orEmpty())
        return png(image)
    }

    /** VariationFetcher: image, prompt, style_id, strength, cfg, negative_prompt, steps. */
    private fun variation(form: MultipartForm): Reply {
        val source = form.image("image")
        val palette = form.palette("prompt", "style_id", "strength", "cfg", "negative_prompt", "steps")
        val image = Pictures.tinted(source, palette.colours[0], 0.1 + form.strength() * 0.5, 4 + Math.floorMod(palette.seed, 4))
        Pictures.caption(image, form.text("prompt").orEmpty())
        return png(image)
    }

    /** RemixRequestCall: image, prompt, style_id, strength, seed, cfg, control, negative_prompt. */
    private fun remix(form: MultipartForm): Reply {
        val source = form.image("image")
        val palette = form.palette("prompt", "style_id", "seed", "cfg", "control", "negative_prompt")
        val image = Pictures.tinted(source, palette.colours[1], form.strength() * 0.7, 3 + Math.floorMod(palette.seed, 6))
        Pictures.caption(image, form.text("prompt").orEmpty())
        return png(image)
    }

    /** InpaintRequest: image, mask, prompt, seed, cfg, negative_prompt; only the light part of the mask changes. */
    private fun inpaint(form: MultipartForm): Reply {
        val source = form.image("image")
        val mask = form.image("mask")
        val fill = Pictures.fromPrompt(form.palette("prompt", "seed", "cfg", "negative_prompt"), source.width, source.height, 12)
        Pictures.caption(fill, form.text("prompt").orEmpty())
        return png(Pictures.inpainted(source, mask, fill))
    }

    /** ImageFetcher: image; answers a prompt in plain text. */
    private fun describe(form: MultipartForm): Reply = text(200, Pictures.describe(form.image("image")))

    /** UploadRepository (face fix) posts image and model_version to the base URL itself. */
    private fun faceFix(form: MultipartForm): Reply = png(Pictures.faceFixed(form.image("image")))

    /**
     * UpscaleRequest and UpscaleService: image, or images_zip for the batch form, which gets a zip
     * of the same entries back. The factor is scale (or factor), else 2.
     */
    private fun upscale(form: MultipartForm): Reply {
        val factor = (form.number("scale") ?: form.number("factor") ?: 2.0).coerceIn(1.0, 8.0)
        val zipped = form.part("images_zip") ?: return png(upscaled(form.image("image"), factor))
        val output = ByteArrayOutputStream()
        var count = 0
        ZipOutputStream(output).use { zip ->
            ZipInputStream(ByteArrayInputStream(zipped.bytes)).use { entries ->
                generateSequence { entries.nextEntry }.filter { !it.isDirectory }.forEach { entry ->
                    val picture = Pictures.decode(entries.readBytes())
                        ?: throw Refused(415, "${entry.name} in images_zip is not a PNG or JPEG picture")
                    zip.putNextEntry(ZipEntry(entry.name))
                    zip.write(Pictures.encode(upscaled(picture, factor), if (entry.name.endsWith(".png", true)) "png" else "jpg"))
                    zip.closeEntry()
                    count++
                }
            }
        }
        if (count == 0) throw Refused(400, "images_zip holds no pictures")
        return Reply(200, "application/zip", output.toByteArray())
    }

    /** The picture times factor, with no side past 8192 pixels. */
    private fun upscaled(picture: BufferedImage, factor: Double): BufferedImage {
        val scale = minOf(factor, 8192.0 / maxOf(picture.width, picture.height)).coerceAtLeast(1.0)
        return Pictures.resized(picture, (picture.width * scale).toInt(), (picture.height * scale).toInt())
    }

    companion object {
        /** Starts the server on the port given as argument (8080 without one) until the JVM ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = GenerationServer()
            val port = server.start(args.firstOrNull()?.toInt() ?: 8080)
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("generation stand-in listening on http://127.0.0.1:$port")
        }
    }
}
