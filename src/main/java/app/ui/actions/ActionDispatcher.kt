/*
 * Implements many unrelated UI, ad, network and coroutine callbacks as one function object. The
 * generic invoke casts its argument according to kind. It then either handles the argument inline
 * or forwards it to a typed overload (LazyListScope, String, Throwable or Boolean), which switches
 * on kind again. The three captured fields never change after construction, and their meaning
 * differs per kind, so each branch casts them to the types it expects. A kind built with the wrong
 * captured values throws ClassCastException only when it is called. The two secondary constructors
 * fix kinds 13 and 8 and place their arguments into slots in an order that differs from the
 * parameter order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import android.content.Context
import android.net.Uri
import android.view.ViewTreeObserver
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavHostController
import ads.AdFailed
import ads.AdLoading
import ads.AdStatus
import ads.AdSucceeded
import ui.ads.GoogleNativeAdLayout
import app.mirevel.AnalyticsTracker
import app.analytics2.CustomEvent
import app.analytics2.SettingsChangeEvent
import kotlinx.coroutines.channels.BufferedChannel as QueueChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.callUndeliveredElement
import app.editor.state.ApplyDefaults
import app.editor.state.LoadHistory
import app.editor.state.OpenPremiumSheet
import app.editor.state.OpenStylePicker
import app.editor.state.StartGeneration as ProceedAction
import app.editor.state.RequestSave
import app.editor.state.ResetEditor as ResetImage
import app.editor.state.SendAnalyticsEvent
import app.fullscreen.ZoomImageView
import app.gallery.prompt.GoogleGridItems
import app.gallery.prompt.GoogleLoadingItemContent
import app.gallery.tab.GalleryTab as ScreenSelection
import state.GoogleUiState as GalleryLoadState
import app.gallery.state.AdStyle as ScreenSelectionState
import com.lanbetec.data.google.model.GoogleImage
import help.HelpItemType
import app.model.GeneratedImage
import app.model.ImagesCollection as GeneratedImageGroup
import app.home.actions.GalleryFolderBottomSheetState as GalleryFolder
import app.home.actions.copy
import android.view.ViewTreeObserver.OnPreDrawListener as PreDrawSizeListener
import coil.size.ViewSizeResolver as ViewSizeTracker
import coil.compose.AsyncImagePainter
import app.image.util.openCustomTab
import app.image.util.openLink
import com.google.mlkit.nl.translate.TranslateLanguage as TranslationLanguages
import v2.ImageItem
import app.imagesettings.ImageSettingsUiState
import app.imagesettings.copy
import app.imagine.ui.AppThemeBottomSheetItem
import events.ClearEvent
import app.navigation.ImageSelectedEvent as CompactResultSpec
import events.NavEvent
import events.NavigateEvent
import app.legal.ui.LegalItem as LegalItemRow
import app.legal.ui.LegalItemModel
import app.legal.ui.LegalItemTextMapper
import app.ui.dialogs.PermissionActionHandler
import app.billing2.Settings as AppLinks
import zalsalia.previewThumbnails
import app.logging.AppLogger
import app.logging.AdDebug as LogTree
import io.ktor.client.request.HttpRequestData as RequestData
import io.ktor.client.request.HttpResponseData as ResponseData
import io.ktor.client.request.forms.FormBuilder as FormDataBuilder
import io.ktor.http.HeadersImpl as HeaderMap
import io.ktor.http.HttpStatusCode as ImageLoaderView
import io.ktor.http.HttpProtocolVersion as ProtocolVersion
import io.ktor.util.date.GMTDate as Timestamp
import crop.CropEventSave as TrackEvent
import app.result.screen.ResultDefaults
import kotlinx.coroutines.selects.SelectImplementation as SelectStateImpl
import app.widget.ZoomableImageView
import com.framework.GlobalViewModel
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.measurement.TextTranslator
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.imagesettings.ImageSettingViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import com.prinolix.melbera.ui.photo_lab_crop.PLCropViewModel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Callback bodies for several screens in one class; [kind] selects which body runs
 * and the three captured values hold what that body needs.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    @JvmField val capturedThird: Any?,
    @JvmField val capturedFirst: Any?,
    @JvmField val kind: Int,
    @JvmField val capturedSecond: Any?,
) : (Any?) -> Any? {

    /**
     * Kind 13 navigation handler: the event callback goes to capturedThird, the controller to
     * capturedFirst and the view model to capturedSecond, matching the casts in the kind 13
     * branch.
     */
    constructor(controller: NavHostController, model: GlobalViewModel, onEvent: (NavEvent) -> Any?) :
        this(onEvent, controller, 13, model)

    /**
     * Kind 8 grid content: the click callback goes to capturedThird, the list to capturedFirst and
     * the load state to capturedSecond.
     */
    constructor(list: List<*>, onItemClick: (Any?) -> Any?, state: GalleryLoadState) :
        this(onItemClick, list, 8, state)

    /**
     * Casts p0 to the argument type of the current kind. Kinds 1 and 26, and any number without
     * its own branch such as 25, go to the Throwable overload. Kinds 2, 6 and 23 go to the String
     * overload, 11 and 15 to the LazyListScope overload, and 12 and 20 to the Boolean overload. An
     * argument of another type throws ClassCastException before any work is done.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val l = p0 as AsyncImagePainter.State
                // Each non-empty painter state goes to its own optional callback: Loading to
                // capturedThird, Success to capturedFirst and Error to capturedSecond. A null
                // callback is skipped by the safe call, and Empty does nothing.
                when (l) {
                    is AsyncImagePainter.State.Loading -> (capturedThird as ((AsyncImagePainter.State) -> Any?)?)?.invoke(l)
                    is AsyncImagePainter.State.Success -> (capturedFirst as ((AsyncImagePainter.State) -> Any?)?)?.invoke(l)
                    is AsyncImagePainter.State.Error -> (capturedSecond as ((AsyncImagePainter.State) -> Any?)?)?.invoke(l)
                    is AsyncImagePainter.State.Empty -> {
                    }
                }
            }
            1 -> invoke(p0 as Throwable)
            2 -> invoke(p0 as String)
            3 -> {
                // The field names are fixed, and the values come from capturedThird, capturedFirst
                // and capturedSecond in that order, so swapping slots at construction swaps the
                // form fields.
                val b = p0 as FormDataBuilder
                b.append("q", capturedThird as String)
                b.append("source", capturedFirst as String)
                b.append("target", capturedSecond as String)
            }
            4 -> {
                // Reads the binding state at call time; while it is still null, the ad is not
                // bound and nothing else happens.
                val binding = (capturedSecond as MutableState<ViewDataBinding?>).value
                if (binding != null) {
                    (capturedThird as GoogleNativeAdLayout).bind(binding, capturedFirst as NativeAd)
                }
            }
            5 -> {
                val selectedScreen = p0 as ScreenSelection
                // The screen name with every space removed, used as the second field of both
                // analytics events; for example, "My Tab" becomes "MyTab".
                val stack = selectedScreen.screenName.replace(" ", "")
                // Toggles the view model flag only when a tab of screenType 1 is picked while it
                // is already the tab in the captured state, so the first selection of such a tab
                // does not toggle.
                if (selectedScreen.screenType == 1 && (capturedThird as ScreenSelectionState).tab == selectedScreen) {
                    (capturedFirst as SingleSelectionGalleryViewModel).toggleFlag()
                }
                val model = capturedFirst as SingleSelectionGalleryViewModel
                // The gallery state takes the new tab and clears isLoading, and the screen state
                // records the same tab, so both flows hold one selection.
                model.galleryStateFlow.update { it.copy(selectedTab = selectedScreen, isLoading = false) }
                model._screenState.update { it.copy(tab = selectedScreen) }
                val screenName = capturedSecond as String
                val analytics = model.analytics
                analytics.track(SettingsChangeEvent(screenName, stack, 3))
                // The extra event fires only for this exact screen name; for example, stack "Art"
                // gives "Prompt_generator_Art".
                if (screenName == "PromptGenerator") {
                    analytics.track(CustomEvent("Prompt_generator_" + stack))
                }
            }
            6 -> invoke(p0 as String)
            // Hides the keyboard if a controller is present, clears focus, and only then runs the
            // callback.
            7 -> {
                (capturedThird as SoftwareKeyboardController?)?.hide()
                (capturedFirst as FocusManager).clearFocus()
                (capturedSecond as () -> Any?).invoke()
            }
            8 -> {
                val scope = p0 as LazyGridScope
                val list = capturedFirst as List<*>
                val onItemClick = capturedThird as (Any?) -> Any?
                scope.items(list.size) { index -> GoogleGridItems(index, list as List<GoogleImage>, onItemClick as (GoogleImage) -> Unit) }
                // After the image cells, one extra item renders the loading content for the
                // captured state, so it always follows the last image; with an empty list it is
                // the only item.
                val loadState = capturedSecond as GalleryLoadState
                scope.item { with(GoogleLoadingItemContent(loadState)) { invoke() } }
            }
            9 -> {
                val l = p0 as LayoutCoordinates
                val screenHeight = capturedThird as MutableIntState
                // Progress follows the element's top edge through the upper half of the screen
                // height. For example, a height of 2000 gives halfHeight 1000, and a top of 500
                // sets progress to 0.5 and the Dp value to 0.5 × 24 = 12.
                val halfHeight = screenHeight.intValue.toDouble() / 2
                val top = l.positionInRoot().y.toDouble()
                // Outside [0, halfHeight], meaning above the root or below the middle, progress is
                // pinned to 1 and the Dp value to 24, the same result as a top exactly at
                // halfHeight.
                if (0.0 <= top && top <= halfHeight) {
                    val progress = capturedFirst as MutableFloatState
                    val y = l.positionInRoot().y
                    val height = screenHeight.intValue.toFloat()
                    val divisor = 2f
                    progress.floatValue = y / (height / divisor)
                    (capturedSecond as MutableState<Dp>).value =
                        Dp(l.positionInRoot().y / (screenHeight.intValue / divisor) * 24)
                } else {
                    (capturedFirst as MutableFloatState).floatValue = 1.0f
                    (capturedSecond as MutableState<Dp>).value = Dp(24f)
                }
                AppLogger.tag("CustomBottomSheetPosition")
                screenHeight.intValue
                l.positionInRoot().y
                LogTree.log()
            }
            10 -> {
                val type = p0 as HelpItemType
                // Branches on ordinal, so reordering the enum's constants changes which action
                // runs. Ordinals 0 and 3 both go back to the callback, 1 opens a fixed link and 2
                // opens a fixed URL in a custom tab. The closing callback in capturedSecond runs
                // after every ordinal, including those with no branch.
                when (type.ordinal) {
                    0 -> (capturedThird as (HelpItemType) -> Any?).invoke(type)
                    1 -> (capturedFirst as Context).openLink(AppLinks.firstSocialUrl.value)
                    2 -> (capturedFirst as Context).openCustomTab(AppLinks.termsUrl.value)
                    3 -> (capturedThird as (HelpItemType) -> Any?).invoke(type)
                }
                (capturedSecond as () -> Any?).invoke()
            }
            11 -> invoke(p0 as LazyListScope)
            12 -> invoke(p0 as Boolean)
            13 -> {
                // Navigate events go to the controller and clear events reset the file path; every
                // other event type falls through to the callback.
                val p = p0 as NavEvent
                when (p) {
                    is NavigateEvent -> (capturedFirst as NavHostController).navigate(p.route)
                    is ClearEvent -> (capturedSecond as GlobalViewModel).setFilePath(null)
                    else -> (capturedThird as (NavEvent) -> Any?).invoke(p)
                }
            }
            14 -> {
                val context = p0 as Context
                // Builds a fresh zoomable view from the given context and returns it instead of
                // Unit. The touch listener receives the captured scope and state.
                val view = ZoomableImageView(context, null, 0)
                val image = capturedThird as GeneratedImage
                val scope = capturedFirst as CoroutineScope
                val state = capturedSecond as MutableState<Any?>
                view.setImageURI(image.tempImageUri)
                view.setOnTouchImageViewListener(ZoomImageView(view, scope, state))
                return view
            }
            15 -> invoke(p0 as LazyListScope)
            16 -> {
                val selectedType = p0 as ImageItem
                // A premium item picked by a non-premium user only sets the captured flag to true
                // and leaves the selection untouched.
                if (selectedType.isPremium && !(capturedThird as ImageSettingsUiState).isPremium) {
                    (capturedSecond as MutableState<Boolean>).value = true
                } else {
                    val model = capturedFirst as ImageSettingViewModel
                    val uiState = model.mutableUiState
                    // Rebuilds the list so only items equal to selectedType are selected; for
                    // example, picking B from [A, B, C] gives A false, B true, C false. The chosen
                    // item's extension is saved under "Save Image Type" as that item is marked.
                    val items = uiState.value.items.map { item ->
                        item as ImageItem
                        if (selectedType == item) {
                            val format = item.type.extension
                            AnalyticsTracker.putPref("Save Image Type", format, model.prefs.sharedPreferences)
                            item.copy(isSelected = true)
                        } else {
                            item.copy(isSelected = false)
                        }
                    }
                    uiState.update { it.copy(items = items) }
                }
                // Runs on both paths, so a blocked premium pick is still tracked with the item's
                // name.
                val model = capturedFirst as ImageSettingViewModel
                model.analytics.track(SettingsChangeEvent(selectedType.name))
            }
            17 -> {
                val adStatus = p0 as AdStatus
                // AdLoading only logs; statuses other than the three tested here do nothing.
                if (adStatus is AdLoading) {
                    AppLogger.tag("adstatus")
                    LogTree.log()
                } else if (adStatus is AdSucceeded) {
                    AppLogger.tag("adstatus")
                    LogTree.log()
                    val model = capturedThird as ResultViewModel
                    val count = (capturedFirst as Ref.IntRef).element
                    // The event name is the success prefix with the IntRef count appended. Only
                    // AdSucceeded marks the ad as watched; AdFailed only counts the failure.
                    model.onEvent(SendAnalyticsEvent("" + model.currentAnalyticsTriple.second + count))
                    (capturedSecond as SharedViewModel).let { it.updateUiState(it.uiState.value.copy(adShown = true)) }
                } else if (adStatus is AdFailed) {
                    AppLogger.tag("adstatus")
                    LogTree.log()
                    val model = capturedThird as ResultViewModel
                    val count = (capturedFirst as Ref.IntRef).element
                    model.onEvent(SendAnalyticsEvent("" + model.currentAnalyticsTriple.third + count))
                }
            }
            18 -> {
                val action = p0 as Enum<*>
                when (action.ordinal) {
                    // Ordinal 0 proceeds only for premium subscribers, and everyone else gets the
                    // captured flag set to true instead. Ordinal 1 opens the premium sheet
                    // regardless of subscription, and any other ordinal is ignored.
                    0 -> if (!(capturedThird as SharedViewModel).subscriptionState.isPremium()) {
                        (capturedSecond as MutableState<Boolean>).value = true
                    } else {
                        (capturedFirst as ResultViewModel).onEvent(ProceedAction.INSTANCE)
                    }
                    1 -> (capturedFirst as ResultViewModel).onEvent(OpenPremiumSheet.INSTANCE)
                }
            }
            19 -> {
                // Accepts any Number and truncates it to Int, so 1.9 selects option 1.
                val option = (p0 as Number).toInt()
                val defaults = ResultDefaults.INSTANCE
                val model = capturedFirst as ResultViewModel
                when (option) {
                    0 -> {
                        // Both option 0 and option 1 branch on whether capturedThird equals
                        // ResultDefaults.INSTANCE. Any option other than 0 or 1 requests a save.
                        if (capturedThird == defaults) model.onEvent(LoadHistory.INSTANCE) else model.onEvent(ResetImage.INSTANCE)
                        // Only option 0 is tracked, with the captured string as the first event
                        // field.
                        model.analytics.track(SettingsChangeEvent(capturedSecond as String, "EP_Change_image", 2))
                    }
                    1 -> if (capturedThird == defaults) model.onEvent(OpenStylePicker.INSTANCE) else model.onEvent(ApplyDefaults.INSTANCE)
                    else -> model.onEvent(RequestSave.INSTANCE)
                }
            }
            20 -> invoke(p0 as Boolean)
            21 -> {
                val uri = p0 as Uri
                // The callback receives the cropped file's path first and the source image's path
                // second.
                val onCropped = capturedThird as (CompactResultSpec) -> Any?
                val croppedPath = uri.path.toString()
                val model = capturedFirst as PLCropViewModel
                val originalPath = model.imageUri.path.toString()
                onCropped.invoke(CompactResultSpec(croppedPath, originalPath))
                // For example, a prefix of "Home" gives "Home_Crop_Apply_Button".
                val eventName = (capturedSecond as String?) + "_Crop_Apply_Button"
                model.onEvent(TrackEvent(CustomEvent(eventName)))
            }
            // Forwards the title only to reach the String overload; kind 22 there ignores its
            // argument and reads the title from capturedFirst again.
            22 -> invoke((p0 as AppThemeBottomSheetItem).title)
            23 -> invoke(p0 as String)
            24 -> {
                // Turns a finished HttpURLConnection into a Ktor response, using the captured call
                // context and timestamp.
                val r = p0 as HttpURLConnection
                val responseCode = r.responseCode
                val responseMessage = r.responseMessage
                // Keeps the server's reason phrase when there is one; otherwise fromValue supplies
                // the standard description for the code.
                val status = if (responseMessage != null) {
                    ImageLoaderView(responseCode, responseMessage)
                } else {
                    ImageLoaderView.fromValue(responseCode)
                }
                val callContext = capturedThird as CoroutineContext
                val request = capturedFirst as RequestData
                // HttpURLConnection throws IOException from getInputStream for error status codes,
                // so the error stream becomes the body instead. If neither stream exists, the body
                // is ByteReadChannel.Empty.
                val stream: BufferedInputStream? = try {
                    r.inputStream?.buffered()
                } catch (e: IOException) {
                    r.errorStream?.buffered()
                }
                val body: ByteReadChannel = stream
                    ?.toByteReadChannel(context = callContext)
                    ?: ByteReadChannel.Empty
                // Header names are lower-cased; the status line comes back under a null key and is dropped.
                val headers = r.headerFields
                    .mapKeys { it.key?.lowercase(Locale.getDefault()) ?: "" }
                    .filter { !it.key.isBlank() }
                // The protocol is reported as HTTP/1.1 whatever the connection actually used.
                val version = ProtocolVersion.HTTP_1_1
                val timestamp = capturedSecond as Timestamp
                return ResponseData(status, timestamp, HeaderMap(headers), version, body, callContext)
            }
            26 -> invoke(p0 as Throwable)
            else -> invoke(p0 as Throwable)
        }
        // Every kind except 14 and 24 returns Unit, including those handled by the overloads.
        return Unit
    }

    /**
     * Emits LazyListScope content for kind 11 and for every other kind that reaches this overload,
     * which from the generic invoke is kind 15.
     */
    fun invoke(scope: LazyListScope) {
        when (kind) {
            11 -> {
                val list = capturedThird as List<Any?>
                val context = capturedFirst as Context
                val onClick = capturedSecond as () -> Any?
                scope.items(
                    list as List<LegalItemModel>,
                    key = { LegalItemTextMapper(it) as Any },
                ) { item -> LegalItemRow(item, PermissionActionHandler(context, onClick as () -> Unit, 1)) }
            }
            else -> {
                // Emits nothing when the group or its image list is null.
                val group = capturedThird as GeneratedImageGroup?
                if (group != null) {
                    val images = group.generatedImagesList
                    if (images != null) {
                        val coroutineScope = capturedFirst as CoroutineScope
                        val pagerState = capturedSecond as PagerState
                        scope.previewThumbnails(group, coroutineScope, pagerState)
                    }
                }
            }
        }
    }

    /**
     * Kind 2 handles a language identification result and kinds 6 and 22 are input callbacks.
     * Every other kind, which from the generic invoke is 23, closes the drawer and then navigates
     * to the text as a route.
     */
    fun invoke(text: String) {
        when (kind) {
            2 -> {
                // "und": no language could be identified
                if (text == "und") {
                    (capturedThird as Continuation<String?>).resume(null)
                    // On every path of this branch the continuation is resumed exactly once, here
                    // with null so the caller gets no translation.
                    AppLogger.tag("LanguageIdentifier")
                    LogTree.log(text)
                } else {
                    val logger = AppLogger
                    logger.tag("LanguageIdentifier")
                    LogTree.log(text)
                    logger.tag("LanguageIdentifier")
                    val sourceText = capturedFirst as String
                    LogTree.log(sourceText)
                    // Translation is attempted only when the identified tag is among the supported
                    // languages; any other tag resumes with null.
                    if (TranslationLanguages.getAllLanguages().contains(text)) {
                        val continuation = capturedThird as Continuation<String?>
                        val translator = capturedSecond as TextTranslator
                        // The suspending translate call needs a coroutine, so one is launched in
                        // the continuation's own context and its result resumes the caller.
                        CoroutineScope(continuation.context).launch {
                            continuation.resume(translator.translate(sourceText, text))
                        }
                    } else {
                        (capturedThird as Continuation<String?>).resume(null)
                    }
                }
            }
            // The text reaches the callback first, and only then are the keyboard hidden and focus
            // cleared.
            6 -> {
                (capturedThird as (String) -> Any?).invoke(text)
                (capturedFirst as SoftwareKeyboardController?)?.hide()
                (capturedSecond as FocusManager).clearFocus()
            }
            22 -> {
                (capturedThird as (Any?) -> Any?).invoke((capturedFirst as AppThemeBottomSheetItem).title)
                (capturedSecond as () -> Any?).invoke()
            }
            else -> {
                // Closing the drawer and navigating share one coroutine, so navigate runs only
                // after the suspending close returns.
                val drawerState = capturedFirst as DrawerState
                val navController = capturedSecond as NavHostController
                (capturedThird as CoroutineScope).launch {
                    drawerState.close()
                    navController.navigate(text)
                }
            }
        }
    }

    /**
     * The cause is ignored in every branch. Kind 1 detaches a pre-draw listener, and kind 26 and
     * the default branch pass an undelivered element to a handler. In the default branch,
     * capturedThird is the handler, capturedFirst the element and capturedSecond the context.
     */
    fun invoke(cause: Throwable) {
        when (kind) {
            1 -> {
                val tracker = capturedThird as ViewSizeTracker<*>
                val observer = capturedFirst as ViewTreeObserver
                val listener = capturedSecond as PreDrawSizeListener
                // A ViewTreeObserver that is no longer alive throws when used, so in that case the
                // listener is removed from the view's current observer.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    tracker.view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }
            // CHANNEL_CLOSED stands for no element, so nothing is handed over. Otherwise the
            // channel's onUndeliveredElement must be set, since the non-null assertion throws
            // NullPointerException when it is null.
            26 -> if (capturedThird !== CHANNEL_CLOSED) {
                ((capturedFirst as QueueChannel<Any?>).onUndeliveredElement!!).callUndeliveredElement(
                    capturedThird,
                    (capturedSecond as SelectStateImpl<*>).context,
                )
            }
            else -> (capturedThird as (Any?) -> Unit).callUndeliveredElement(
                capturedFirst,
                capturedSecond as CoroutineContext,
            )
        }
    }

    fun invoke(value: Boolean) {
        when (kind) {
            // Stores the negated value, then calls the callback with capturedFirst rather than
            // with the value.
            12 -> {
                (capturedSecond as MutableState<Boolean>).value = !value
                (capturedThird as (Any?) -> Any?).invoke(capturedFirst)
            }
            else -> {
                (capturedSecond as MutableState<Boolean>).value = value
                // The state flag takes the value as given. An open folder is then closed in the
                // flow, keeping its name and its other two flags.
                val model = capturedThird as SharedViewModel
                val folder = capturedFirst as GalleryFolder
                // The name and collection flag come from the captured folder, not from the flow
                // after its update.
                val folderName = folder.folderName
                if (folder.isOpen) {
                    model.galleryFolderStateFlow.update { GalleryFolder(it.folderName, false, it.isSelectedDefaultFolderState, it.isCollection) }
                }
                // Runs whether or not the folder was open.
                model.onImageSourceSelected(folderName, folder.isCollection)
            }
        }
    }
}
