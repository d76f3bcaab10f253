/*
 * Reads a point in array or object form and scales both coordinates; for example, [2, 3] at scale
 * 1.5 gives (3.0, 4.5).
 */
package parsing

import android.graphics.PointF
import com.airbnb.lottie.parser.moshi.JsonReader

/** Points of an animation's JSON, written as [x, y] or {"x": .., "y": ..}, times the scale. */
object ResultCounterEvent {
    @JvmStatic
    fun readPoint(reader: JsonReader, scale: Float): PointF {
        var x = 0f
        var y = 0f
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray()
            x = reader.nextDouble().toFloat()
            y = reader.nextDouble().toFloat()
            // Values after the second, such as a third coordinate, are skipped so endArray meets
            // the closing bracket.
            while (reader.peek() != JsonReader.Token.END_ARRAY) reader.skipValue()
            reader.endArray()
        } else {
            // Any token that does not start an array is read as an object; a missing key leaves
            // its coordinate at 0.
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "x" -> x = reader.nextDouble().toFloat()
                    "y" -> y = reader.nextDouble().toFloat()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
        return PointF(x * scale, y * scale)
    }
}
