/*
 * Holds the result screen's state and turns each incoming ResultEvent into either a Compose state
 * change or a one-shot ResultEffect. The UI sends every action through eventTriggered, which
 * dispatches on the event's type. Setter events write the matching mutableStateOf holder directly.
 * Action and navigation events launch a coroutine in viewModelScope that emits an effect on the
 * shared flow for the UI to collect. Saving writes a JPEG copy of a bitmap into the shared
 * Pictures/Imagine collection, adding a watermark when the subscription status is false, and
 * loading decodes two image files on the IO dispatcher into the ImageResult already held in state.
 */
package com.mirator.texttoimage.ui.screens.result

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.a2_2
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.ApplovinManager
import ads.FacebookNetworkManager
import ads.GoogleManager
import billing.SubscriptionListener
import com.mirator.aiart.R
import credits.CreditsInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import imaging.result.ImageResult
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.Preferences
import state.ScreenState
import images.ImageSaver
import telemetry.Analytics
import tracking.AnalyticsEvent

/**
 * Hilt builds this with its dependencies. Each public val below is the same object as the private
 * one before it, so the UI reads the very holders that eventTriggered writes.
 */
@HiltViewModel
class ResultViewModel @Inject constructor(
    private val imageSaver: ImageSaver,
    private val applovinManager: ApplovinManager,
    private val googleManager: GoogleManager,
    private val facebookNetworkManager: FacebookNetworkManager,
    private val subscriptionListener: SubscriptionListener,
    private val analytics: Analytics,
    private val pref: Preferences
) :
    ViewModel() {
    /**
     * With the default MutableSharedFlow settings there is no replay, so an effect emitted while
     * nothing is collecting is lost rather than delivered later.
     */
    private val _eventFlow = MutableSharedFlow<ResultEffect>()
    /**
     * The type exposed is the mutable flow itself, so collectors receive it with its emit
     * capability.
     */
    val eventFlow = _eventFlow
    private val isAdLoading = mutableStateOf(false)
    val adLoadingState = isAdLoading
    private val isFeedbackVisible = mutableStateOf(false)
    val feedbackState = isFeedbackVisible
    private val isPremiumDialogVisible = mutableStateOf(false)
    val premiumDialogState = isPremiumDialogVisible
    /**
     * Replaced as a whole on UpdateCredits and read when GenerateMoreClicked builds its effect.
     */
    private var subscriptionState = mutableStateOf(CreditsInfo())
    val creditsState = subscriptionState
    private val loadingState = mutableStateOf<ScreenState>(ScreenState.Idle)
    val loadingStateAlias = loadingState
    /**
     * Evaluated once, when the view model is constructed, using the "save_dialog" key.
     */
    val isSaveDialogEnabled = a2_2.E().b("save_dialog")
    /**
     * Only the first element is read here, in RewardEarned, to choose which effect follows a
     * reward. SetAnalyticsEventNames replaces the whole triple.
     */
    private var analyticsEventNames = Triple(
        "Hs_Generate_Image",
        "RS_Generate_Ad_Try_Success_On_",
        "RS_Generate_Ad_Try_Failed_On_"
    )
    /**
     * Stays null until SetImageResult arrives. LoadBitmaps only merges decoded bitmaps into a
     * non-null value.
     */
    private val bitmapPathState = mutableStateOf<ImageResult?>(null)
    private var bitmapPathStateAlias = bitmapPathState

    init {
        Log.e("ResultViewModel", "Loaded")
    }

    /**
     * Single entry point for screen actions. It never returns a result; outcomes surface either as
     * state changes or as ResultEffect emissions.
     */
    fun eventTriggered(events: ResultEvent) {
        when (events) {
            is ResultEvent.UpdateScreenState -> loadingState.value = events.state
            is ResultEvent.SaveImage -> {
                viewModelScope.launch {
                    val mainBitmap = events.bitmap
                    // A false status means the saved copy gets the watermark drawn onto it.
                    val status = subscriptionListener.getStatus()
                    val saveResult: Pair<Boolean, Uri?> = try {
                        // Copying yields a mutable ARGB_8888 bitmap that the Canvas can draw on
                        // without altering the caller's bitmap. This full-size allocation is one
                        // place an OutOfMemoryError can arise.
                        val bitmap: Bitmap = mainBitmap.copy(Bitmap.Config.ARGB_8888, true)
                        if (!status) {
                            // Draw the watermark in the bottom-right corner
                            val canvas = Canvas(bitmap)
                            val drawable: Drawable = imageSaver.applicationContext.resources
                                .getDrawable(R.drawable.imagine_watermark, imageSaver.applicationContext.theme)
                            // Size comes from the bitmap width alone. For a 1024-wide image, the
                            // width is 1024/3.5 = 292.57, truncated to 292, and the height is
                            // 292.57/2.7 = 108.36, truncated to 108.
                            val watermark = drawable.toBitmap(
                                (bitmap.width / 3.5).toInt(),
                                (bitmap.width / 3.5 / 2.7).toInt()
                            )
                            // Insets the watermark 15 px from the right and bottom edges. For a
                            // 1024x1024 image with a 292x108 watermark, it is drawn at x = 1024 -
                            // 307 = 717 and y = 1024 - 123 = 901.
                            canvas.drawBitmap(
                                watermark,
                                (bitmap.width - (watermark.width + 15)).toFloat(),
                                (bitmap.height - (watermark.height + 15)).toFloat(),
                                null
                            )
                        }
                        val contentResolver = imageSaver.applicationContext.contentResolver
                        // A random number from 0 to 99,999,999 becomes the name, with no
                        // extension. The same number can come up twice.
                        val fileName = (0 until 100000000).random()
                        val uri: Uri?
                        if (Build.VERSION.SDK_INT >= 29) {
                            val values = ContentValues()
                            values.put("_display_name", fileName.toString())
                            values.put("mime_type", "image/jpeg")
                            values.put("relative_path", Environment.DIRECTORY_PICTURES + "/Imagine")
                            values.put("is_pending", true)
                            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                            // If insert returns null, nothing is written and uri stays null, so
                            // the save counts as failed.
                            if (uri != null) {
                                // If no stream can be opened, compress is skipped, but the entry
                                // is still marked not pending below.
                                contentResolver.openOutputStream(uri)?.use { stream ->
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                }
                                // Reuses the same ContentValues, so the update resends every
                                // column with is_pending switched to false.
                                values.put("is_pending", false)
                                contentResolver.update(uri, values, null, null)
                            }
                        } else {
                            // Below API 29, the file goes straight into the public Pictures
                            // directory. A directory that cannot be created surfaces as a
                            // FileNotFoundException from FileOutputStream, which is caught below.
                            val directory = File(
                                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}${File.separator}Imagine"
                            )
                            if (!directory.exists()) {
                                directory.mkdirs()
                            }
                            // With a repeated random name, FileOutputStream truncates and
                            // overwrites the existing file.
                            val file = File(directory, fileName.toString())
                            FileOutputStream(file).use { stream ->
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            }
                            // Registers the written file by its absolute path so MediaStore
                            // returns a Uri for it.
                            val values = ContentValues()
                            values.put("mime_type", "image/jpeg")
                            values.put("_data", file.absolutePath)
                            uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        }
                        // Success depends only on having a Uri. Failure carries Uri.EMPTY.
                        if (uri != null) Pair(true, uri) else Pair(false, Uri.EMPTY)
                    } catch (e: OutOfMemoryError) {
                        Pair(false, Uri.EMPTY)
                    } catch (e: FileNotFoundException) {
                        Pair(false, Uri.EMPTY)
                    }
                    if (saveResult.first) {
                        viewModelScope.launch {
                            _eventFlow.emit(ResultEffect.ImageSaved(saveResult.second!!))
                        }
                    }
                }
            }
            is ResultEvent.SetAdLoading -> isAdLoading.value = events.loading
            is ResultEvent.SetFeedbackVisible -> isFeedbackVisible.value = events.visible
            is ResultEvent.SetPremiumDialogVisible -> isPremiumDialogVisible.value = events.visible
            is ResultEvent.AdLoadingConfirmed -> {
                // When the preference check fails, the screen goes to Restricted and the
                // ad-loading flag keeps its current value.
                if (pref.isEnabled()) {
                    isAdLoading.value = false
                    viewModelScope.launch {
                        _eventFlow.emit(ResultEffect.ShowAd(true))
                    }
                } else {
                    loadingState.value = ScreenState.Restricted
                }
            }
            is ResultEvent.FeedbackConfirmed -> {
                // Always hides the feedback dialog and requests Enhance(true), with no preference
                // check.
                isFeedbackVisible.value = false
                viewModelScope.launch {
                    _eventFlow.emit(ResultEffect.Enhance(true))
                }
            }
            is ResultEvent.PremiumDialogConfirmed -> {
                // Same gate as AdLoadingConfirmed, but it closes the premium dialog and emits
                // Generate(true).
                if (pref.isEnabled()) {
                    isPremiumDialogVisible.value = false
                    viewModelScope.launch {
                        _eventFlow.emit(ResultEffect.Generate(true))
                    }
                } else {
                    loadingState.value = ScreenState.Restricted
                }
            }
            is ResultEvent.UpdateCredits -> {
                subscriptionState.value = events.credits
            }
            is ResultEvent.LogEvent -> {
                analytics.log(AnalyticsEvent.Named(events.name))
            }
            is ResultEvent.SetAnalyticsEventNames -> {
                analyticsEventNames = events.names
            }
            is ResultEvent.ShareClicked -> {
                viewModelScope.launch {
                    _eventFlow.emit(ResultEffect.Share)
                }
            }
            is ResultEvent.HomeClicked -> {
                viewModelScope.launch {
                    _eventFlow.emit(ResultEffect.NavigateHome)
                }
            }
            is ResultEvent.BackClicked -> {
                viewModelScope.launch {
                    _eventFlow.emit(ResultEffect.NavigateBack)
                }
            }
            is ResultEvent.ReportClicked -> {
                viewModelScope.launch {
                    _eventFlow.emit(ResultEffect.OpenReport)
                }
            }
            is ResultEvent.RewardEarned -> {
                // Both generate names and "Rs_Edit_Image" emit Generate(false); "Rs_Enhance_Image"
                // emits Enhance(false). Any other name emits nothing. With the default triple, a
                // reward leads to Generate(false).
                when (analyticsEventNames.first) {
                    "Hs_Generate_Image", "Rs_Gen_More_Image" -> {
                        viewModelScope.launch {
                            _eventFlow.emit(ResultEffect.Generate(false))
                        }
                    }
                    "Rs_Edit_Image" -> {
                        viewModelScope.launch {
                            _eventFlow.emit(ResultEffect.Generate(false))
                        }
                    }
                    "Rs_Enhance_Image" -> {
                        viewModelScope.launch {
                            _eventFlow.emit(ResultEffect.Enhance(false))
                        }
                    }
                }
            }
            is ResultEvent.SetImageResult -> {
                bitmapPathState.value = events.result
            }
            is ResultEvent.LoadBitmaps -> {
                Log.e("BitmapLocationPath1", events.originalPath)
                viewModelScope.launch {
                    Log.e("BitmapLocationPath2", events.originalPath)
                    // The two decodes run one after another on the IO dispatcher. decodeFile
                    // returns null for a missing or undecodable file rather than throwing.
                    val original = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(File(events.originalPath).absolutePath) }
                    val upscaled = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(File(events.upscaledPath).absolutePath) }
                    // If no ImageResult has been set yet, copy is skipped and neither bitmap is put
                    // into state. A file that can't be decoded leaves its bitmap null.
                    bitmapPathState.value = bitmapPathState.value?.copy(
                        originalBitmap = original,
                        upscaledBitmap = upscaled
                    )
                }
            }
            is ResultEvent.UpscaleClicked -> {
                viewModelScope.launch {
                    _eventFlow.emit(ResultEffect.OpenUpscale)
                }
            }
            is ResultEvent.EditClicked -> {
                viewModelScope.launch {
                    _eventFlow.emit(ResultEffect.OpenEdit)
                }
            }
            is ResultEvent.GenerateMoreClicked -> {
                viewModelScope.launch {
                    // Sends the CreditsInfo current when the coroutine runs, not when the click
                    // arrived.
                    _eventFlow.emit(ResultEffect.GenerateMore(creditsState.value))
                }
            }
        }
    }

}
