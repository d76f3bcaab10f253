/*
 * Packs several unrelated UI actions into one zero-argument function object: four untyped slots
 * are cast at call time according to the integer kind, so whoever builds it must put the right
 * objects in the right slots. invoke handles kind 0, which checks its inputs and starts the
 * Clarity session-recording SDK, and passes every other kind to runAction. runAction covers hiding
 * a bottom sheet, starting a purchase, sharing an image, media selection callbacks, prompt quota
 * gating, a one-shot rate-us prompt, uCrop cropping and tool navigation with analytics. Nothing
 * checks the slots before the casts, so a slot holding the wrong type throws when invoke runs.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.actions

import ai.prinolix.premium.ui.IAPViewModel
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Build
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.billing.model.LoadingState
import app.billing.model.PackagePrice
import iap.purchaseCoroutine
import premium.dialog.hideSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import clarity.ClarityState
import app.data.ext.dataOrNull
import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.DynamicConfig
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.promp_generator.PromptGeneratorViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.util.RectUtils
import com.prinolix.tools.ui.jalrivan.JalriVanViewModel
import com.yalantis.ucrop.task.BitmapCropTask
import enums.ordinalOf
import core.ActivityCapturer
import core.InteractionCapturer
import core.LifecycleTracker
import core.ViewCapturer
import core.WebViewCapturer
import cropmodel.CropImageState
import cropmodel.CropSettings
import cropping.CropResultHandler
import dialogs.RateUsDialog
import app.analytics2.CustomEvent as AnalyticsEvent
import app.analytics2.SettingsChangeEvent as ClickEvent
import factory.ComponentFactory
import app.gallery.select.SelectableGalleryItem as FolderItem
import app.lorberio.LorbeRioItem as MediaSelection
import app.compose.ComposeHelper
import logging.Logger
import app.gallery.batch.LorbeRioItem as MediaFolder
import media.Media as MediaItem
import app.editor.state.NavigateBack
import prompts.PromptQuota
import registry.ClarityRegistry
import events.NavigateEvent
import media.GenerationStage
import session.SessionManager
import session.SessionRecorder
import session.SessionRepository
import sharing.ShareTarget
import sharing.SharedImage
import tools.ToolsUiModel
import session.FileStore
import app.ads.gma.RatingCallback
import android.widget.Toast
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import com.google.accompanist.permissions.isGranted
import androidx.core.os.bundleOf

// Multi-purpose callback: [kind] selects which action [invoke] performs on the four captured arguments.
class CropStateCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * The slot order differs from the parameter order: the list goes to second and the activity to
     * third, which is where kind 2 reads them.
     */
    constructor(model: IAPViewModel, activity: Activity, list: SnapshotStateList<*>, state: MutableIntState) :
        this(model, list, activity, state, 2)

    /**
     * Puts the context first and the action last for kind 8, which needs the context for the
     * dialog and uses the action both as the dialog callback and as the fallback.
     */
    constructor(model: SharedViewModel, resultModel: ResultViewModel, context: Context, action: () -> Unit) :
        this(context, model, resultModel, action, 8)

    /**
     * Fills slots one to four with context, target, image and caption for kind 3.
     */
    constructor(target: ShareTarget, context: Context, image: SharedImage, caption: String) :
        this(context, target, image, caption, 3)

    /**
     * Only kind 0 is handled inline; every early return in it leaves Clarity uninitialized and
     * only logs the reason.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val message: String
                // A second call after a successful activation does nothing but log.
                if (ClarityState.initialized) {
                    message = "Clarity already initialized."
                } else {
                    // Only levels 29 through 33 pass; 28 or 34, for example, fall through to the
                    // unsupported message logged at the end.
                    val range = IntRange(29, 33)
                    val sdkInt = Build.VERSION.SDK_INT
                    if (29 <= sdkInt && sdkInt <= range.last) {
                        val context = first as Context
                        val error: String
                        // The first slot must be the Application object itself; an Activity or
                        // other context is rejected with an error log.
                        if (context !is Application) {
                            error = "You should pass the application context."
                        } else {
                            val config = second as ClarityConfig
                            // A blank project id skips the whole block and logs the invalid
                            // project id error below.
                            if (!config.projectId.isBlank()) {
                                if (config.userId != null) {
                                    val userId = config.userId
                                    // The user id must be non-blank and parse as a base36 number
                                    if (!(!userId.isBlank() && userId.toLongOrNull(36) != null)) {
                                        // Example: "zz" parses in base 36 to 35*36+35 = 1295 and
                                        // passes; a blank string or one with a character outside
                                        // 0-9 and a-z fails, is logged, and initialization stops.
                                        Logger.error(
                                            "Invalid user id. It cannot be a blank string and it must be a base36 string that is smaller than 1Z141Z4.If you need a more flexible field for user identification, please use Clarity.setCustomUserId(...)."
                                        )
                                        return
                                    }
                                }
                                val reactNative = config.isReactNative
                                val activityArg = third
                                // With any of the three hybrid-framework flags set, the third slot
                                // must hold an activity, because it is handed to the lifecycle
                                // tracker below as already resumed.
                                if ((reactNative || config.isCordova || config.isIonic) &&
                                    activityArg as Activity? == null
                                ) {
                                    Logger.error("For Cordova, Ionic & ReactNative apps, 'activity' cannot be null.")
                                    if (!"prod".equals("LiveIngest", true)) {
                                        return
                                    }
                                }
                                // When the dynamic config is not activated, the component graph is
                                // skipped and initialized stays false, but the background task
                                // below still starts.
                                val dynamicConfig = fourth as DynamicConfig
                                val startTime = ClarityClock.startTime
                                if (dynamicConfig.isClarityActivated()) {
                                    Logger.info("Clarity is activated.")
                                    val previousRepository = ClarityRegistry.repository
                                    val activity = activityArg as Activity?
                                    val application = context as Application
                                    // Each activation replaces the registry repository with one
                                    // built for this project id; the later non-null reads depend
                                    // on this assignment.
                                    ClarityRegistry.repository = ComponentFactory.createRepository(context, config.projectId)
                                    val factory = ComponentFactory()
                                    // One tracker is shared by the capturers and the session
                                    // manager so they all see the same activity lifecycle events.
                                    val lifecycleTracker = LifecycleTracker(application)
                                    val captureRepository = ClarityRegistry.repository!!
                                    val viewCapturer = ViewCapturer(config, dynamicConfig, lifecycleTracker, captureRepository)
                                    val interactionCapturer = InteractionCapturer(lifecycleTracker)
                                    val activityCapturer = ActivityCapturer(lifecycleTracker)
                                    // The web view capturer exists only when web view capture is
                                    // enabled; otherwise the recorder receives null in its place.
                                    val webViewCapturer = if (config.enableWebViewCapture) {
                                        WebViewCapturer(context, lifecycleTracker, config, dynamicConfig)
                                    } else {
                                        null
                                    }
                                    val service = ComponentFactory.createService(1, application)
                                    val sessionStoreRepository = ClarityRegistry.repository!!
                                    // The file store is created once and kept in the registry, so
                                    // later initializations reuse it.
                                    if (ClarityRegistry.fileStore == null) {
                                        ClarityRegistry.fileStore = FileStore(application)
                                    }
                                    val fileStore = ClarityRegistry.fileStore!!
                                    val sessionRepository = SessionRepository(
                                        application, config, dynamicConfig, service, fileStore, sessionStoreRepository
                                    )
                                    // The recorder gathers the view, interaction, activity and
                                    // optional web view capturers and writes through the session
                                    // repository.
                                    val recorder = SessionRecorder(
                                        application, dynamicConfig, factory, sessionRepository, viewCapturer,
                                        interactionCapturer, activityCapturer, webViewCapturer
                                    )
                                    val managerRepository = ClarityRegistry.repository!!
                                    val sessionManager = SessionManager(recorder, sessionRepository, managerRepository, lifecycleTracker)
                                    // Hybrid frameworks start after the host activity is already resumed
                                    if (config.isReactNative || config.isCordova || config.isIonic) {
                                        // The hybrid check above returns when the activity is
                                        // absent for these flags, so the non-null assertion holds
                                        // here.
                                        lifecycleTracker.onActivityResumed(activity!!)
                                    }
                                    // The manager is stored before the initialized flag is set, so
                                    // code that sees the flag also finds an instance.
                                    ClarityState.instance = sessionManager
                                    Logger.debug("Clarity has been initialized.")
                                    ClarityState.initialized = true
                                }
                                // Starts on a plain new thread whether or not activation happened,
                                // then leaves invoke.
                                val startTask = BackgroundTask(0, config, context)
                                Thread(startTask).start()
                                return
                            }
                            error = "Invalid project id. It cannot be a blank string."
                        }
                        Logger.error(error)
                        return
                    }
                    // Reached only when the SDK level is outside 29-33; it shares the single info
                    // log with the already-initialized case.
                    message = "API level not supported. We currently support 29-33 inclusive."
                }
                Logger.info(message)
            }
            else -> runAction()
        }
    }

    /**
     * Casts the four slots according to kind; the default locals serve as fallback defaults for
     * the typed preference read in kind 8, and fallback is the true value used by kinds 6 and 8.
     */
    fun runAction() {
        val kind = this.kind
        var defaultBoolean = false
        var defaultString: String? = null
        var defaultInt: Int? = null
        var defaultFloat: Float? = null
        var defaultLong: Long? = null
        val fallback = true
        val fourthArg = fourth
        val thirdArg = third
        val secondArg = second
        val firstArg = first
        when (kind) {
            1 -> {
                (firstArg as CoroutineScope).launch {
                    hideSheet(
                        secondArg as MutableTransitionState<Boolean>, thirdArg as SheetState, fourthArg as () -> Unit
                    )
                }
                return
            }
            2 -> {
                val model = firstArg as IAPViewModel
                val activity = thirdArg as Activity?
                val sku = ((secondArg as SnapshotStateList<*>)[(fourthArg as MutableIntState).intValue] as PackagePrice).offerDetails
                // With no activity, nothing happens at all, not even the loading state.
                if (activity != null) {
                    val pending = LoadingState.INSTANCE
                    // The flow is set to loading before the coroutine starts, so observers see the
                    // pending state before any purchase result arrives.
                    model.purchaseFlow.value = pending
                    model.viewModelScope.launch { purchaseCoroutine(model, activity, sku) }
                }
                return
            }
            3 -> {
                val platform = (secondArg as ShareTarget).platform
                val context = firstArg as Context
                val imageUri = (thirdArg as SharedImage).uri
                val caption = fourthArg as String
                val intent = Intent("android.intent.action.SEND")
                // Each platform ordinal restricts the intent to a fixed package, and ordinal 3 to
                // one named activity; ordinal 4 or any other value leaves it unrestricted, so any
                // app that accepts image/jpeg sends may handle it.
                when (ordinalOf(platform)) {
                    0 -> intent.setPackage("com.instagram.android")
                    1 -> intent.setPackage("com.facebook.katana")
                    2 -> intent.setPackage("com.whatsapp")
                    3 -> intent.setComponent(
                        ComponentName("com.snapchat.android", "com.snapchat.android.LandingPageActivity")
                    )
                    5 -> intent.setPackage("com.twitter.android")
                    6 -> intent.setPackage("com.pinterest")
                }
                intent.putExtra("android.intent.extra.STREAM", imageUri)
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the shared image URI.
                intent.addFlags(1)
                intent.putExtra("android.intent.extra.TEXT", caption)
                intent.type = "image/jpeg"
                // If the target app is missing, the exception is caught and a short toast names
                // the platform instead.
                try {
                    context.startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    Toast.makeText(context, "Application for " + ComposeHelper.getSocialPlatformName(platform) + " not found", 0).show()
                }
                return
            }
            // Kinds 4 and 9-11 stand in CropStateCallbackOtherKinds.kt, which stays out of the build.
            5 -> {
                // The three callbacks run in order: the media object, then its URI, then true.
                val onMedia = firstArg as (Any?) -> Unit
                val selection = secondArg as MediaSelection
                onMedia.invoke(selection.media)
                (thirdArg as (Any?) -> Unit).invoke(selection.media.uri)
                (fourthArg as (Any?) -> Unit).invoke(true)
                return
            }
            // The first callback always receives an empty string; the fourth state becomes the
            // third state's value when the list is empty, and true otherwise.
            6 -> {
                (firstArg as (Any?) -> Unit).invoke("")
                (fourthArg as MutableState<Boolean>).value =
                    if ((secondArg as List<*>).isEmpty()) (thirdArg as MutableState<Boolean>).value else fallback
                return
            }
            7 -> {
                val quota = firstArg as PromptQuota
                // Example: not unlimited with remaining 0 sets the fourth flag and skips the
                // callback; remaining 3 or unlimited runs the callback. The upload event is
                // tracked in every case.
                if (quota.isUnlimited) {
                    (secondArg as () -> Unit).invoke()
                } else if (quota.remaining.toInt() == 0) {
                    (fourthArg as MutableState<Boolean>).value = true
                } else {
                    (secondArg as () -> Unit).invoke()
                }
                val model = thirdArg as PromptGeneratorViewModel
                val event = AnalyticsEvent("Prompt_generator_Upload_image", null)
                model.analytics.track(event)
                return
            }
            8 -> {
                val model = secondArg as SharedViewModel
                // With no images, nothing is read or written, so the rate-us flag keeps its value.
                if (model.images.isEmpty()) {
                    return
                }
                val prefsStore = (thirdArg as ResultViewModel).pref
                val defaultValue: Any = true
                // prefType is fixed to Boolean, so of the branches below only getBoolean runs,
                // with default true.
                val prefType: KClass<*> = Boolean::class
                val preferences = prefsStore.sharedPreferences
                // Typed read of the one-shot "rate_us" flag, which is cleared right after
                val stored: Boolean?
                if (prefType == String::class) {
                    stored = preferences.getString("rate_us", if (defaultValue is String) defaultValue else defaultString) as Boolean?
                } else if (prefType == Int::class) {
                    if (defaultValue is Int) {
                        defaultInt = defaultValue
                    }
                    stored = preferences.getInt("rate_us", defaultInt ?: -1) as Boolean?
                } else if (prefType == Boolean::class) {
                    stored = preferences.getBoolean("rate_us", (defaultValue as? Boolean) ?: defaultBoolean)
                } else if (prefType == Float::class) {
                    if (defaultValue is Float) {
                        defaultFloat = defaultValue
                    }
                    stored = preferences.getFloat("rate_us", defaultFloat ?: -1.0F) as Boolean?
                } else {
                    if (prefType != Long::class) {
                        throw UnsupportedOperationException("Not yet implemented")
                    }
                    if (defaultValue is Long) {
                        defaultLong = defaultValue
                    }
                    stored = preferences.getLong("rate_us", defaultLong ?: -1L) as Boolean?
                }
                // A missing key reads as true, so the first time this runs with images it shows
                // the dialog.
                val showRateUs = stored ?: fallback
                // The flag is written false before the dialog is shown, so the prompt appears at
                // most once.
                app.mirevel.AnalyticsTracker.putPref("rate_us", false, preferences)
                // Otherwise the action runs directly, but only when the saved flag of the item
                // looked up for the selected position is false.
                if (showRateUs) {
                    val context = firstArg as Context
                    val action = fourthArg as () -> Unit
                    // The same action is passed both straight to the dialog and inside the
                    // RatingCallback.
                    RateUsDialog(context, action, RatingCallback(context, action)).show()
                } else if (!com.bumptech.glide.e_2.shownImageAt(model, com.bumptech.glide.e_2.selectedPosition(model)).saved) {
                    (fourthArg as () -> Unit).invoke()
                }
                return
            }
            12 -> {
                // Setting the state to true marks the crop as in progress; the handler receives
                // the same state object.
                val state = secondArg as MutableState<Boolean>
                state.value = true
                val view = firstArg as GestureCropImageView
                val format = Bitmap.CompressFormat.JPEG
                val resultHandler = CropResultHandler(thirdArg as CoroutineScope, fourthArg as (Any?) -> Unit, state)
                // Pending settle and zoom runnables are removed so they cannot move the image
                // while the crop values are read.
                view.removeCallbacks(view.settleRunnable)
                view.removeCallbacks(view.zoomRunnable)
                // Snaps the image inside the crop bounds without animation, so the rectangle,
                // scale and angle read next are final.
                view.setImageToWrapCropBounds(false)
                Log.d("CropImageView", "cropAndSaveImage: X: falseY: false")
                // Takes a snapshot of the crop rectangle, the image corners as a rectangle, the
                // scale and the angle.
                val imageState = CropImageState(
                    view.cropRect, RectUtils.trapToRect(view.corners), view.currentScale, view.currentAngle
                )
                val settings = CropSettings(
                    view.maxWidth, view.maxHeight, format, view.imageInputPath, view.imageOutputPath, view.exifInfo
                )
                // Runs on the shared thread pool, and the crop result is delivered to the handler
                // built above.
                BitmapCropTask(view.viewBitmap, imageState, settings, resultHandler)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, *arrayOf<Void>())
                return
            }
            else -> {
                // Any kind not matched above lands here, including 4, 9, 10 and 11, and the four
                // slots are read as model, permission, navigation callback and tool.
                val model = firstArg as JalriVanViewModel
                val isPremium = model.repository.isPremium()
                val analytics = model.analytics
                if (isPremium) {
                    val permission = secondArg as com.google.accompanist.permissions.PermissionState
                    // A premium user without the permission only gets the permission request: no
                    // navigation and no event.
                    if (!permission.status.isGranted) {
                        permission.launchPermissionRequest()
                    } else {
                        val onOpen = thirdArg as (Any?) -> Unit
                        val tool = fourthArg as ToolsUiModel
                        onOpen.invoke(tool.route)
                        // Example: a tool event name "X" is tracked as "X_Tap" with user_type
                        // premium.
                        val eventName = tool.eventName + "_Tap"
                        val bundle = bundleOf("user_type" to "premium")
                        analytics.track(AnalyticsEvent(eventName, bundle))
                    }
                } else {
                    val tool = fourthArg as ToolsUiModel
                    // Non-premium users are sent to the alternative destination for premium tools
                    // and to the normal route for the others, and the tap is always tracked as
                    // non_premium.
                    if (tool.isPremium) {
                        (thirdArg as (Any?) -> Unit).invoke(tool.altDestination)
                    } else {
                        (thirdArg as (Any?) -> Unit).invoke(tool.route)
                    }
                    val eventName = tool.eventName + "_Tap"
                    val bundle = bundleOf("user_type" to "non_premium")
                    analytics.track(AnalyticsEvent(eventName, bundle))
                }
                return
            }
        }
    }
}
