/*
 * Runs one of many small actions chosen by an integer opcode, with two untyped slots, target and
 * payload, that each branch casts to the types it needs. An instance is built with its arguments
 * up front and runs later as a zero-argument function, so the work happens at invoke time, not at
 * construction. The branches cover scheduling Clarity background work, tracking and masking web
 * views, undoing view changes made for a capture, decoding an image into a Drawable, and
 * forwarding UI events to callbacks. Every branch returns Unit except the image-decoding branch,
 * which returns the decoded Drawable.
 */
package app.actions

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.lanbetec.data.deviant_art.model.art.ArtThumb
import com.lanbetec.data.deviant_art.model.art.Art
import com.lanbetec.data.google.model.GoogleImage
import com.lanbetec.data.unsplash.model.ImagesResult
import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.observers.FramePicture
import com.microsoft.clarity.models.telemetry.ErrorType
import com.microsoft.clarity.workers.BaseWorker
import com.microsoft.clarity.workers.ReportMetricsWorker
import com.microsoft.clarity.workers.UpdateClarityCachedConfigsWorker
import app.home.actions.GalleryFolderBottomSheetState
import app.model.GeneratedImage
import app.model.Mode
import app.model.Model
import help.HelpItemModel
import v2.ImageItem
import androidx.compose.runtime.State as ItemHolder
import app.logging.AppLogger
import app.logging.AdDebug
import coil.decode.ImageSource
import okio.buffer
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.legal.ui.LegalItemModel
import app.dratania.NegativeDrataNiaModel
import app.dratania.DrataNiaModel

/**
 * A wrong opcode or a target or payload of another type fails with a ClassCastException only when
 * invoke runs, not when the instance is built.
 */
class DispatchLambda(@JvmField val opcode: Int, @JvmField val target: Any?, @JvmField val payload: Any?) :
    Lambda<Any?>(0), () -> Any? {
    /**
     * Opcode 22 is the branch that copies the model's prompt to the clipboard, with the context in
     * the payload slot.
     */
    constructor(context: Context, item: DrataNiaModel) : this(22, item, context)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(): Any? {
        when (opcode) {
            0 -> {
                p.e_2.c("Enqueuing the update Clarity configs worker.")
                // The worker's qualified class name is both the unique work name and a tag. With
                // REPLACE, a new request cancels any pending one of that name, so at most one
                // config update is queued at a time.
                val uniqueWorkName = UpdateClarityCachedConfigsWorker::class.qualifiedName!!
                val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                val request = OneTimeWorkRequestBuilder<UpdateClarityCachedConfigsWorker>()
                    .setInputData(workDataOf("PROJECT_ID" to (target as ClarityConfig).projectId))
                    .setConstraints(constraints)
                    .addTag(uniqueWorkName)
                    .addTag("ENQUEUED_AT_" + System.currentTimeMillis())
                    .build()
                WorkManager.getInstance(payload as Context)
                    .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, request)
                return Unit
            }
            1 -> {
                // When a5.l_2.a is null, nothing is tracked and the branch still returns Unit.
                val instance: i.k_2? = a5.l_2.a
                if (instance != null) {
                    val webView = target as WebView
                    val activity = payload as Activity
                    // The activity's simple class name and hash code go to the web view manager as
                    // identifiers of the owning screen.
                    val activityName = activity.javaClass.simpleName
                    val activityHashCode = activity.hashCode()
                    val webViewManager: j.a0_2? = instance.c.c
                    if (webViewManager == null) {
                        p.e_2.d("Cannot track a webview while the 'ClarityConfig.enableWebViewCapture' is false.")
                    } else {
                        webViewManager.c(webView, activityName, activityHashCode)
                    }
                }
                return Unit
            }
            2 -> {
                val data: String = p.g_2.c.b(p.g_2.a).toJson(target as List<*>)
                val reporter = payload as h.l_2
                val makeTag: String = ReportMetricsWorker::class.qualifiedName!!
                // Skip reporting while too many metric workers are already queued
                if (reporter.b(makeTag) <= 50) {
                    val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    val request = OneTimeWorkRequestBuilder<ReportMetricsWorker>()
                        .setInputData(workDataOf("PROJECT_ID" to reporter.d, "METRIC_DATA" to data))
                        .addTag(makeTag)
                        .addTag("ENQUEUED_AT_" + System.currentTimeMillis())
                        .setConstraints(constraints)
                        .build()
                    // Unlike the config worker, these requests use plain enqueue, so several
                    // report workers can be queued side by side.
                    WorkManager.getInstance(reporter.c).enqueue(request)
                }
                return Unit
            }
            3 -> {
                (target as View).draw((payload as j.h_2).l)
                return Unit
            }
            4 -> {
                val capturer = target as j.h_2
                val updatedViews = payload as ArrayList<j.d_2>
                p.e_2.c("Revert view updates for " + updatedViews.size + " views.")
                val errors = ArrayList<Exception>()
                val size = updatedViews.size
                // Each view is handled in its own try block, so one failure is recorded and the
                // loop goes on to the next view instead of stopping.
                for (index in 0 until size) {
                    try {
                        val view: View = updatedViews[index].a
                        val viewNode = updatedViews[index].b
                        // Both checks run before anything is restored. They look at the state the
                        // drawing pass left behind, and the restore still runs when a check adds
                        // an error.
                        if (view.background !is h.b_2) {
                            errors.add(
                                d.a_2(
                                    "Background of view " + viewNode.type + "#" + viewNode.id + " was updated during drawing!",
                                    1
                                )
                            )
                        }
                        if (updatedViews[index].d.callback == null) {
                            errors.add(
                                d.a_2(
                                    "Masking overlay of view " + viewNode.type + "#" + viewNode.id + " was removed during drawing!",
                                    1
                                )
                            )
                        }
                        capturer.d(view, updatedViews[index].c)
                        view.overlay.remove(updatedViews[index].d)
                    } catch (e: Exception) {
                        errors.add(e)
                        capturer.e(e, ErrorType.Masking)
                    }
                }
                if (errors.isNotEmpty()) {
                    // All collected messages are joined with newlines and thrown once after the
                    // loop. With no entries, or no errors, the branch returns normally.
                    throw d.a_2(errors.joinToString("\n", transform = a.d_2.j), 1)
                }
                return Unit
            }
            5 -> {
                // The payload is the same frame for every listener, so each listener's session
                // receives the same FramePicture.
                for (listener in (target as j.h_2).f) {
                    val framePicture = payload as FramePicture
                    val session = listener.c
                    session.e.add(framePicture)
                    val webViewManager: j.a0_2? = session.c
                    // Web views are held weakly, so entries whose web view was already collected
                    // are skipped.
                    for (webViewData in framePicture.viewHierarchy.webViewsData) {
                        val webView: WebView? = webViewData.webView.get() as WebView?
                        if (webView != null && webViewManager != null) {
                            webViewManager.c(webView, framePicture.activityName, framePicture.activityId)
                        }
                    }
                    // Lists i and j never hold the same web view from these steps: before a web
                    // view is added to one list, removeIf with a j.v_2 predicate takes it out of
                    // the other. The work runs only when e or f returns false for its hash code.
                    val maskedWebViewsData = framePicture.viewHierarchy.webViewsData.filter { it.masked }
                    for (webViewData in maskedWebViewsData) {
                        val webView2: WebView? = webViewData.webView.get() as WebView?
                        if (webView2 != null && webViewManager != null && !webViewManager.e(webView2.hashCode())) {
                            webViewManager.j.removeIf(j.v_2(webView2, 0))
                            webViewManager.i.add(WeakReference(webView2))
                            webViewManager.g(webView2)
                        }
                    }
                    val unmaskedWebViewsData = framePicture.viewHierarchy.webViewsData.filter { !it.masked }
                    for (webViewData2 in unmaskedWebViewsData) {
                        val webView3: WebView? = webViewData2.webView.get() as WebView?
                        if (webView3 != null && webViewManager != null && !webViewManager.f(webView3.hashCode())) {
                            webViewManager.i.removeIf(j.v_2(webView3, 1))
                            webViewManager.j.add(WeakReference(webView3))
                            webViewManager.g(webView3)
                        }
                    }
                    val absoluteTimestamp: Long = framePicture.absoluteTimestamp
                    val lastTimeWebViewScanned: Long = session.h
                    // A session timestamp of 0 means no scan has happened yet. The first frame
                    // only records its timestamp, and the rescan below is skipped.
                    if (lastTimeWebViewScanned != 0L) {
                        // Tracked web views are refreshed only once the session duration limit has passed
                        if ((absoluteTimestamp - lastTimeWebViewScanned) / 60000 < a.a_2.a.toLong()) {
                            continue
                        }
                        if (webViewManager != null) {
                            // Every web view still reachable in list g goes through g again.
                            for (originalWebView in webViewManager.g) {
                                val webView4: WebView? = originalWebView.first.get() as WebView?
                                if (webView4 != null) {
                                    webViewManager.g(webView4)
                                }
                            }
                        }
                    }
                    session.h = framePicture.absoluteTimestamp
                }
                return Unit
            }
            6 -> {
                (target as j.r_2).b(payload as Activity)
                return Unit
            }
            7 -> {
                (target as WebView).loadUrl("javascript:" + (payload as j.a0_2).m)
                return Unit
            }
            8 -> {
                val imageDecoderRef = Ref.ObjectRef<ImageDecoder?>()
                val decoder = target as k1.y_2
                var source: ImageSource = decoder.a
                // The header is read only when flag c is set. It is compared at offset 0 against
                // two byte strings. On a match, the source is rebuilt from a k1.o_2 wrapper over a
                // fresh stream, backed by the context's cache directory.
                if (decoder.c) {
                    val header = source.source()
                    if (header.rangeEquals(0L, k1.p_2.b) || header.rangeEquals(0L, k1.p_2.a)) {
                        val buffered = k1.o_2(source.source()).buffer()
                        val context: Context = decoder.b.context
                        source = ImageSource(buffered, context.cacheDir, null)
                    }
                }
                val drawable: Drawable
                try {
                    val imageSource = k1.y_2.b(target as k1.y_2, source)
                    drawable = ImageDecoder.decodeDrawable(
                        imageSource,
                        k1.v_2(imageDecoderRef, target as k1.y_2, payload as Ref.BooleanRef)
                    )
                } finally {
                    imageDecoderRef.element?.close()
                    source.close()
                }
                return drawable
            }
            9 -> {
                (target as SharedPreferences)
                    .unregisterOnSharedPreferenceChangeListener(
                        payload as SharedPreferences.OnSharedPreferenceChangeListener
                    )
            }
            10 -> {
                (target as () -> Unit).invoke()
                (payload as LorbeRioViewModel).trackEvent("BU_Result_Back_Arrow")
            }
            // The state is read when invoke runs, so the callback gets the current value, not the
            // value at construction time.
            11 -> (target as (Any?) -> Unit).invoke((payload as ItemHolder<*>).value)
            12 -> (target as (Any?) -> Unit).invoke((payload as Ref.ObjectRef<*>).element)
            13 -> (target as (Any?) -> Unit).invoke(payload)
            14 -> {
                // Nothing is invoked unless the art has a preview and that preview has a non-null
                // src.
                val artThumb: ArtThumb? = (target as Art).preview
                if (artThumb != null) {
                    val string: String? = artThumb.src
                    if (string != null) {
                        (payload as (String) -> Unit).invoke(string)
                    }
                }
            }
            15 -> {
                val str: String? = (target as GoogleImage).originalImageUrl
                if (str != null) {
                    (payload as (String) -> Unit).invoke(str)
                }
            }
            // Only the full-size URL of the result is passed on.
            16 -> (target as (Any?) -> Unit).invoke(
                (payload as ImagesResult).urls.full
            )
            17 -> {
                val resultRef = target as Ref.ObjectRef<ListenableWorker.Result>
                val worker = payload as BaseWorker
                val result: ListenableWorker.Result
                // runAttemptCount counts earlier attempts, so adding 1 gives this attempt's
                // number. With runAttemptCount 2 this is attempt 3 and the work runs. With 3 it is
                // attempt 4, which reports an error and fails, so the work runs at most three
                // times.
                if (worker.runAttemptCount + 1 > 3) {
                    worker.b(d.a_2("Worker has surpassed the retrial limit!", 2))
                    result = ListenableWorker.Result.failure()
                } else {
                    result = worker.a()
                }
                // The outcome goes back to the caller through the ref, because the branch itself
                // returns Unit.
                resultRef.element = result
                return Unit
            }
            18 -> {
                AppLogger.tag("CustomBottomSheet")
                (target as SheetState).currentValue.name
                AdDebug.log()
                (payload as () -> Unit).invoke()
            }
            19 -> {
                val mutableState: MutableState<Boolean> = target as MutableState<Boolean>
                // The first flag is always set to true, while the second flips on each call.
                mutableState.value = true
                val mutableState2: MutableState<Boolean> = payload as MutableState<Boolean>
                mutableState2.value = !mutableState2.value
            }
            20 -> (target as (Any?) -> Unit).invoke(payload as Model?)
            21 -> (target as (Any?) -> Unit).invoke(payload as DrataNiaModel?)
            22 -> {
                val context: Context = payload as Context
                (context.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        "Copied Text",
                        (target as DrataNiaModel).prompt
                    )
                )
                // The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, "Text copied!", 0).show()
            }
            23 -> {
                val generatedImage: GeneratedImage? = target as GeneratedImage?
                if (generatedImage != null && !generatedImage.isEnhanced) {
                    (payload as () -> Unit).invoke()
                }
            }
            // The callback gets the inverse of the current default-folder flag, so it receives the
            // value the flag should switch to.
            24 -> (target as (Boolean) -> Unit).invoke(!(payload as GalleryFolderBottomSheetState).isSelectedDefaultFolderState)
            25 -> (target as (Any?) -> Unit).invoke(payload as ImageItem?)
            26 -> (target as (Any?) -> Unit).invoke(payload as NegativeDrataNiaModel?)
            27 -> (target as (Any?) -> Unit).invoke((payload as HelpItemModel).type)
            28 -> (target as (Any?) -> Unit).invoke((payload as LegalItemModel).type)
            else -> (target as (Any?) -> Unit).invoke(payload as Mode?)
        }
        return Unit
    }
}
