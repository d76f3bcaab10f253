/*
 * Gathers unrelated static helpers in the companion of an abstract Vertices reader. The helpers
 * cover UTF-8 validation of byte ranges, choosing how to copy an HTTP body, copying streams and
 * ByteBuffers, rounding that rejects NaN, tinting and accessibility for Material text-field icon
 * buttons, Kotlin reflection type attributes, wrapping Retrofit calls into Success or Failure,
 * drawable-to-bitmap conversion, HMAC key expansion, dependency component specs, and Compose
 * screens for images, sheets and dialogs. Most helpers stand alone, but a few call each other: D
 * hands cut-off sequences to B, E reads through p, n rounds with I, O yields through W, and r
 * slices with N. The three Marker constants are the only shared values, and none of the helpers
 * keeps mutable state.
 */
package com.bumptech.glide

import adaction.SaveAfterAdAction
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as AnnotationGroup
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttribute as AnnotationsAttribute
import kotlin.reflect.jvm.internal.impl.types.TypeAttribute as Attribute
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes.Companion as AttributeRegistry
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes as AttributeSet
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttributeKt as AnnotationsAttributes
import app.billing.SkuDetailsWrapper
import io.ktor.client.call.HttpClientCall as HttpCall
import chars.CharMatching
import io.ktor.http.cio.decodeChunked
import io.ktor.http.cio.ConnectionOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.microsoft.clarity.models.display.common.Vertices
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
import componentbuilder.ComponentBuilder
import components.ComponentSpec
import components.ConstantFactory
import components.Dependency
import io.ktor.utils.io.copyTo
import datasource.UriSpec
import coil.decode.DecodeUtils as SizeMultiplier
import coil.size.Scale
import io.ktor.client.call.HttpClientCall as DelegatedCall
import io.ktor.client.plugins.observer.wrapWithContent
import dialog.ActionCancelDialog
import dialog.ActionConfirmDialog
import dialog.ActionDialog
import dialog.ActionPreviewDialog
import dialog.ActionRetryDialog
import dialog.ContentDialog
import dialog.DismissOnlyDialog
import dialog.MessageDialog
import dialog.NativeAdDialogs
import dialog.NativeAdResultDialog
import app.ui.dialogs.PromptPremiumDialogContent
import dialog.TwoActionDialog
import dialogs.InfoDialogs
import entry.JoinedEntry
import entry.SourceEntry
import formatting.InvariantFormat
import dagger.hilt.internal.GeneratedComponent as ComponentHolder
import dagger.hilt.internal.GeneratedComponentManager as ComponentManager
import imagerequest.ImageState
import imagerequest.ImageStateInitial
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ByteReadChannel
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner as AnnotationOwner
import kotlin.jvm.internal.p_2
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.yield
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations as LazyAnnotations
import libversion.ContextVersionFactory
import library.version.LibraryVersion
import app.logging.AdDebug
import memory.BufferCopies
import retrofit2.Response as ApiResponse
import app.billing.model.PackagePrice
import period.PeriodUnits
import io.ktor.http.HttpProtocolVersion as HttpVersion
import reader.ByteReader
import reader.VerticesReader
import io.ktor.client.request.HttpRequestData
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as ResolutionContext
import app.data.Resource.Error as Failure
import app.data.Resource.Success
import analytics.DialogBase
import resultscreen.ActionPreviewContent
import resultscreen.InfoDialogContent
import app.result.screen.ActionDispatcher as ResultDialogAction
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope as DescriptorScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter as KindFilter
import kotlin.reflect.jvm.internal.impl.name.Name
import app.home.components2.NavigationEventAction
import app.bottomsheet.BottomSheetCustom
import app.bottomsheet.MoreOptionSheetContent
import symbol.Marker
import kotlinx.coroutines.sync.Mutex as Lock
import kotlinx.coroutines.sync.Mutex as LockImpl
import coil.size.Size as TargetSize
import io.ktor.client.plugins.ConnectTimeoutException
import io.ktor.util.reflect.TypeInfo as TypeDescriptor
import com.applovin.mediation.adapters.a_2 as UiHelpers
import versionextract.VersionExtractor
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Subclasses decode a Vertices value from a ByteReader; d may throw EOFException when the reader
 * ends before a full value is read.
 */
abstract class d_2 : VerticesReader {

    @Throws(EOFException::class)
    abstract override fun d(reader: ByteReader): Vertices

    companion object {

        /**
         * Sentinel markers exposed as plain static fields for Java callers; all three are built
         * with the same second argument.
         */
        @JvmField
        val c = Marker("NULL", 5)

        @JvmField
        val d = Marker("UNINITIALIZED", 5)

        @JvmField
        val e_4 = Marker("DONE", 5)

        /**
         * Maps any int to its sign, e.g. A(-7) is -1, A(0) is 0 and A(42) is 1.
         */
        @JvmStatic
        fun A(value: Int): Int = if (value < 0) -1 else if (value > 0) 1 else 0

        // State of an unfinished UTF-8 sequence that starts at index - 1, or -1 if it is malformed.
        @JvmStatic
        fun B(bytes: ByteArray, index: Int, limit: Int): Int {
            // The lead byte sits just before index, and limit - index is the number of
            // continuation bytes that are present, so it can only be 0, 1 or 2.
            val byte1: Byte = bytes[index - 1]
            return when (limit - index) {
                // With no continuation byte, the state is the lead byte itself, which is negative
                // and so never 0. A lead above -12 cannot start any valid sequence, so the result
                // is -1.
                0 -> if (byte1 > -12) -1 else byte1.toInt()
                1 -> {
                    val byte2: Byte = bytes[index]
                    // In signed form, bytes at or below -65 are continuation bytes (0x80 to 0xBF),
                    // and leads above -12 are rejected.
                    if (byte1 <= -12 && byte2 <= -65) {
                        // Packs the lead byte into the low 8 bits and the continuation byte into
                        // the next 8. The sign-extended high bits cancel under xor, so lead -32
                        // with next byte -96 gives 24544.
                        byte1.toInt() xor (byte2.toInt() shl 8)
                    } else {
                        -1
                    }
                }

                2 -> {
                    val byte2: Byte = bytes[index]
                    val byte3: Byte = bytes[index + 1]
                    // Same packing with a third byte in bits 16 to 23. A caller can continue the
                    // check once more input arrives.
                    if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
                        (byte2.toInt() shl 8) xor byte1.toInt() xor (byte3.toInt() shl 16)
                    } else {
                        -1
                    }
                }

                else -> throw AssertionError()
            }
        }

        /**
         * Copies an HTTP body from input to out in one of three ways. A Transfer-Encoding header
         * selects chunked decoding, a known content length copies exactly that many bytes, and
         * otherwise the body is read until the connection closes, but only when that is allowed.
         */
        @JvmStatic
        suspend fun C(
            version: HttpVersion?,
            contentLength: Long,
            transferEncoding: CharSequence?,
            connectionOptions: ConnectionOptions?,
            input: ByteReadChannel,
            out: ByteWriteChannel,
        ) {
            // Transfer-Encoding is checked before contentLength, so a chunked header wins even
            // when a length is also given.
            if (transferEncoding != null) {
                val chunked: Boolean
                // A single-token value is matched directly. Any other value is treated as a
                // comma-separated list.
                if (CharMatching.equalsLowerCase(transferEncoding, "chunked")) {
                    chunked = true
                } else if (CharMatching.equalsLowerCase(transferEncoding, "identity")) {
                    chunked = false
                } else {
                    var foundChunked = false
                    // Each token is trimmed and lowercased, and only chunked and identity are
                    // accepted. For example, "identity, chunked" selects chunked, "chunked,
                    // chunked" throws the double-chunked error and "gzip" throws the unsupported
                    // error.
                    for (part in transferEncoding.split(",")) {
                        val encoding = part.trim().lowercase()
                        if (encoding == "chunked") {
                            if (foundChunked) {
                                throw IllegalArgumentException("Double-chunked TE is not supported: $transferEncoding")
                            }
                            foundChunked = true
                            continue
                        }
                        if (encoding != "identity") {
                            throw IllegalArgumentException("Unsupported transfer encoding $encoding")
                        }
                    }
                    chunked = foundChunked
                }
                // When the list holds only identity tokens, chunked stays false and the code falls
                // through to the length rules below.
                if (chunked) {
                    decodeChunked(input, out)
                    return
                }
            }

            // A content length of -1 means no length was given. A known length copies exactly that
            // many bytes.
            if (contentLength != -1L) {
                input.copyTo(out, contentLength)
                return
            }

            // Without a length, reading until the input closes is allowed only when Connection:
            // close was sent, or when no connection options exist and the version is HTTP/1.0. An
            // HTTP/1.1 request with no options, or a null version, ends here with out cancelled.
            if (connectionOptions?.close != true &&
                (connectionOptions != null || version != HttpVersion.HTTP_1_0)
            ) {
                out.cancel(IllegalStateException("Failed to parse request body: request body length should be specified,\nchunked transfer encoding should be used or\nkeep-alive should be disabled (connection: close)"))
                return
            }

            // Long.MAX_VALUE lets the copy run until input reaches its end.
            input.copyTo(out, Long.MAX_VALUE)
        }

        // Returns 0 for well-formed UTF-8, -1 for malformed input, or the state of a sequence cut off at limit.
        @JvmStatic
        fun D(bytes: ByteArray, start: Int, limit: Int): Int {
            // Scans bytes from start up to limit, where limit is exclusive. A nonzero result can
            // be handed back into B-style state handling by the caller.
            var index = start
            // Skips the leading run of ASCII bytes, which are non-negative as signed bytes, before
            // the slower per-sequence checks.
            while (index < limit && bytes[index] >= 0) index++

            while (index < limit) {
                val byte1 = bytes[index++].toInt()
                if (byte1 >= 0) continue

                // Signed leads below -32 start two-byte sequences. This branch also catches stray
                // continuation bytes, which the -62 test below then rejects.
                if (byte1 < -32) {
                    // A lead at the very end is returned as the state, e.g. a trailing -50 returns
                    // -50.
                    if (index >= limit) {
                        return byte1
                    }
                    // Leads -64 and -63 would encode ASCII in two bytes, and any value below -64
                    // is a continuation byte, so both fail. The second byte must be a continuation
                    // byte.
                    if (byte1 < -62 || bytes[index++] > -65) {
                        return -1
                    }
                } else if (byte1 < -16) {
                    // A three-byte lead with fewer than two bytes after it is cut off, and B
                    // builds the state.
                    if (index >= limit - 1) {
                        return B(bytes, index, limit)
                    }
                    val byte2 = bytes[index++].toInt()
                    // After lead -32 the second byte must be at least -96, which rejects overlong
                    // forms. After lead -19 it must be below -96, which rejects surrogate code
                    // points.
                    if (byte2 > -65 ||
                        (byte1 == -32 && byte2 < -96) ||
                        (byte1 == -19 && byte2 >= -96) ||
                        bytes[index++] > -65
                    ) {
                        return -1
                    }
                } else {
                    // Leads from -16 up also include values above -12. The combined shift test
                    // below rejects them.
                    if (index >= limit - 2) {
                        return B(bytes, index, limit)
                    }
                    val byte2 = bytes[index++].toInt()
                    if (byte2 > -65 ||
                        ((byte2 + 112 + (byte1 shl 28)) shr 30) != 0 ||
                        bytes[index++] > -65 ||
                        bytes[index++] > -65
                    ) {
                        return -1
                    }
                }
            }

            // Reaching limit exactly on a sequence boundary means the whole range is well-formed.
            return 0
        }

        /**
         * Reads the stream to its end into a new array. The stream is not closed here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun E(stream: InputStream): ByteArray {
            // Starts the buffer at 8192 bytes, or at the stream's available estimate if that is
            // larger, so small inputs seldom regrow.
            val buffer = ByteArrayOutputStream(Math.max(8192, stream.available()))
            p(stream, buffer)
            return buffer.toByteArray()
        }

        /**
         * Recolors the icon button with the single color that the tint list picks for the layout's
         * and the button's states together. It acts only when there is a drawable and the tint
         * list is stateful.
         */
        @JvmStatic
        fun F(
            layout: TextInputLayout,
            button: CheckableImageButton,
            tintList: ColorStateList?,
        ) {
            val drawable = button.drawable
            if (button.drawable != null && tintList != null && tintList.isStateful) {
                val layoutState = layout.drawableState
                val buttonState = button.drawableState
                val length = layoutState.size
                // The merged state array holds the layout's states followed by the button's. A
                // state set on the layout, such as an error state, can therefore choose the color
                // even if the button lacks it.
                val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                val color = tintList.getColorForState(mergedState, tintList.defaultColor)
                // Wrapping and mutating first keeps the tint from spreading to other users of the
                // same drawable's shared state.
                val wrapped = DrawableCompat.wrap(drawable).mutate()
                DrawableCompat.setTintList(wrapped, ColorStateList.valueOf(color))
                button.setImageDrawable(wrapped)
            }
        }

        // Swaps the annotations attribute of the set for one holding the given annotations.
        @JvmStatic
        fun G(attributes: AttributeSet, annotations: AnnotationGroup): AttributeSet {
            var result = attributes
            // An identical annotations object means nothing changes, and the same set is returned.
            if (AnnotationsAttributes.getAnnotations(result) === annotations) {
                return result
            }
            // An existing annotations attribute is removed first. The set is rebuilt only when
            // removing it actually dropped an entry.
            val existing = AnnotationsAttributes.getAnnotationsAttribute(result)
            if (existing != null) {
                val withoutExisting: AttributeSet
                if (!result.isEmpty()) {
                    val remaining = ArrayList<Attribute<*>>()
                    for (entry in result) {
                        if ((entry as Attribute<*>) != existing) {
                            remaining.add(entry)
                        }
                    }
                    withoutExisting = if (remaining.size != result.count()) {
                        AttributeRegistry.create(remaining)
                    } else {
                        result
                    }
                } else {
                    withoutExisting = result
                }
                result = withoutExisting
            }
            // Empty annotations leave the set without any annotations attribute at all.
            if (!annotations.iterator().hasNext() && annotations.isEmpty()) {
                return result
            }
            val annotationsAttribute = AnnotationsAttribute(annotations)
            // The new attribute is appended to the remaining attributes, or becomes the only entry
            // when none remain.
            if (AnnotationsAttributes.getAnnotationsAttribute(result) == null) {
                result = if (result.isEmpty()) {
                    AttributeRegistry.create(listOf(annotationsAttribute))
                } else {
                    AttributeRegistry.create(result.toList() + annotationsAttribute)
                }
            }
            return result
        }

        /**
         * Builds lazily resolved annotations for a Java element from the resolver context. The
         * third constructor argument is always false here.
         */
        @JvmStatic
        fun H(context: ResolutionContext, annotationsOwner: AnnotationOwner): LazyAnnotations =
            LazyAnnotations(context, annotationsOwner, false)

        /**
         * Rounds a Double to Int, clamping values outside the Int range. Math.round(Double)
         * returns a Long, so the range is checked first. For example, 3e9 gives Int.MAX_VALUE, 2.5
         * gives 3 and -2.5 gives -2.
         */
        @JvmStatic
        fun I(value: Double): Int {
            if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            return if (value > 2.147483647E09) {
                Int.MAX_VALUE
            } else if (value < -2.147483648E09) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        /**
         * Math.round(Float) already saturates at the Int bounds, so only NaN needs rejecting.
         */
        @JvmStatic
        fun J(value: Float): Int {
            if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            return Math.round(value)
        }

        /**
         * Math.round(Double) saturates at the Long bounds, and NaN is rejected explicitly rather
         * than mapped to 0.
         */
        @JvmStatic
        fun K(value: Double): Long {
            if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            return Math.round(value)
        }

        /**
         * Runs a Retrofit call and wraps the outcome as Success with the body or Failure with a
         * user-facing message. The return type is Any, so callers must check which Resource
         * subtype came back.
         */
        @JvmStatic
        suspend fun L(call: suspend () -> ApiResponse<*>): Any {
            var message = "An error occurred getting data from server."
            // The try is an expression. Only thrown exceptions reach the type checks below; HTTP
            // error codes return from inside.
            val error: Exception = try {
                val response = call()
                if (response.isSuccessful) {
                    // A successful response with a null body makes !! throw. The catch below turns
                    // that into a Failure with the generic message.
                    return Success(response.body()!!)
                }
                // Only 401, 408 and 500 get their own text. Any other non-success code, such as
                // 404, gets the generic message.
                val errorMessage = when (response.raw().code) {
                    401 -> "You have been unauthorized."
                    408 -> "Request timed out. Try again."
                    500 -> "A server error occurred."
                    else -> "An error occurred getting data from server."
                }
                return Failure(errorMessage, null)
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                // Cancellation is rethrown so the calling coroutine stops instead of reporting a
                // network failure.
                throw e
            } catch (e: Exception) {
                e
            }
            // The more specific IOException subclasses are checked first.
            if (error is SocketTimeoutException) {
                message = "Request timed out. Try again."
            } else if (error is UnknownHostException) {
                message = "Unable to connect to server."
            } else if (error is IOException) {
                message = "Network not available."
            }
            return Failure(message, null)
        }

        /**
         * Matches the button's interaction flags to its listeners. The long-click listener itself
         * is not installed here; only whether one exists is used.
         */
        @JvmStatic
        fun M(button: CheckableImageButton, listener: View.OnLongClickListener?) {
            val hasOnClickListeners = ViewCompat.hasOnClickListeners(button)
            val hasLongClickListener = listener != null
            // A long-click listener alone still makes the button focusable and announced by
            // accessibility, but not clickable or pressable.
            val focusable = hasOnClickListeners || hasLongClickListener
            button.isFocusable = focusable
            button.isClickable = hasOnClickListeners
            button.setPressable(hasOnClickListeners)
            button.isLongClickable = hasLongClickListener
            ViewCompat.setImportantForAccessibility(
                button,
                if (focusable) {
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
                } else {
                    ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO
                },
            )
        }

        /**
         * Returns a view of length bytes from position, sharing storage with buffer, and leaves
         * buffer's own position and limit untouched. Position must not exceed the buffer's current
         * limit, since the duplicate's position is set before its limit.
         */
        @JvmStatic
        fun N(buffer: ByteBuffer, position: Int, length: Int): ByteBuffer {
            val duplicate = buffer.duplicate()
            duplicate.position(position)
            duplicate.limit(position + length)
            return duplicate.slice()
        }

        /**
         * Runs block on the connection and turns timeouts into Ktor's ConnectTimeoutException tied
         * to the request. Every other failure is rethrown unchanged.
         */
        @JvmStatic
        suspend fun O(
            connection: HttpURLConnection,
            requestData: HttpRequestData,
            block: (HttpURLConnection) -> Any?,
        ): Any? {
            try {
                return block(connection)
            } catch (cause: Throwable) {
                // Yielding first lets a cancelled coroutine throw CancellationException here, in
                // place of the original error.
                W()
                // A ConnectException counts as a timeout only when its message contains "timed
                // out". A null message does not match.
                val isTimeout = cause is SocketTimeoutException ||
                    (cause is ConnectException && cause.message?.contains("timed out") == true)
                throw if (isTimeout) ConnectTimeoutException(requestData, cause) else cause
            }
        }

        @JvmStatic
        fun P(value: Float?, color: Color?): Pair<Float?, Color?> = Pair(value, color)

        /**
         * Empty annotations map to the shared empty attribute set. Otherwise the set holds a
         * single annotations attribute.
         */
        @JvmStatic
        fun Q(annotations: AnnotationGroup): AttributeSet =
            if (annotations.isEmpty()) {
                AttributeRegistry.getEmpty()
            } else {
                AttributeRegistry.create(listOf(AnnotationsAttribute(annotations)))
            }

        /**
         * Copies the id, name and extra fields, and joins the values with commas, e.g. ["a","b"]
         * becomes "a,b" and an empty list becomes "".
         */
        @JvmStatic
        fun R(source: SourceEntry): JoinedEntry {
            val values = source.values
            val joined = if (values.isEmpty()) "" else values.joinToString(",")
            return JoinedEntry(source.id, source.name, source.extra, joined)
        }

        /**
         * Tries to take the mutex without suspending and with no owner token. It returns false if
         * the mutex is already held.
         */
        @JvmStatic
        fun S(lock: Lock): Boolean = (lock as LockImpl).tryLock(null)

        @JvmStatic
        fun T(type: Type?, kClass: KClass<*>, kType: KType?): TypeDescriptor =
            TypeDescriptor(kClass, kType)

        /**
         * Releases a mutex taken with a null owner, as S does. Unlocking a mutex that is not
         * locked throws IllegalStateException.
         */
        @JvmStatic
        fun U(lock: Lock) {
            (lock as LockImpl).unlock(null)
        }

        /**
         * Produces a call whose response body is read from content instead of the original
         * channel.
         */
        @JvmStatic
        fun V(call: HttpCall, content: ByteReadChannel): DelegatedCall = call.wrapWithContent(content)

        /**
         * Gives other coroutines on the dispatcher a turn, and throws CancellationException if the
         * current job was cancelled.
         */
        @JvmStatic
        suspend fun W() {
            yield()
        }

        /**
         * True for any signed byte that is not a UTF-8 continuation byte, e.g. X(-65) is false
         * while X(-64) and X(65) are true.
         */
        @JvmStatic
        fun X(value: Byte): Boolean = value > -65

        /**
         * Shows content for the current state of an image request that is rerun whenever model
         * changes.
         */
        @Composable
        @JvmStatic
        fun b(
            model: Any?,
            executeImageRequest: suspend () -> ImageState,
            modifier: Modifier = Modifier,
            content: @Composable BoxScope.(ImageState) -> Unit,
        ) {
            // Keying remember on model resets the state to ImageStateInitial whenever a new model
            // arrives. A stale result is therefore not shown while the new request runs.
            val state = remember(model) { mutableStateOf<ImageState>(ImageStateInitial) }
            // LaunchedEffect cancels the running request when model changes and starts a new one.
            // Only the latest model's result is written.
            LaunchedEffect(model) {
                state.value = executeImageRequest()
            }
            Box(modifier) {
                content(state.value)
            }
        }

        /**
         * Shows the bottom sheet only while showSheet is true; leaving composition removes it.
         */
        @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun c(
            showSheet: Boolean,
            onDrataNiaClick: () -> Unit,
            onPromptGeneratorClick: () -> Unit,
            onDismiss: () -> Unit,
        ) {
            if (showSheet) {
                val composer = currentComposer
                // The composer's remembered value is used as the dismiss callback unless onDismiss
                // changed or nothing is remembered yet. In that case UiHelpers.g builds a callback
                // from onDismiss.
                composer.startReplaceableGroup(1157296644)
                val changed = composer.changed(onDismiss)
                val remembered = composer.rememberedValue()
                val onDismissRequest = if (changed || remembered === Composer.Empty) {
                    UiHelpers.g(onDismiss, 2, composer)
                } else {
                    remembered
                }
                composer.endReplaceableGroup()
                // The sheet content gets the two click callbacks plus the hide callback and the
                // sheet value that BottomSheetCustom supplies.
                BottomSheetCustom(onDismiss = onDismissRequest as () -> Unit) { hideSheet, sheetValue ->
                    MoreOptionSheetContent(onDrataNiaClick, onPromptGeneratorClick, hideSheet, sheetValue)
                }
            }
        }

        // Iterated HMAC expansion of the secret over label and seed, cut to the requested length.
        @JvmStatic
        fun e(secret: SecretKeySpec, label: ByteArray, seed: ByteArray, length: Int): ByteArray {
            // Each round updates block to the MAC of the previous block, starting from label plus
            // seed. It then appends the MAC of that block followed by label plus seed.
            val labelAndSeed = label + seed
            // The MAC algorithm comes from the key spec, so the key must name a MAC algorithm that
            // Mac.getInstance accepts.
            val mac = Mac.getInstance(secret.algorithm)
            // A length below 12 throws IllegalArgumentException before any MAC work.
            require(length >= 12)
            var output = ByteArray(0)
            var block = labelAndSeed
            // Output grows one MAC length per round. With a 32-byte MAC, a length of 48 takes two
            // rounds (64 bytes), and copyOf trims the result to 48.
            while (output.size < length) {
                mac.reset()
                mac.init(secret)
                mac.update(block)
                block = mac.doFinal()
                mac.reset()
                mac.init(secret)
                mac.update(block)
                mac.update(labelAndSeed)
                output += mac.doFinal()
            }
            return output.copyOf(length)
        }

        /**
         * Shows the premium prompt as a Compose dialog. The dismiss callback is chosen the same
         * way as in c.
         */
        @Composable
        @JvmStatic
        fun f(onDismiss: () -> Unit, onButtonClick: () -> Unit) {
            val composer = currentComposer
            composer.startReplaceableGroup(1157296644)
            val changed = composer.changed(onDismiss)
            val remembered = composer.rememberedValue()
            val onDismissRequest = if (changed || remembered === Composer.Empty) {
                com.applovin.mediation.adapters.a_2.g(onDismiss, 2, composer)
            } else {
                remembered
            }
            composer.endReplaceableGroup()
            Dialog(onDismissRequest = onDismissRequest as () -> Unit) {
                // The content receives the raw onDismiss, not the value used for onDismissRequest.
                PromptPremiumDialogContent(onDismiss, onButtonClick)
            }
        }

        /**
         * Picks one dialog from the runtime type of dialogToShow, builds its callbacks and passes
         * them to a p_2 composable. Any other DialogBase type renders nothing.
         */
        @Composable
        @JvmStatic
        fun g(
            dialogToShow: DialogBase,
            triggerEvent: (Any?) -> Unit,
            saveButtonClicked: () -> Unit,
            currentActionTriple: Triple<*, *, *>,
            ad: NativeAd?,
            isPremium: Boolean,
        ) {
            val composer = currentComposer
            val context = LocalContext.current
            when (dialogToShow) {
                is ActionDialog -> {
                    // Each single-callback branch reuses the remembered value unless triggerEvent
                    // changed or nothing is stored. Otherwise it builds a NavigationEventAction,
                    // and every branch passes its own integer.
                    composer.startReplaceableGroup(1157296644)
                    val changed = composer.changed(triggerEvent)
                    val remembered = composer.rememberedValue()
                    val onDismiss = if (changed || remembered === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 8)
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    // Keyed on both triggerEvent and currentActionTriple, so a new triple rebuilds
                    // the action. The trailing integer differs per branch: 1 here, 0, 2 and 3
                    // below.
                    val onAction = remember(triggerEvent, currentActionTriple) {
                        ResultDialogAction(triggerEvent, currentActionTriple, 1)
                    }
                    p_2.n(onDismiss as () -> Unit, onAction)
                }

                is ActionPreviewDialog -> {
                    // This branch builds the action before the dismiss callback and uses the
                    // two-argument ResultDialogAction constructor, with the triple first.
                    val onAction = remember(currentActionTriple, triggerEvent) {
                        ResultDialogAction(currentActionTriple, triggerEvent)
                    }
                    composer.startReplaceableGroup(1157296644)
                    val changed = composer.changed(triggerEvent)
                    val remembered = composer.rememberedValue()
                    val onDismiss = if (changed || remembered === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 20)
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    // The content slot invokes ActionPreviewContent.content with the current
                    // composer and 0.
                    p_2.o(onAction, onDismiss as () -> Unit) {
                        ActionPreviewContent.content.invoke(currentComposer, 0)
                    }
                }

                is ActionConfirmDialog -> {
                    composer.startReplaceableGroup(1157296644)
                    val changed = composer.changed(triggerEvent)
                    val remembered = composer.rememberedValue()
                    val onDismiss = if (changed || remembered === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 21)
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    val onAction = remember(triggerEvent, currentActionTriple) {
                        ResultDialogAction(triggerEvent, currentActionTriple, 0)
                    }
                    p_2.q(onDismiss as () -> Unit, onAction)
                }

                is DismissOnlyDialog -> {
                    composer.startReplaceableGroup(1157296644)
                    val changed = composer.changed(triggerEvent)
                    val remembered = composer.rememberedValue()
                    val onDismiss = if (changed || remembered === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 9)
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    InfoDialogs.show(onDismiss = onDismiss as () -> Unit)
                }

                is ContentDialog -> {
                    // Two-button branches open two separate groups, so each callback has its own
                    // remembered slot and its own integer.
                    composer.startReplaceableGroup(1157296644)
                    val changed = composer.changed(triggerEvent)
                    val remembered = composer.rememberedValue()
                    val onFirst = if (changed || remembered === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 10)
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1157296644)
                    val changedAgain = composer.changed(triggerEvent)
                    val rememberedAgain = composer.rememberedValue()
                    val onSecond = if (changedAgain || rememberedAgain === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 11)
                    } else {
                        rememberedAgain
                    }
                    composer.endReplaceableGroup()
                    p_2.b(onFirst as () -> Unit, onSecond as () -> Unit) {
                        InfoDialogContent.content.invoke(currentComposer, 0)
                    }
                }

                is NativeAdResultDialog -> {
                    // Rebuilt when either triggerEvent or saveButtonClicked changes. A null ad is
                    // passed through as is.
                    val onClose = remember(triggerEvent, saveButtonClicked) {
                        SaveAfterAdAction(triggerEvent, saveButtonClicked)
                    }
                    NativeAdDialogs.show(ad, onClose)
                }

                is TwoActionDialog -> {
                    composer.startReplaceableGroup(1157296644)
                    val changed = composer.changed(triggerEvent)
                    val remembered = composer.rememberedValue()
                    val onFirst = if (changed || remembered === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 14)
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1157296644)
                    val changedAgain = composer.changed(triggerEvent)
                    val rememberedAgain = composer.rememberedValue()
                    val onSecond = if (changedAgain || rememberedAgain === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 15)
                    } else {
                        rememberedAgain
                    }
                    composer.endReplaceableGroup()
                    p_2.k(onFirst as () -> Unit, onSecond as () -> Unit)
                }

                is ActionRetryDialog -> {
                    composer.startReplaceableGroup(1157296644)
                    val changed = composer.changed(triggerEvent)
                    val remembered = composer.rememberedValue()
                    val onDismiss = if (changed || remembered === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 16)
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    val onAction = remember(triggerEvent, currentActionTriple) {
                        ResultDialogAction(triggerEvent, currentActionTriple, 2)
                    }
                    p_2.p(onDismiss as () -> Unit, onAction)
                }

                is ActionCancelDialog -> {
                    composer.startReplaceableGroup(1157296644)
                    val changed = composer.changed(triggerEvent)
                    val remembered = composer.rememberedValue()
                    val onDismiss = if (changed || remembered === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 17)
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    val onAction = remember(triggerEvent, currentActionTriple) {
                        ResultDialogAction(triggerEvent, currentActionTriple, 3)
                    }
                    p_2.e(onDismiss as () -> Unit, onAction)
                }

                is MessageDialog -> {
                    // Title and message are read from the dialog itself, and isPremium is passed
                    // along with the two callbacks.
                    val message = dialogToShow.message
                    val title = dialogToShow.title
                    composer.startReplaceableGroup(1157296644)
                    val changed = composer.changed(triggerEvent)
                    val remembered = composer.rememberedValue()
                    val onFirst = if (changed || remembered === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 18)
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1157296644)
                    val changedAgain = composer.changed(triggerEvent)
                    val rememberedAgain = composer.rememberedValue()
                    val onSecond = if (changedAgain || rememberedAgain === Composer.Empty) {
                        NavigationEventAction(triggerEvent, 19)
                    } else {
                        rememberedAgain
                    }
                    composer.endReplaceableGroup()
                    p_2.l(onFirst as () -> Unit, onSecond as () -> Unit, title, message, isPremium)
                }

                else -> {}
            }
        }

        /**
         * Applies the tint list and tint mode to a wrapped, mutated copy of the button's drawable.
         * The drawable is swapped in only if it is a different object.
         */
        @JvmStatic
        fun h(
            layout: TextInputLayout,
            button: CheckableImageButton,
            tintList: ColorStateList?,
            tintMode: PorterDuff.Mode?,
        ) {
            var drawable: Drawable? = button.drawable
            if (drawable != null) {
                val wrapped = DrawableCompat.wrap(drawable).mutate()
                drawable = wrapped
                // A stateful list is reduced to the single color for the merged layout-then-button
                // state, as in F.
                if (tintList != null && tintList.isStateful) {
                    val layoutState = layout.drawableState
                    val buttonState = button.drawableState
                    val length = layoutState.size
                    val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
                    System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                    DrawableCompat.setTintList(
                        wrapped,
                        ColorStateList.valueOf(tintList.getColorForState(mergedState, tintList.defaultColor)),
                    )
                } else {
                    // A non-stateful or null list is applied as is; a null list clears the tint.
                    DrawableCompat.setTintList(wrapped, tintList)
                }
                // A null mode leaves the wrapped drawable's current tint mode unchanged.
                if (tintMode != null) {
                    DrawableCompat.setTintMode(wrapped, tintMode)
                }
            }
            // With no drawable, both sides are null and nothing is set.
            if (button.drawable !== drawable) {
                button.setImageDrawable(drawable)
            }
        }

        /**
         * Throws IllegalArgumentException carrying message whenever condition is false.
         */
        @JvmStatic
        fun j(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Reports the first null, e.g. k("a", null, null) throws "at index 1".
         */
        @JvmStatic
        fun k(vararg values: Any?) {
            for (index in values.indices) {
                if (values[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        @JvmStatic
        fun l(value: Any?) {
            if (value == null) {
                throw NullPointerException("Argument must not be null")
            }
        }

        /**
         * Maps an int code to a scale type. Codes 4 and anything outside 0 to 6 fall back to
         * CENTER.
         */
        @JvmStatic
        fun m(scaleType: Int): ImageView.ScaleType =
            when (scaleType) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }

        /**
         * Returns a bitmap for the drawable, sized by the size multiplier for the target size and
         * scale. The scale argument is 1-based into Scale.entries, so 0 throws an index error.
         */
        @JvmStatic
        fun n(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: TargetSize,
            scale: Int,
            allowInexactSize: Boolean,
        ): Bitmap {
            // A BitmapDrawable's own bitmap is returned when its config matches the target config
            // and the size is acceptable as is. The size is acceptable when allowInexactSize is
            // true or the multiplier is exactly 1.0.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // A null config, or one for which f_2.V is true, is replaced by ARGB_8888.
                val targetConfig = if (config != null && !f_2.V(config)) config else Bitmap.Config.ARGB_8888
                if (bitmap.config == targetConfig &&
                    (allowInexactSize ||
                        SizeMultiplier.computeSizeMultiplier(
                            bitmap.width,
                            bitmap.height,
                            if (c_2.l(size)) bitmap.width else c_2.n(size.width, scale),
                            if (c_2.l(size)) bitmap.height else c_2.n(size.height, scale),
                            Scale.entries[scale - 1],
                        ) == 1.0)
                ) {
                    return bitmap
                }
            }

            // Drawing happens on the mutated drawable, so the temporary bounds change below does
            // not affect drawables sharing its state.
            val mutated = drawable.mutate()
            val bitmapDrawable = mutated as? BitmapDrawable
            // Without a bitmap, the intrinsic size is used. A drawable with no intrinsic size,
            // which reports -1, is drawn at 512 by 512.
            var width = bitmapDrawable?.bitmap?.width ?: mutated.intrinsicWidth
            if (width <= 0) {
                width = 512
            }
            var height = bitmapDrawable?.bitmap?.height ?: mutated.intrinsicHeight
            if (height <= 0) {
                height = 512
            }

            val multiplier = SizeMultiplier.computeSizeMultiplier(
                width,
                height,
                if (c_2.l(size)) width else c_2.n(size.width, scale),
                if (c_2.l(size)) height else c_2.n(size.height, scale),
                Scale.entries[scale - 1],
            )
            // Both sides are scaled by the same multiplier and rounded through I, e.g. 100 by 200
            // with multiplier 2.0 gives a 200 by 400 bitmap.
            val bitmapWidth = I(width * multiplier)
            val bitmapHeight = I(multiplier * height)
            val bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight,
                if (config == null || f_2.V(config)) Bitmap.Config.ARGB_8888 else config,
            )

            // The original bounds are saved so they can be restored after drawing.
            val bounds = mutated.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            // Stretching the drawable to the bitmap's full size makes it fill the canvas.
            // Restoring afterwards keeps its placement in any view unchanged.
            mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
            mutated.draw(Canvas(bitmap))
            mutated.setBounds(left, top, right, bottom)
            return bitmap
        }

        /**
         * Turns degrees into quarter turns, e.g. 270 gives 3. Any other angle, including -90 or
         * 360, throws.
         */
        @JvmStatic
        fun o(rotation: Int): Int =
            when (rotation) {
                0 -> 0
                90 -> 1
                180 -> 2
                270 -> 3
                else -> throw IllegalArgumentException("Invalid rotation: $rotation")
            }

        /**
         * Copies until read returns -1, using an 8192-byte buffer. Neither stream is closed here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun p(input: InputStream, output: ByteArrayOutputStream) {
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            // A read of 0 bytes writes nothing and loops again, so only -1 stops the copy.
            while (read >= 0) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
        }

        /**
         * Fills destination's remaining space with bytes from source starting at absolute index
         * offset. Source's position is not moved. For example, offset 4 and 10 bytes remaining
         * copy source bytes 4 to 13.
         */
        @JvmStatic
        fun q(source: ByteBuffer, destination: ByteBuffer, offset: Int) {
            val size = destination.remaining()
            // Both buffers must expose writable backing arrays for the direct array copy. Array
            // offsets are added because the buffers may be slices.
            if (source.hasArray() && !source.isReadOnly && destination.hasArray() && !destination.isReadOnly) {
                val position = destination.position()
                System.arraycopy(
                    source.array(),
                    source.arrayOffset() + offset,
                    destination.array(),
                    destination.arrayOffset() + position,
                    size,
                )
                // The fast path advances destination by hand to match what put does in the other
                // path.
                destination.position(position + size)
                return
            }
            // The duplicate keeps source's position and limit intact. The limit is set before the
            // position so the position never exceeds the old limit.
            val duplicate = source.duplicate()
            duplicate.limit(size + offset)
            duplicate.position(offset)
            destination.put(duplicate)
        }

        /**
         * Copies all of source's remaining bytes into destination starting at absolute index
         * offset. Both paths leave source fully consumed.
         */
        @JvmStatic
        fun r(source: ByteBuffer, destination: ByteBuffer, offset: Int) {
            if (source.hasArray() && !source.isReadOnly) {
                val array = source.array()
                val arrayOffset = source.arrayOffset()
                val start = source.position() + arrayOffset
                val length = source.remaining()
                // The wrapped view covers exactly source's remaining bytes, starting at 0, in
                // big-endian order.
                val wrapped = ByteBuffer.wrap(array, start, length).slice().order(ByteOrder.BIG_ENDIAN)
                BufferCopies.copyTo(wrapped, destination, 0, length, offset)
                // The position is moved to the limit by hand because the copy read from the
                // wrapped view, not from source.
                source.position(source.limit())
                return
            }
            // Writing through an N slice puts the bytes at offset without moving destination's own
            // position.
            N(destination, offset, source.remaining()).put(source)
        }

        /**
         * Builds a component spec that supplies a fixed LibraryVersion for name and version, with
         * kind set to 1.
         */
        @JvmStatic
        fun s(name: String, version: String): ComponentSpec {
            val libraryVersion = LibraryVersion(name, version)
            val builder: ComponentBuilder = ComponentSpec.builderFor(LibraryVersion::class.java)
            builder.kind = 1
            builder.factory = ConstantFactory(libraryVersion, 1)
            return builder.build()
        }

        /**
         * Grows capacity by half plus one, e.g. 10 to 16. When that still falls short, it jumps to
         * the next power of two at or above minCapacity, e.g. 10 with minimum 40 gives 64.
         */
        @JvmStatic
        fun u(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minimum means the requested size overflowed Int.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            // If the growth step overflows, capacity is capped at Int.MAX_VALUE.
            return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
        }

        /**
         * Like s, but the LibraryVersion is produced from a Context dependency through the
         * extractor, so the spec declares Context as required.
         */
        @JvmStatic
        fun v(name: String, extractor: VersionExtractor): ComponentSpec {
            val builder: ComponentBuilder = ComponentSpec.builderFor(LibraryVersion::class.java)
            builder.kind = 1
            builder.add(Dependency.required(Context::class.java))
            builder.factory = ContextVersionFactory(0, extractor, name)
            return builder.build()
        }

        /**
         * Unwraps a component holder until it reaches a component, then casts it to type. A
         * mismatched component throws ClassCastException.
         */
        @JvmStatic
        fun w(type: Class<*>, holder: Any?): Any? {
            if (holder is ComponentHolder) {
                return type.cast(holder)
            }
            // A null holder fails with NullPointerException while this message is built, not with
            // IllegalStateException.
            if (holder !is ComponentManager<*>) {
                throw IllegalStateException(
                    String.format(
                        "Given component holder %s does not implement %s or %s",
                        holder!!.javaClass,
                        ComponentHolder::class.java,
                        ComponentManager::class.java,
                    ),
                )
            }
            // A manager may return another manager, so the unwrapping recurses until a component
            // is found.
            return w(type, holder.generatedComponent())
        }

        /**
         * Lists the scope's descriptors. Mask bit 1 replaces the kind filter with KindFilter.ALL.
         */
        @JvmStatic
        fun x(scope: DescriptorScope, kindFilter: KindFilter?, mask: Int): Collection<*> {
            var filter = kindFilter
            if ((mask and 1) != 0) {
                filter = KindFilter.ALL
            }
            // With bit 2 set or not, the resulting name filter accepts every name.
            val nameFilter: ((Name) -> Boolean)? = if ((mask and 2) != 0) { _: Name -> true } else null
            // With mask bit 1 clear, kindFilter must not be null.
            return scope.getContributedDescriptors(filter!!, nameFilter ?: { _: Name -> true })
        }

        /**
         * Reads an int setting from the system property io.ktor.utils.io plus name, falling back
         * to defaultValue. For example, "4096" gives 4096, while "abc" or a missing property gives
         * the default.
         */
        @JvmStatic
        fun y(defaultValue: Int, name: String): Int {
            var property: String? = null
            // A SecurityException while reading the property is treated the same as a missing
            // property.
            try {
                property = System.getProperty("io.ktor.utils.io.$name")
            } catch (e: SecurityException) {
            }
            var result = defaultValue
            if (property != null) {
                val parsed = property.toIntOrNull()
                if (parsed != null) {
                    result = parsed
                }
            }
            return result
        }

        @JvmStatic
        fun z(port: Int): UriSpec =
            UriSpec(Uri.parse(InvariantFormat.format("%s:%d", "rtp://0.0.0.0", Integer.valueOf(port))))
    }
}
