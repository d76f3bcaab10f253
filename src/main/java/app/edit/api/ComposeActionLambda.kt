/*
 * Bundles several unrelated callbacks behind one function type, and each case reads its captured
 * values from the four Any? fields through casts that fit only that case. invoke(Any?) is the
 * entry point. Cases 0, 3, 6 and 8 run inline. Cases 1, 2 and 4 forward to the LazyGridScope
 * overload, cases 5 and 7 to the LazyListScope overload, and any other number takes the TypeHolder
 * branch. The overloads fill Compose lazy grids and lists, while the inline cases build a form,
 * handle submitted text, dismiss input and close a ktor connection. A field whose runtime type
 * doesn't match the selected case fails with ClassCastException at its cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.edit.api

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.gallery.prompt.DeviantArtGridItems
import app.gallery.prompt.LoadingItem
import app.home.lambdas.ListItemContent
import app.image.payload.TextToImagePayload
import app.imagesettings.ImageSettingsItemContent
import app.imagesettings.ImageSettingsUiState
import app.pribevex.DrataNiaUiModel
import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import com.valrebex.home.screens.imagesettings.ImageSettingViewModel
import app.home.lambdas.ItemsLambda
import androidx.compose.ui.text.input.TextFieldValue
import com.lanbetec.data.deviant_art.model.art.Art
import v2.ImageItem
import io.ktor.http.HeadersBuilder as PartHeadersBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.engine.cio.Endpoint
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.network.sockets.Connection as SocketChannels
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.sockets.SocketAddress
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import typemodel.TypeHolder
import typeops.TypeRefinement
import state.DeviantUiState

// Several small lambdas share this class; caseIndex selects which body runs.
class ComposeActionLambda(
    val context: Any?,
    val requestBody: Any?,
    val index: Any?,
    val extractedPart: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Every numbered case returns Unit, including those that forward to an overload, and only the
     * fallback returns null.
     */
    override operator fun invoke(param: Any?): Any? = when (caseIndex) {
        0 -> {
            // The variation request's body stands in app.edit.api.VariationFormLambda.
            VariationFormLambda(context, requestBody, index, extractedPart)(param as FormBuilder)
            // The form lambda's own result is dropped so that this case returns Unit like the
            // other inline cases.
            Unit
        }
        // The cast picks the grid overload at compile time, so a param that isn't a LazyGridScope
        // throws ClassCastException before any item is added.
        1 -> this(param as LazyGridScope)
        2 -> this(param as LazyGridScope)
        3 -> {
            // Case 3 stores the submitted text in the shared Ref and only then calls the callback,
            // so code that reads the same Ref inside the callback already sees the new text.
            val text = param as String
            (this.context as Ref.ObjectRef<String>).element = text
            (this.requestBody as (String) -> Any?)(text)
            // A null keyboard controller only skips hiding, but the FocusManager cast below has no
            // null allowance.
            val keyboard = this.index as SoftwareKeyboardController?
            keyboard?.hide()
            (this.extractedPart as FocusManager).clearFocus()
            Unit
        }
        // Case 4 reaches the grid overload's else branch, which is the paged grid with a trailing
        // loading item.
        4 -> this(param as LazyGridScope)
        // Cases 5 and 7 share the list overload, and case 7 lands in its else branch, the image
        // settings list.
        5 -> this(param as LazyListScope)
        6 -> {
            // Case 6 hides the keyboard if there is one and clears focus before the text field is
            // checked.
            val keyboard = this.context as SoftwareKeyboardController?
            keyboard?.hide()
            (this.requestBody as FocusManager).clearFocus()
            // Only an empty field resets the flag: text "" sets it to false, "cat" leaves it as it
            // was, and nothing here sets it to true.
            if ((this.index as MutableState<TextFieldValue>).value.text.isEmpty()) {
                (this.extractedPart as MutableState<Boolean>).value = false
            }
            Unit
        }
        7 -> this(param as LazyListScope)
        8 -> {
            // Case 8 acts as a completion handler, so param is null on normal completion and the
            // terminating Throwable otherwise.
            val completedReason = param as Throwable?
            var cancellationCause: Throwable? = null
            if (completedReason != null) {
                // A non-null cause is unwrapped with ktor's unwrapCancellationException, and a
                // null cause stays null, so the channels below are then closed without an error.
                cancellationCause = completedReason.unwrapCancellationException()
            }
            // Close both channels and the socket, then hand the connection back to the engine
            try {
                (this.context as ByteReadChannel).cancel(cancellationCause)
                (this.requestBody as ByteWriteChannel).close(cancellationCause)
                (this.index as SocketChannels).socket.close()
                val engine = this.extractedPart as Endpoint
                // Endpoint's host, port and releaseConnection (factory release, then one connection
                // fewer) are private in ktor, so they are reached by reflection.
                val field = { name: String -> Endpoint::class.java.getDeclaredField(name).apply { isAccessible = true }.get(engine) }
                // getDeclaredMethod needs the declared parameter type SocketAddress, and the
                // InetSocketAddress rebuilt from host and port is passed as that type.
                Endpoint::class.java.getDeclaredMethod("releaseConnection", SocketAddress::class.java).apply { isAccessible = true }
                    .invoke(engine, InetSocketAddress(field("host") as String, field("port") as Int))
            } catch (ex: Throwable) { }
            // If any step or cast in the try throws, the steps after it are skipped, and either
            // way this case returns Unit.
            Unit
        }
        else -> {
            // Any caseIndex outside 0 to 8 ends here, and a context that isn't a TypeHolder is
            // ignored, with null returned.
            val holder = this.context as? TypeHolder
            if (holder != null) {
                TypeRefinement.refine(holder)
            }
            null
        }
    }

    /**
     * Fills a lazy list for case 5, and through the else branch for case 7; the item count comes
     * from the list size at the moment this runs.
     */
    operator fun invoke(param: LazyListScope) {
        when (caseIndex) {
            5 -> {
                // Each row index goes to ListItemContent kind 3 together with the whole model and
                // three callbacks, and an empty promptList emits no rows.
                val history = this.context as DrataNiaUiModel
                param.items(
                    count = history.promptList.size,
                    itemContent = { index -> ListItemContent(
                            history,
                            this@ComposeActionLambda.requestBody as Function1<*, *>,
                            this@ComposeActionLambda.index as Function0<*>,
                            this@ComposeActionLambda.extractedPart as Function1<*, *>,
                            3,
                        )(this, index) },
                )
            }
            else -> {
                // The star cast only checks List, and the element cast to ImageItem is unchecked
                // under erasure, so a wrong element type fails later, where an item is used.
                val items = this.context as List<*>
                param.items(
                    count = items.size,
                    itemContent = { index -> ImageSettingsItemContent(
                            items as List<ImageItem>,
                            this@ComposeActionLambda.requestBody as ImageSettingsUiState,
                            this@ComposeActionLambda.index as ImageSettingViewModel,
                            this@ComposeActionLambda.extractedPart as MutableState<Any?>,
                        )(this, index) },
                )
            }
        }
    }

    /**
     * Fills a lazy grid for cases 1 and 2, and through the else branch for case 4.
     */
    operator fun invoke(param: LazyGridScope) {
        when (caseIndex) {
            1 -> {
                val items = this.context as List<*>
                val model = this.requestBody as LorbeRioViewModel
                // Both states are passed on unread, so only ListItemContent kind 1 uses them.
                val firstState = this.index as MutableState<*>
                val secondState = this.extractedPart as MutableState<*>
                // Key and span are null, so items are identified by position and take one cell.
                // The content type (ItemsLambda kind 0) is null for every item.
                param.items(
                    items.size,
                    null,
                    null,
                    ItemsLambda(items, 0) as (Int) -> Any?,
                    { index -> ListItemContent(items, model, firstState, secondState, 1)(this, index) },
                )
            }
            // In case 2, requestBody, index and extractedPart must all be single-argument
            // functions.
            2 -> {
                val items = this.context as List<*>
                // This differs from case 1 only in the three callbacks and the ListItemContent kind.
                param.items(
                    items.size,
                    null,
                    null,
                    ItemsLambda(items, 0) as (Int) -> Any?,
                    { index -> ListItemContent(
                            items,
                            this@ComposeActionLambda.requestBody as Function1<*, *>,
                            this@ComposeActionLambda.index as Function1<*, *>,
                            this@ComposeActionLambda.extractedPart as Function1<*, *>,
                            2,
                        )(this, index) },
                )
            }
            else -> {
                // Here deviations must be a List of Art, requestBody a DeviantUiState, index a
                // no-argument callback and extractedPart a callback taking an Art.
                val deviations = this.context as List<*>
                val uiState = this.requestBody as DeviantUiState
                param.items(
                    count = deviations.size,
                    itemContent = { index ->
                        DeviantArtGridItems(
                            index,
                            deviations as List<Art>,
                            uiState,
                            this@ComposeActionLambda.index as () -> Unit,
                            this@ComposeActionLambda.extractedPart as (Art) -> Unit,
                        )
                    },
                )
                // It is declared after the items, so the loading item is laid out after the last
                // cell, and it gets the same uiState.
                param.LoadingItem(uiState)
            }
        }
    }
}
