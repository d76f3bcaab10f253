/*
 * Bundles several unrelated callback implementations into one class, together with static helpers
 * for plain HttpURLConnection requests. A request goes through openConnection2, then optionally
 * writeString or writeBytes, then readResponse, which relies on logResponse to decide between
 * reading the body and throwing. runTraced wraps runInTryFinally in a trace section and reports
 * its wall-clock duration. hasFileDescriptorsLeft shares static counters in FileDescriptorCounter,
 * guarded by its lock. projectErasedUpperBound chooses a type projection for an erased upper bound
 * from the erasure attributes and the parameter's variance.
 */
package app.network

import actions.ContextClickAction
import android.graphics.PointF
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import app.compose.ComposeHelper
import app.error.TransportException
import bitmap.BitmapPolicy
import bitmap.FileDescriptorCounter
import okio.Buffer as MemoryBuffer
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import com.google.android.gms.common.api.internal.zadc
import com.google.android.gms.tasks.OnFailureListener
import com.microsoft.clarity.models.LogLevel
import retrofit2.Converter as PageState
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as StyleCardKt
import diagnostics.Logger
import hooks.Hook
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.ResponseBody as ResponseContent
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes as ErasureAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import java.io.IOException as JsonFormatException
import com.airbnb.lottie.parser.moshi.JsonReader as JsonTokenReader
import app.logging.AdDebug
import app.logging.AppLogger
import io.ktor.client.plugins.logging.Logger as ProcessingState
import metrics.MetricsRegistry
import parsing.JsonValueParser
import parsing.ResultCounterEvent
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import recording.RecordingState
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.FlexibleTypeDeserializer as TypeHook
import coil.size.Size as ImageSize
import coil.size.Dimension.Pixels as PixelDimension
import kotlin.reflect.jvm.internal.impl.types.SimpleType as BoundType
import kotlin.reflect.jvm.internal.impl.types.KotlinType as IdleState
import kotlin.reflect.jvm.internal.impl.types.Variance as ProjectionKind
import kotlin.reflect.jvm.internal.impl.types.TypeUtils as Projections
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as ResultPromptField
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes as TypeAttr
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser as UpperBoundEraser

/**
 * The class declares no properties, so every instance, including the seven companion ones, behaves
 * the same.
 */
class NetworkHelper : RecordingState, Hook, OnFailureListener, TypeHook, ContextClickAction, JsonValueParser, ProcessingState, PageState<Any?, Any>, BitmapPolicy {

    constructor()

    /**
     * The argument is not stored; the result is the same object as from the no-argument
     * constructor.
     */
    constructor(variant: Int)

    constructor(apiCall: zadc)

    /**
     * The count is taken at most once per 30 calls or 30 seconds; calls in between return the
     * cached hasFreeDescriptors. Because checkCount is post-incremented, the recount happens on
     * the 31st call after a reset, when checks reads 30.
     */
    override fun hasFileDescriptorsLeft(): Boolean = synchronized(FileDescriptorCounter.lock) {
        val checks = FileDescriptorCounter.checkCount++
        // Recount the open file descriptors after 30 checks or 30 seconds.
        if (checks >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000) {
            FileDescriptorCounter.checkCount = 0
            FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
            // list() can return null, and that is treated as zero entries, so the result becomes
            // true; 799 entries give true, and 800 give false.
            val files = FileDescriptorCounter.descriptorDir.list()
            FileDescriptorCounter.hasFreeDescriptors = (files ?: emptyArray()).size < 800
        }
        FileDescriptorCounter.hasFreeDescriptors
    }

    /**
     * A side that is not a pixel dimension counts as Int.MAX_VALUE and passes, and both sides must
     * exceed 100: 100x200 is rejected, while 101x101 is allowed.
     */
    override fun allowsSize(size: ImageSize): Boolean = size.run { (width as? PixelDimension)?.px ?: Int.MAX_VALUE > 100 && (height as? PixelDimension)?.px ?: Int.MAX_VALUE > 100 }

    /**
     * Every call throws, so no flexible type is ever built through this object.
     */
    override fun create(proto: TypeProto, flexibleId: String, lowerBound: BoundType, upperBound: BoundType): IdleState =
        throw IllegalArgumentException("This method should not be used.")

    override fun onFailure(e: Exception) {
        Log.e(
            "OptionalModuleUtils",
            "Failed to request modules install request",
            e
        )
    }

    @Throws(JsonFormatException::class)
    override fun parsePoint(reader: JsonTokenReader, scale: Float): PointF {
        // Shifting the ordinal by one makes the branches below match 1-based positions in the
        // reader's token enum.
        val token = reader.peek().ordinal + 1
        when (token) {
            1 -> return ResultCounterEvent.readPoint(reader, scale)
            3 -> return ResultCounterEvent.readPoint(reader, scale)
            // Two numbers read directly are each scaled, so 2 and 4 with scale 1.5 give PointF(3,
            // 6).
            7 -> {
                val x = reader.nextDouble().toFloat() * scale
                val y = reader.nextDouble().toFloat() * scale

                // Skip any further values after the two coordinates.
                while (reader.hasNext()) {
                    reader.skipValue()
                }
                return PointF(x, y)
            }
            else -> throw IllegalArgumentException("Cannot convert json to point. Next token is ${ComposeHelper.getJsonTokenName(token)}")
        }
    }

    override fun log(message: String) {
        AppLogger.tag("Logger Ktor =>")
        AdDebug.log(message)
    }

    /**
     * The whole body is copied into memory, so the returned body keeps its content type and length
     * even after the original is closed. The finally block closes the original even when reading
     * fails. A value that is not a ResponseContent, null included, fails the cast.
     */
    override fun convert(value: Any?): Any {
        val channelToConvert = value as ResponseContent
        try {
            val mediaBuilder = MemoryBuffer()
            val channel = channelToConvert.source()
            channel.readAll(mediaBuilder)

            val mediaImageBuilder = channelToConvert.contentType()
            val contentLength = channelToConvert.contentLength()

            return mediaBuilder.asResponseBody(mediaImageBuilder, contentLength)
        } finally {
            channelToConvert.close()
        }
    }

    companion object {
        @JvmField
        val defaultInstance = NetworkHelper()

        @JvmField
        val secondaryInstance = NetworkHelper()

        @JvmField
        val tertiaryInstance = NetworkHelper()

        @JvmField
        val quaternaryInstance = NetworkHelper()

        @JvmField
        val quinaryInstance = NetworkHelper()

        @JvmField
        val senaryInstance = NetworkHelper()

        @JvmField
        val septenaryInstance = NetworkHelper()

        /**
         * logResponse takes the text after this marker, up to the next quote, from an error body.
         */
        private const val ERROR_MESSAGE_SEARCH_STRING = "\"detail\":\""

        /**
         * Backslashes are escaped first so that those added for quotes are not doubled again: a"b\
         * becomes a\"b\\. CRLF is handled before LF, so "x\r\ny" becomes "x y" with a single
         * space.
         */
        @JvmStatic
        fun escapeJson(string: String) = string
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("\r\n", " ")
            .replace("\n", " ")

        @JvmStatic
        @Throws(TransportException::class, IOException::class)
        fun readResponse(connection: HttpURLConnection): String {
            // For a non-2xx status, logResponse has already read and logged the error stream; the
            // TransportException here carries only the status message and 0.
            return if (!logResponse(connection)) {
                throw TransportException("Unsuccessful request: ${connection.responseMessage}", 0)
            } else connection.inputStream.bufferedReader().use { it.readText().also { body -> Logger.v("<-- ${connection.url}: $body.") } }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(url: String, method: String, requestProperties: Map<String, String>): HttpURLConnection =
            (URL(url).openConnection() as HttpURLConnection).apply {
                connectTimeout = 10000
                readTimeout = 10000
                requestMethod = method
                for (header in requestProperties.entries) setRequestProperty(header.key, header.value)
                Logger.v("--> $requestMethod ${this.url}.")
            }

        @JvmStatic
        @Throws(IOException::class)
        fun writeString(connection: HttpURLConnection, requestData: String) {
            Logger.v("--> ${connection.url}: $requestData.")
            // Kotlin's toByteArray encodes as UTF-8, so the logged text and the bytes sent agree.
            writeBytes(connection, requestData.toByteArray())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeBytes(connection: HttpURLConnection, requestData: ByteArray) {
            // Fixed-length mode has to be set before outputStream is requested; the connection
            // then expects exactly requestData.size bytes. Closing the stream through use
            // completes the body.
            connection.doOutput = true
            connection.setFixedLengthStreamingMode(requestData.size)
            connection.outputStream.buffered().use { it.write(requestData) }
        }

        @JvmStatic
        fun runTraced(logic: () -> Unit, catch: ((Exception) -> Unit)?): Boolean {
            // Times the work and reports the duration when a tracker is available.
            val timer = try {
                MetricsRegistry.tracker
            } catch (e: Exception) {
                null
            }
            // With rethrow false and no finally handler, a failing logic goes to catch and yields
            // false instead of propagating.
            val work = { runInTryFinally(logic, false, catch, null) }
            val tag = "Clarity_UIThreadWork"
            val result = try {
                // Trace.endSection in the finally block keeps begin and end paired even when
                // recording the time throws.
                Trace.beginSection(tag)
                val start = System.currentTimeMillis()
                val value = work()
                val elapsed = System.currentTimeMillis() - start
                timer?.record(tag, elapsed)
                value
            } finally {
                Trace.endSection()
            }
            return result
        }

        @JvmStatic
        fun runInTryFinally(
            logic: () -> Unit,
            rethrow: Boolean,
            catch: ((Exception) -> Unit)?,
            finally: (() -> Unit)?,
        ): Boolean {
            // Returns true only if logic completes. A failure from the catch handler itself is
            // logged when the Error level is enabled and then dropped, so the original exception
            // is still the one rethrown. The finally handler runs on every path, including a
            // rethrow.
            try {
                logic()
            } catch (e: Exception) {
                if (catch != null) {
                    try {
                        catch(e)
                    } catch (e2: Exception) {
                        val message = e2.message
                        if (Logger.isEnabled(LogLevel.Error)) {
                            Log.e("Clarity", Logger.format(message), e2)
                        }
                    }
                }
                if (rethrow) {
                    throw e
                }
                return false
            } finally {
                finally?.invoke()
            }
            return true
        }

        @JvmStatic
        @Throws(IOException::class)
        fun logResponse(connection: HttpURLConnection): Boolean {
            // Only 200 through 299 count as success, so 204 passes, while 304 or 404 do not.
            val isSuccessful = connection.responseCode in 200..299
            var message = "<-- ${connection.url}: ${connection.responseCode} ${connection.responseMessage}."
            if (!isSuccessful) {
                // If the body is {"detail":"Bad key"}, the result is Bad key. Without the marker,
                // substringAfter keeps the whole text, which is then cut at the first quote. A
                // null errorStream adds an empty string.
                val responseError = connection.errorStream?.bufferedReader()?.use {
                    it.readText().substringAfter(ERROR_MESSAGE_SEARCH_STRING).substringBefore("\"")
                } ?: ""
                message = "$message $responseError"
            }
            Logger.v(message)
            return isSuccessful
        }

        @JvmStatic
        fun projectErasedUpperBound(
            styleCard: StyleCardKt,
            typeAttr: TypeAttr,
            typeParameterUpperBoundEraser: UpperBoundEraser,
            erasedUpperBound: IdleState
        ): TypeProjection {
            // Attributes of any other kind always give an out projection of the erased bound.
            if (typeAttr !is ErasureAttributes) {
                return ResultPromptField(ProjectionKind.OUT_VARIANCE, erasedUpperBound)
            }
            var attributes: ErasureAttributes = typeAttr
            // Attributes that are not raw are replaced by withFlexibility(INFLEXIBLE) before
            // the flexibility is checked.
            if (!attributes.isRaw) {
                attributes = attributes.withFlexibility(JavaTypeFlexibility.INFLEXIBLE)
            }
            // Because of the replacement above, only raw attributes can reach the flexible branch;
            // every non-raw ErasureAttributes ends as an invariant projection of erasedUpperBound.
            return when (attributes.flexibility) {
                // The flexible bounds give an invariant anyType when out variance is not allowed.
                // Otherwise they give an out projection if the bound's constructor has parameters,
                // and a star projection if it has none.
                JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND, JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND -> if (!styleCard.variance.allowsOutPosition) {
                    ResultPromptField(ProjectionKind.INVARIANT, DescriptorUtilsKt.getBuiltIns(styleCard).anyType)
                } else if (erasedUpperBound.constructor.parameters.isNotEmpty()) {
                    ResultPromptField(ProjectionKind.OUT_VARIANCE, erasedUpperBound)
                } else {
                    Projections.makeStarProjection(styleCard, attributes)
                }
                JavaTypeFlexibility.INFLEXIBLE -> ResultPromptField(ProjectionKind.INVARIANT, erasedUpperBound)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
