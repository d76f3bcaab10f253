/*
 * Backs the crop screen: the imagePath argument is URL-decoded once into a file Uri, the chosen
 * ratio and the offered ratios sit in Compose state behind read-only views, and events either
 * change the ratio or go to analytics. onCropSuccess passes an ImageSelectedEvent with the cropped
 * path and the original path to the caller's navigation callback. loadAspectRatios builds the
 * ratio list from remote config using a given view model's Json.
 */
package com.prinolix.melbera.ui.photo_lab_crop

import analytics.AnalyticsTracker
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import crop.CropEvent
import crop.CropEventSave
import crop.CropEventSelect
import images.ImageSaver
import java.io.File
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.model.AspectRatioOption
import app.navigation.ImageSelectedEvent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import events.NavEvent
import subscription.SubscriptionState

class PLCropViewModel(
    savedStateHandle: SavedStateHandle,
    prefs: ImageSaver,
    val repository: SubscriptionState,
    val json: Json,
    val analytics: AnalyticsTracker
) : ViewModel() {

    val imageUri: Uri

    init {
        // A missing argument becomes an empty string rather than null.
        val imagePathEncoded = savedStateHandle.get<String>("imagePath").orEmpty()
        // URLDecoder turns %xx sequences and plus signs back into characters, so "a%2Fb+c.jpg"
        // becomes the path "a/b c.jpg".
        imageUri = Uri.fromFile(
            File(URLDecoder.decode(imagePathEncoded, StandardCharsets.UTF_8.displayName().toString()))
        )
    }

    val _selectedRatio = mutableStateOf("1:1")
    val selectedRatio = _selectedRatio as State<String>

    // Crop Options
    val _cropMode = mutableStateOf(emptyList<Pair<Int, Int>>())
    val cropModeState = _cropMode as State<List<Pair<Int, Int>>>


    fun onEvent(event: CropEvent) {
        when (event) {
            is CropEventSelect -> {
                _selectedRatio.value = event.ratio
            }

            is CropEventSave -> {
                analytics.track(event.analyticsEvent)
            }
        }
    }

    /** Hands the cropped picture on (to masking or back to the remix screen), with the original as its base. */
    fun onCropSuccess(croppedUri: Uri, comingFrom: String, topLevelEvents: (NavEvent) -> Unit) {
        // A null path on either Uri is sent as an empty string.
        topLevelEvents(ImageSelectedEvent(croppedUri.path.orEmpty(), imageUri.path.orEmpty()))
    }

    companion object {
        /** The ratios offered when the remote config lists none. */
        val defaultAspectRatios = listOf(1 to 1, 4 to 5, 3 to 4, 9 to 16, 16 to 9)

        // Reads the remote aspect ratio list ("w:h" entries) and falls back to the defaults when it is empty
        @JvmStatic
        fun loadAspectRatios(model: PLCropViewModel): List<Pair<Int, Int>> {
            val string = FirebaseRemoteConfig.getInstance().getString("image_remix_aspect_ratios")
            // decodeFromString throws on malformed JSON, so only a valid list, even an empty one,
            // reaches the fallback.
            val crop = model.json.decodeFromString(ListSerializer(AspectRatioOption.serializer()), string)
                .map { ratio ->
                    val (w, h) = ratio.key.split(":")
                    Pair(w.toInt(), h.toInt())
                }
                .ifEmpty { defaultAspectRatios }
            return crop
        }
    }
}
