/*
 * Builds the state for a screen that shows a generated image ready to publish, from generation
 * settings passed as navigation arguments. The private MutableStateFlow holds the raw state.
 * uiState maps each value through toUiState and shares it with stateIn in viewModelScope, started
 * as SharingDefaults.started says. init reads and decodes the arguments once and writes them all
 * in a single update.
 */
package com.prinolix.profile.presentation.publishedresult

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import g5.SharingDefaults
import io.PublishResultState
import app.logging.AdDebug as Logger
import app.logging.AppLogger as Logging
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Objects
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import p0.PublishResultRepository

class PublishResultViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: PublishResultRepository
) : ViewModel() {
    private val state = MutableStateFlow(
        PublishResultState(
            "", Uri.parse(""), true, "", "", 0, 0.0f, 0.0f, 0L, "", false, "", false, false,
            false, "", "", false, ""
        )
    )
    /**
     * Seeding stateIn with the mapped current value gives collectors a UI state at once, before
     * the upstream map has emitted.
     */
    val uiState = state
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingDefaults.started, state.value.toUiState())

    init {
        val imagePathEncoded = savedStateHandle.get<String>("imagePath")
        val prompt = savedStateHandle.get<String>("prompt")
        val aspectRatio = savedStateHandle.get<String>("aspectRatio")
        val styleId = savedStateHandle.get<Int>("styleId")
        val stepScale = savedStateHandle.get<Float>("stepScale")
        val cfgScale = savedStateHandle.get<Float>("cfgScale")
        val seed = savedStateHandle.get<Long>("seed")
        val negativePrompt = savedStateHandle.get<String>("negativePrompt")
        val highResResults = savedStateHandle.get<Boolean>("highResResults")
        val model = savedStateHandle.get<String>("model")
        val hashtags = savedStateHandle.get<String>("hashTags")
        // The image path arrives URL-encoded, so it is decoded as UTF-8 before it is parsed. For
        // example, "%2Fimages%2Fa+b.png" becomes "/images/a b.png", since URLDecoder also turns
        // plus signs into spaces.
        val imagePath = Uri.parse(
            URLDecoder.decode(
                imagePathEncoded,
                StandardCharsets.UTF_8.toString()
            )
        )
        Logging.tag("PublishResultViewModel")
        Logger.log()
        Logging.tag("PublishResultViewModel")
        Objects.toString(imagePath)
        Logger.log()

        // Absent arguments fall back to empty strings, zeros and false. The exception is model,
        // which defaults to "V4".
        state.update {
            it.copy(
                imageUri = imagePath ?: Uri.parse(""),
                prompt = prompt ?: "",
                aspectRatio = aspectRatio ?: "",
                styleId = styleId ?: 0,
                stepScale = stepScale ?: 0f,
                cfgScale = cfgScale ?: 0f,
                seed = seed ?: 0L,
                negativePrompt = negativePrompt ?: "",
                highResResults = highResResults ?: false,
                model = model ?: "V4",
                hashTags = hashtags ?: ""
            )
        }

    }
}
