// Stand-in for the generation server's image model (the server itself can't be had): computes
// each picture from the request's fields and images with plain java.awt, headless. Part of
// GenerationServer.
package standin.server

import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import javax.imageio.ImageIO
import kotlin.math.roundToInt
import kotlin.math.sqrt

object Pictures {
    init {
        System.setProperty("java.awt.headless", "true")
    }

    /** Three colours and a seed, all from the SHA-256 of the text. */
    class Palette(text: String) {
        private val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        val seed: Long = digest.take(8).fold(0L) { value, byte -> (value shl 8) or (byte.toLong() and 0xff) }
        val colours: List<Color> = (0 until 3).map { index ->
            val hue = (digest[8 + index].toInt() and 0xff) / 255f
            val saturation = 0.45f + (digest[12 + index].toInt() and 0xff) / 255f * 0.5f
            val brightness = 0.35f + (digest[16 + index].toInt() and 0xff) / 255f * 0.6f
            Color.getHSBColor(hue, saturation, brightness)
        }
    }

    fun decode(bytes: ByteArray?): BufferedImage? =
        if (bytes == null || bytes.isEmpty()) null else runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull()

    /** Encodes as "png" or "jpg"; the pixels are copied to RGB first, which JPEG needs. */
    fun encode(image: BufferedImage, format: String): ByteArray {
        val output = ByteArrayOutputStream()
        ImageIO.write(if (image.type == BufferedImage.TYPE_INT_RGB) image else copy(image), format, output)
        return output.toByteArray()
    }

    /**
     * The size asked: width and height when both are given, else the "W:H" aspect ratio at about
     * 512x512 pixels (1024 for high resolution), else the fallback. Sides are multiples of 8.
     */
    fun sizeFor(aspectRatio: String?, width: Int?, height: Int?, highRes: Boolean, fallback: Pair<Int, Int>): Pair<Int, Int> {
        if (width != null && height != null && width > 0 && height > 0) return width.coerceAtMost(4096) to height.coerceAtMost(4096)
        val sides = aspectRatio?.split(":")?.mapNotNull { it.trim().toDoubleOrNull() }
        if (sides == null || sides.size != 2 || sides[0] <= 0 || sides[1] <= 0) return fallback
        val ratio = (sides[0] / sides[1]).coerceIn(0.1, 10.0)
        val base = if (highRes) 1024 else 512
        fun toEight(value: Double) = ((value / 8).roundToInt() * 8).coerceAtLeast(8)
        return toEight(base * sqrt(ratio)) to toEight(base / sqrt(ratio))
    }

    /** A gradient of the palette with as many discs as shapes, placed from the palette's seed. */
    fun fromPrompt(palette: Palette, width: Int, height: Int, shapes: Int): BufferedImage {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        graphics.paint = java.awt.GradientPaint(0f, 0f, palette.colours[0], width.toFloat(), height.toFloat(), palette.colours[1])
        graphics.fillRect(0, 0, width, height)
        val random = java.util.Random(palette.seed)
        repeat(shapes) { index ->
            val base = palette.colours[index % 3]
            graphics.color = Color(base.red, base.green, base.blue, 60 + random.nextInt(120))
            val size = (minOf(width, height) * (0.08 + random.nextDouble() * 0.4)).toInt()
            graphics.fillOval(random.nextInt(width) - size / 2, random.nextInt(height) - size / 2, size, size)
        }
        graphics.dispose()
        return image
    }

    /** Writes the text, wrapped, on a dark band at the bottom of the image. */
    fun caption(image: BufferedImage, text: String) {
        if (text.isBlank()) return
        val graphics = image.createGraphics()
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        graphics.font = Font(Font.SANS_SERIF, Font.BOLD, (image.width / 24).coerceIn(10, 48))
        val metrics = graphics.fontMetrics
        val lines = ArrayList<String>()
        var line = ""
        for (word in text.trim().split(Regex("\\s+"))) {
            val candidate = if (line.isEmpty()) word else "$line $word"
            if (line.isNotEmpty() && metrics.stringWidth(candidate) > image.width - 16) {
                lines.add(line)
                line = word
            } else {
                line = candidate
            }
        }
        lines.add(line)
        val shown = lines.takeLast((image.height / 2 / metrics.height).coerceAtLeast(1))
        val top = image.height - shown.size * metrics.height - 8
        graphics.color = Color(0, 0, 0, 140)
        graphics.fillRect(0, top - 4, image.width, image.height - top + 4)
        graphics.color = Color.WHITE
        shown.forEachIndexed { index, shownLine -> graphics.drawString(shownLine, 8, top + index * metrics.height + metrics.ascent) }
        graphics.dispose()
    }

    /** The image scaled to width x height (cropped to keep its proportions when cover is true). */
    fun resized(source: BufferedImage, width: Int, height: Int, cover: Boolean = false): BufferedImage {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
        if (cover) {
            val scale = maxOf(width.toDouble() / source.width, height.toDouble() / source.height)
            val drawnWidth = (source.width * scale).roundToInt()
            val drawnHeight = (source.height * scale).roundToInt()
            graphics.drawImage(source, (width - drawnWidth) / 2, (height - drawnHeight) / 2, drawnWidth, drawnHeight, null)
        } else {
            graphics.drawImage(source, 0, 0, width, height, null)
        }
        graphics.dispose()
        return image
    }

    /** An RGB copy of the image, which can be changed without touching the source. */
    fun copy(source: BufferedImage): BufferedImage = resized(source, source.width, source.height)

    /**
     * Each pixel posterized to levels steps per channel, then moved toward the colour by amount
     * (0 keeps the photo, 1 gives the colour).
     */
    fun tinted(source: BufferedImage, colour: Color, amount: Double, levels: Int): BufferedImage {
        val image = copy(source)
        val step = 255.0 / (levels - 1).coerceAtLeast(1)
        fun channel(value: Int, target: Int): Int {
            val posterized = (value / step).roundToInt() * step
            return (posterized + (target - posterized) * amount).roundToInt().coerceIn(0, 255)
        }
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val pixel = image.getRGB(x, y)
            image.setRGB(x, y, (channel(pixel shr 16 and 0xff, colour.red) shl 16) or
                (channel(pixel shr 8 and 0xff, colour.green) shl 8) or channel(pixel and 0xff, colour.blue))
        }
        return image
    }

    /** The source with each pixel whose mask pixel is light (the part to paint) taken from fill. */
    fun inpainted(source: BufferedImage, mask: BufferedImage, fill: BufferedImage): BufferedImage {
        val image = copy(source)
        val fitted = if (mask.width == image.width && mask.height == image.height) mask else resized(mask, image.width, image.height)
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val pixel = fitted.getRGB(x, y)
            val alpha = if (fitted.colorModel.hasAlpha()) (pixel ushr 24) / 255.0 else 1.0
            val light = ((pixel shr 16 and 0xff) + (pixel shr 8 and 0xff) + (pixel and 0xff)) / 3.0 * alpha
            if (light >= 128) image.setRGB(x, y, fill.getRGB(x, y))
        }
        return image
    }

    /**
     * Face restoration: each skin-toned pixel (the rule of the ML Kit face detection stand-in) is
     * smoothed over its 5x5 neighbourhood and lit by a tenth; the rest of the picture is kept.
     */
    fun faceFixed(source: BufferedImage): BufferedImage {
        val image = copy(source)
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val pixel = source.getRGB(x, y)
            val r = pixel shr 16 and 0xff
            val g = pixel shr 8 and 0xff
            val b = pixel and 0xff
            if (!(r > 95 && g > 40 && b > 20 && r > g && r > b && r - g > 15 && maxOf(r, g, b) - minOf(r, g, b) > 15)) continue
            val sums = IntArray(3)
            var count = 0
            for (dy in -2..2) for (dx in -2..2) {
                val near = source.getRGB((x + dx).coerceIn(0, image.width - 1), (y + dy).coerceIn(0, image.height - 1))
                sums[0] += near shr 16 and 0xff; sums[1] += near shr 8 and 0xff; sums[2] += near and 0xff
                count++
            }
            val (red, green, blue) = sums.map { (it * 1.1 / count).roundToInt().coerceIn(0, 255) }
            image.setRGB(x, y, (red shl 16) or (green shl 8) or blue)
        }
        return image
    }

    /** A prompt for the image: its size and shape, then its main colours in words. */
    fun describe(image: BufferedImage): String {
        val counts = HashMap<String, Int>()
        val stride = maxOf(1, minOf(image.width, image.height) / 64)
        for (y in 0 until image.height step stride) for (x in 0 until image.width step stride) {
            val name = colourName(Color(image.getRGB(x, y)))
            counts[name] = (counts[name] ?: 0) + 1
        }
        val main = counts.entries.sortedByDescending { it.value }.take(3).map { it.key }
        val shape = when {
            image.width > image.height * 1.1 -> "landscape"
            image.height > image.width * 1.1 -> "portrait"
            else -> "square"
        }
        val colours = if (main.size == 1) main[0] else main.dropLast(1).joinToString(", ") + " and " + main.last()
        return "a $shape picture of ${image.width}x${image.height} pixels, mostly $colours"
    }

    private fun colourName(colour: Color): String {
        val (hue, saturation, brightness) = Color.RGBtoHSB(colour.red, colour.green, colour.blue, null).toList()
        if (brightness < 0.15f) return "black"
        if (saturation < 0.18f) return when {
            brightness > 0.85f -> "white"
            brightness > 0.6f -> "light grey"
            brightness > 0.35f -> "grey"
            else -> "dark grey"
        }
        val names = listOf("red", "orange", "yellow", "green", "green", "teal", "blue", "blue", "purple", "pink", "red")
        val name = names[(hue * 10).roundToInt().coerceIn(0, 10)]
        return when {
            brightness < 0.45f -> "dark $name"
            brightness > 0.85f && saturation < 0.5f -> "light $name"
            else -> name
        }
    }
}
