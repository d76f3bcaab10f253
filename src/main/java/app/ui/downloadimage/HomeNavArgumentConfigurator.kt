/*
 * Holds shared lambdas that carry no state. They fall into navigation argument builders that set a
 * NavType and sometimes a default, functions that return a fixed result such as the null content
 * type used by the lazy list, a lenient JSON configuration, and HTTP helpers. Each value is
 * created once, when the object is first used, and can be passed wherever a matching lambda type
 * is expected.
 */
package app.ui.downloadimage

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import kotlinx.serialization.json.JsonBuilder
import java.net.HttpURLConnection

object HomeNavArgumentConfigurator {

    /** Content type lambda that assigns no content type to any item. */
    val NULL_CONTENT_TYPE: (Any?) -> Any? = { null }

    /**
     * Like NULL_CONTENT_TYPE, these ignore their input and return null.
     */
    val NULL_RESULT_1: (Any?) -> Any? = { null }

    val NULL_RESULT_2: (Any?) -> Any? = { null }

    val NULL_RESULT_3: (Any?) -> Any? = { null }

    /**
     * Boolean arguments built with this default to false when the route omits them.
     */
    val BOOLEAN_ARG: NavArgumentBuilder.() -> Unit = {
        defaultValue = false
        type = NavType.BoolType
    }

    /**
     * The two image-remix builders are identical, and each gives the string argument the same
     * fixed default.
     */
    val IMAGE_REMIX_ARG: NavArgumentBuilder.() -> Unit = {
        defaultValue = "Image_Remix_Home"
        type = NavType.StringType
    }

    val IMAGE_REMIX_ARG_2: NavArgumentBuilder.() -> Unit = {
        defaultValue = "Image_Remix_Home"
        type = NavType.StringType
    }

    /**
     * Int arguments built with this default to -1 when the route omits them.
     */
    val INT_ARG: NavArgumentBuilder.() -> Unit = {
        defaultValue = -1
        type = NavType.IntType
    }

    val BOOLEAN_ARG_2: NavArgumentBuilder.() -> Unit = {
        defaultValue = false
        type = NavType.BoolType
    }

    val IN_PAINTING_ARG: NavArgumentBuilder.() -> Unit = {
        defaultValue = "In_Painting_Home"
        type = NavType.StringType
    }

    val INT_ARG_2: NavArgumentBuilder.() -> Unit = {
        defaultValue = -1
        type = NavType.IntType
    }

    val BOOLEAN_ARG_3: NavArgumentBuilder.() -> Unit = {
        defaultValue = false
        type = NavType.BoolType
    }

    val TEXT_TO_IMAGE_ARG: NavArgumentBuilder.() -> Unit = {
        defaultValue = "Text_to_Image_Home"
        type = NavType.StringType
    }

    /**
     * These string builders set no default and do not allow null, so navigation must supply the
     * argument.
     */
    val STRING_ARG_1: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }

    val STRING_ARG_2: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }

    val STRING_ARG_3: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }

    val STRING_ARG_4: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }

    val STRING_ARG_5: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }

    val STRING_ARG_6: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
    }

    /**
     * This argument accepts null and falls back to null when absent.
     */
    val NULLABLE_STRING_ARG: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = null
        nullable = true
    }

    /**
     * Unlike the required string builders, these two fall back to a default instead of demanding a
     * value.
     */
    val EMPTY_STRING_ARG: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = ""
    }

    val EMPTY_STRING_ARG_2: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = ""
    }

    val NULL_RESULT_4: (Any?) -> Any? = { null }

    /**
     * Decoding with this configuration skips JSON keys the target class lacks and accepts lenient
     * syntax such as unquoted strings.
     */
    val JSON_CONFIG: JsonBuilder.() -> Unit = {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Returns Float.MAX_VALUE for any input, including null.
     */
    val MAX_FLOAT_VALUE: (Any?) -> Float = { Float.MAX_VALUE }

    /** Registers one interceptor on the first pipeline and two on the second. */
    val CLIENT_INSTALL: HttpClient.() -> Unit = {
        defaultTransformers()
    }

    /**
     * Both receivers accept any value and leave it untouched.
     */
    val NO_OP_CONFIG: Any.() -> Unit = {}

    val NO_OP_ANY: Any.() -> Unit = {}

    /** Formats a name/value pair as a single "name: value" line. */
    val HEADER_LINE: (Pair<String, String>) -> String = { (name, value) ->
        "$name: $value\n"
    }

    /**
     * Leaves the connection it receives unchanged.
     */
    val CONNECTION_NO_OP: HttpURLConnection.() -> Unit = {}
}
