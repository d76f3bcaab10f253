/*
 * Packs many small one-argument callbacks into one Function1 class: each instance holds one
 * captured object and a case number fixed at construction. invoke switches on that number and
 * casts both the argument and the captured object to the types that case expects. The form cases
 * go through buildFormBody, and the cases that take a Throwable go through the second invoke
 * overload. All three methods are driven by the same captured object and case number. A caseIndex
 * that does not match the captured or argument type fails with ClassCastException at the cast, and
 * most cases return Unit, while cases 9, 10, 11 and 26 return a computed value.
 */
package app.lambdas

import app.edit.api.FormBodyLambda
import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.GraphicsLayerScope
import io.ktor.util.Attributes
import channel.ChannelWriter
import channel.CioChannel
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import com.bumptech.glide.e_2
import com.lanbetec.data.google.model.GSearchResponse
import com.lanbetec.data.google.model.GoogleImage
import com.microsoft.clarity.models.telemetry.ErrorType
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
import com.valrebex.home.screens.imagesettings.ImageSettingViewModel
import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import com.prinolix.melbera.ui.photo_lab_crop.PLCropViewModel
import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel
import crop.CropEvent
import defaults.DefaultFactories
import app.dialog.RadioButtonModel
import diskcache.DiskCache
import io.ktor.client.engine.HttpClientEngine as HttpEngine
import entries.KeyedEntry
import app.analytics2.AnalyticsEvent2
import app.analytics2.CustomEvent
import app.analytics2.ToggleEvent
import app.mirevel.AnalyticsTracker.putPref
import feedbackform.FeedbackFormPayload
import io.ktor.client.request.forms.FormBuilder
import gallery.repository.ImageRepository
import io.ktor.http.HeadersBuilder as PartHeadersBuilder
import app.bottomsheet.ValueHolder
import okhttp3.ResponseBody as HttpResponse
import org.jsoup.Jsoup
import app.imagesettings.ImageSettingsUiState
import app.imagesettings.copy
import app.dialog.copy
import io.ktor.client.engine.cio.o_2
import io.ktor.utils.io.h0_2
import io.ktor.utils.io.k0_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.cancel
import layers.ImageLayer
import layers.LayerBitmapUpdate
import app.logging.AdDebug as LogTree
import app.logging.AppLogger as Logger
import app.melbera.masking.MaskingEvent
import org.jsoup.nodes.Element
import app.image.payload.ImageInPaintPayload
import app.image.payload.RemixImagePayload
import app.image.payload.TextToImagePayload
import app.image.payload.UnclipPayload
import plugins.ErrorProcessor
import plugins.HttpPlugin
import plugins.PluginKeys
import plugins.ResponseValidatorConfig
import plugins.TimeoutErrors
import pool.EndpointRelease
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestData
import io.ktor.client.plugins.SocketTimeoutException as toTimeoutException
import app.cyvonor.TagChipItem

/**
 * captured is the single value a case closes over, and caseIndex selects the branch; both are
 * read-only after construction, and the arity 1 given to Lambda matches Function1.
 */
class MultiLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each case casts p1 itself, so callers must pass the type that case expects; the else branch
     * covers every index not listed, including any above 28, and treats p1 as a nullable
     * Throwable.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = kotlin.Unit
        when (caseIndex) {
            0 -> {
                // Forwards the exception to the captured object's onError callback, tagged with a
                // fixed error type.
                val e = p1 as Exception
                (captured as AdShowFailure).onError.invoke(
                    e,
                    ErrorType.ClarityJsInjection
                )
                return unit
            }

            1 -> {
                val bitmap = p1 as Bitmap
                val layer = captured as ImageLayer
                // hasBitmap is set before the update is queued; the queued update carries the
                // layer itself and the new bitmap, with a null third argument.
                layer.hasBitmap = true
                layer.pendingUpdate = LayerBitmapUpdate(layer, bitmap, null)
                return unit
            }

            2 -> {
                // Only the fact of a failure is kept: the exception is not stored, and the cache
                // is just flagged through hasErrors.
                val e = p1 as IOException
                (captured as DiskCache).hasErrors = true
                return unit
            }

            3 -> {
                // Cases 3 to 8 all build a multipart form, and buildFormBody reads caseIndex again
                // to choose which payload layout to write.
                buildFormBody(p1 as FormBuilder)
                return unit
            }

            4 -> {
                buildFormBody(p1 as FormBuilder)
                return unit
            }

            5 -> {
                buildFormBody(p1 as FormBuilder)
                return unit
            }

            6 -> {
                buildFormBody(p1 as FormBuilder)
                return unit
            }

            7 -> {
                buildFormBody(p1 as FormBuilder)
                return unit
            }

            8 -> {
                buildFormBody(p1 as FormBuilder)
                return unit
            }

            9 -> {
                val response = p1 as HttpResponse
                val repo = captured as ImageRepository
                // The whole response body is read into memory as one string before any parsing
                // starts.
                val body = response.string()
                // The body is parsed as an HTML document; then the distinct ".rg_meta" elements
                // inside "body" are selected (jsoup drops repeats by reference, first-seen order).
                val document = Jsoup.parse(body)
                val results = document.select("body").select(".rg_meta")
                val googleImage = ArrayList<GoogleImage>()
                val iterEvent = results.iterator()
                while (iterEvent.hasNext()) {
                    // Each matched element's text must hold JSON for GSearchResponse;
                    // decodeFromString throws on text it cannot decode, and that exception leaves
                    // the whole callback instead of skipping one element.
                    val jsonString = (iterEvent.next() as Element).text()
                    val response2 =
                        repo.json.decodeFromString(GSearchResponse.serializer(), jsonString)
                    // Conversions that give null are dropped, so 5 matched elements with 2 null
                    // conversions return a list of 3 images.
                    val item = response2.toGoogleImage()
                    if (item != null) {
                        googleImage.add(item)
                    }
                }
                return googleImage
            }

            10 -> {
                val other = p1 as KeyedEntry
                val currentKey = (captured as KeyedEntry).key
                // Only the keys are compared, so two entries with equal keys match even if their
                // other contents differ.
                return other.key == currentKey
            }

            11 -> {
                // p1 is ignored; the captured value is wrapped, and a null captured value fails
                // the cast to Any.
                return ValueHolder(captured as Any)
            }

            12 -> {
                val scope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val items = captured as SnapshotStateList<String>
                // A copy is taken so the item count and the list handed to each chip stay fixed
                // for this pass, while the live list is passed alongside it.
                val values = items.toList()
                scope.items(
                    count = values.size,
                    itemContent = { index -> TagChipItem(values, items)(this, index) }
                )
                return unit
            }

            13 -> {
                val selectedItem = p1 as RadioButtonModel
                val fm = captured as FeedbackDialogViewModel
                val currentList = fm.currentUiState().buttonsList
                // Sets isSelected in place on every button, so only those equal to selectedItem,
                // by RadioButtonModel's equals, end up selected.
                currentList.map { item -> item.isSelected = item == selectedItem }

                val updated = fm.currentUiState().copy(
                    buttonsList = fm.currentUiState().buttonsList,
                    selectedItem = selectedItem
                )
                // uiState is written several times in a row; each later copy starts from
                // currentUiState(), so it keeps the earlier writes only if currentUiState() reads
                // back from uiState.
                var state = fm.uiState
                state.value = updated

                val selected = selectedItem
                // Id 3 shows the feedback text field and disables the button; any other id hides
                // the field and enables the button.
                if (selected.id == 3) {
                    state.value = fm.currentUiState().copy(showFeedBackTextField = true)
                    state.value = fm.currentUiState().copy(isButtonEnable = false)
                } else {
                    state.value = fm.currentUiState().copy(showFeedBackTextField = false)
                    state.value = fm.currentUiState().copy(isButtonEnable = true)
                }
                return unit
            }

            14 -> {
                val isChecked = p1 as Boolean
                val model = captured as ImageSettingViewModel

                val appPreferences = model.prefs
                // The preference is written before the UI state changes and before any analytics
                // run.
                putPref(
                    "Gallery Folder",
                    isChecked,
                    appPreferences.sharedPreferences
                )
                // Update state atomically
                var value: Any?
                do {
                    // The read and compareAndSet repeat until no other writer changed the value in
                    // between, so a concurrent change to another field is not overwritten.
                    val state = model.mutableUiState
                    value = state.value
                } while (
                    !state.compareAndSet(
                        value,
                        (value as ImageSettingsUiState).copy(allowRenameFolder = isChecked)
                    )
                )

                val event = ToggleEvent.INSTANCE
                val analyticsTracker = model.analytics
                // Track toggle event
                analyticsTracker.track(event)
                // Track custom event with contextual message
                val message =
                    if (isChecked) "Create_new_gallery_folder_toggle_ON" else "Create_new_gallery_folder_toggle_OFF"
                // Two events go out per toggle: the shared toggle event first, then a custom event
                // whose name encodes the new state, with no extra parameters.
                analyticsTracker.track(
                    CustomEvent(
                        message,
                        null
                    )
                )
                return unit
            }

            15 -> {
                val event = p1 as AnalyticsEvent2
                val viewModel = captured as PromptGeneratorViewModel
                viewModel.analytics.track(event)
                return unit
            }

            16 -> {
                // Cases 16 and 17 hand the UI event unchanged to the captured view model.
                val event = p1 as CropEvent
                (captured as PLCropViewModel).onEvent(event)
                return unit
            }

            17 -> {
                val event = p1 as MaskingEvent
                (captured as PLMaskingViewModel).onEvent(event)
                return unit
            }

            18 -> {
                val graphicsLayerScope = p1 as GraphicsLayerScope
                val rotation = captured as State<*>
                // The state may hold any Number and is converted to Float; for example an Int 90
                // becomes 90f degrees of rotation around the Z axis.
                graphicsLayerScope.rotationZ = (rotation.value as Number).toFloat()
                return unit
            }

            19 -> {
                // Cases 19, 21, 22, 24, 25 and 28 and the default all delegate to the Throwable
                // overload of invoke, which switches on caseIndex again.
                invoke(p1 as Throwable?)
                return unit
            }

            20 -> {
                val client = p1 as HttpClient
                val registryKey = PluginKeys.registry
                val factory = DefaultFactories.newAttributes
                // The registry attribute is created on first use, so the first plugin installed on
                // a client creates it and later plugins reuse it.
                val pluginRegistry = client.attributes.computeIfAbsent(registryKey, factory) as Attributes
                val map = client.config.pluginConfigs
                val feature = captured as HttpPlugin
                // The config block registered under this plugin's key must exist; a missing entry
                // makes the !! operator throw NullPointerException.
                val candidate = map.get(feature.key)!!
                @Suppress("UNCHECKED_CAST")
                val converter = feature.prepare(candidate as Function1<Any?, Any?>)
                feature.install(converter, client)
                // The prepared instance is recorded under the plugin key only after install
                // returns, so an install that throws leaves no registry entry.
                pluginRegistry.put(feature.key, converter)
                return unit
            }

            21 -> {
                invoke(p1 as Throwable?)
                return unit
            }

            22 -> {
                invoke(p1 as Throwable?)
                return unit
            }

            23 -> {
                val builder = p1 as PartHeadersBuilder
                val channel = captured as CioChannel
                // The channel's pending headers are copied into the part builder and then cleared,
                // so a second call with the same channel appends nothing.
                builder.appendAll(ChannelWriter(channel.headers))
                channel.headers.clear()
                return unit
            }

            24 -> {
                invoke(p1 as Throwable?)
                return unit
            }

            25 -> {
                invoke(p1 as Throwable?)
                return unit
            }

            26 -> {
                val cause = p1 as Throwable?
                // Walk down to the innermost cause
                var root: Throwable? = null
                if (cause != null) {
                    // Follows cause links to the last one; for example, A caused by B caused by a
                    // SocketTimeoutException yields that timeout as root.
                    var current: Throwable = cause
                    while (current.cause != null) {
                        current = current.cause!!
                    }
                    root = current
                }
                // Only a root socket timeout is converted, into a timeout exception tied to the
                // captured request with the original throwable as cause; any other throwable, and
                // null, is returned unchanged.
                if (root is SocketTimeoutException) {
                    return toTimeoutException(captured as HttpRequestData, cause)
                }
                return cause
            }

            27 -> {
                val config = p1 as ResponseValidatorConfig
                // The validator config takes the client's expectSuccess flag, and one
                // ErrorProcessor is appended after any validators already present.
                config.expectSuccess = (captured as HttpClientConfig).expectSuccess
                val transformer = ErrorProcessor(null)
                config.validators.add(transformer)
                return unit
            }

            28 -> {
                invoke(p1 as Throwable?)
                return unit
            }

            else -> {
                invoke(p1 as Throwable?)
                return unit
            }
        }
    }

    /**
     * Writes the multipart fields for case 3 here; every other index is handed to FormBodyLambda
     * with the same captured value and index.
     */
    fun buildFormBody(form: FormBuilder) {
        when (caseIndex) {
            3 -> {
                val body = captured as FeedbackFormPayload
                form.append("type", body.type)
                // modelVersion is always the fixed string "1", while the other required fields
                // come from the payload.
                form.append("modelVersion", "1")
                form.append("prompt", body.prompt)
                form.append("feedbackType", body.feedbackType)
                val text = body.feedbackText
                // Optional fields are appended only when non-null, so an absent value yields no
                // part at all rather than an empty one.
                if (text != null) {
                    form.append("feedbackText", text)
                }
                val imageFile = body.imageFile
                // The whole image file is read into memory and sent as a byte part named image,
                // with a JPEG content type and the file's name in Content-Disposition.
                val bytes = imageFile.readBytes()
                form.append(
                    "image", bytes, PartHeadersBuilder()
                        .apply {
                            append("Content-Type", "image/jpg")
                            append(
                                "Content-Disposition",
                                "filename=\"" + imageFile.getName() + "\""
                            )
                        }.build()
                )
                val seedValue = body.seed
                if (seedValue != null) {
                    form.append("seed", seedValue)
                }
                val cfgScaleValue = body.cfgScale
                if (cfgScaleValue != null) {
                    form.append("cfgScale", cfgScaleValue)
                }
                val stepScaleValue = body.stepScale
                if (stepScaleValue != null) {
                    form.append("stepScale", stepScaleValue)
                }
                val styleValue = body.styleId
                if (styleValue != null) {
                    form.append("styleId", styleValue)
                }
                val heightValue = body.height
                if (heightValue != null) {
                    form.append("height", heightValue)
                }
                val widthValue = body.width
                if (widthValue != null) {
                    form.append("width", widthValue)
                }
                return
            }

            else -> {
                // Kinds 4 to 8, the generation requests' bodies, stand in app.edit.api.FormBodyLambda.
                FormBodyLambda(captured, caseIndex)(form)
            }
        }
    }

    /**
     * Handles the cases whose argument is a possibly null Throwable; several of them ignore it and
     * act only on the captured object.
     */
    fun invoke(e: Throwable?) {
        when (caseIndex) {
            19 -> {
                val httpClient = captured as HttpClient
                // The client's coroutine context is cancelled only when a throwable arrives; a
                // null argument leaves it running.
                if (e != null) {
                    httpClient.coroutineContext.cancel(null)
                }
                return
            }

            // The engine is closed whether or not e is null.
            21 -> {
                (captured as HttpEngine).close()
                return
            }

            22 -> {
                e_2.k(captured as h0_2)
                return
            }

            24 -> {
                val engine = captured as o_2
                val release = EndpointRelease(engine.c, engine.d)
                engine.h.b(release)
                o_2.n.decrementAndGet(engine)
                return
            }

            25 -> {
                (captured as k0_2).a(e)
                return
            }

            // The captured handle is disposed whatever e holds.
            28 -> {
                (captured as DisposableHandle).dispose()
                return
            }

            else -> {
                // Default case: the request's execution job completes normally when e is null and
                // exceptionally with e otherwise, so the job's final state matches whether a
                // throwable arrived.
                val builder = captured as HttpRequestBuilder
                @OptIn(io.ktor.utils.io.InternalAPI::class)
                val completableJob = builder.executionContext as CompletableJob
                if (e == null) {
                    completableJob.complete()
                } else {
                    completableJob.completeExceptionally(e)
                }
                return
            }
        }
    }
}
