package parsing

import android.graphics.PointF
import com.airbnb.lottie.parser.moshi.JsonReader

/** Reads a point of an animation's JSON at the given scale (app.network.NetworkHelper). */
interface JsonValueParser {
    fun parsePoint(reader: JsonReader, scale: Float): PointF
}
