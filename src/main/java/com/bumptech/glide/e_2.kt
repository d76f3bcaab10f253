package com.bumptech.glide

import android.graphics.Bitmap
import io.ktor.http.HeadersBuilder
import app.home.components.ItemPosition
import app.model.Model
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object e_2 {
    /**
     * Returns the value a provider built, failing at once when it is null.
     */
    @JvmStatic
    fun <T> m(value: T): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")


    // results: the edit-sheet values of the image at a position. Each comes from the collection at
    // position.collectionIndex when there is one, else from the shared state.
    @JvmStatic
    fun B(viewModel: SharedViewModel, position: ItemPosition): String {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.prompt else viewModel.uiState.value.prompt
    }

    @JvmStatic
    fun A(viewModel: SharedViewModel, position: ItemPosition): String {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.negativePrompt else viewModel.uiState.value.negativePrompt
    }

    @JvmStatic
    fun L(viewModel: SharedViewModel, position: ItemPosition): Float {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.strength else viewModel.uiState.value.remixStrength
    }

    @JvmStatic
    fun s(viewModel: SharedViewModel, position: ItemPosition): Float {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.cfgStrength else viewModel.uiState.value.cfgStrength
    }

    /** With fromState the shared state's model is read whatever the collection holds. */
    @JvmStatic
    fun z(viewModel: SharedViewModel, position: ItemPosition, fromState: Boolean): Model? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null && !fromState) collection.selectedModel else viewModel.uiState.value.selectedModel
    }

    @JvmStatic
    fun C(viewModel: SharedViewModel, position: ItemPosition): Bitmap? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.drasaRia else viewModel.uiState.value.melbeRaImageBitmap
    }

    @JvmStatic
    fun D(viewModel: SharedViewModel, position: ItemPosition): String? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.drasaRiaPath else viewModel.uiState.value.melbeRaImagePath
    }

    @JvmStatic
    fun E(viewModel: SharedViewModel, position: ItemPosition): Bitmap? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.imageMask else viewModel.uiState.value.melbeRaMaskBitmap
    }

    @JvmStatic
    fun F(viewModel: SharedViewModel, position: ItemPosition): String? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.imageMaskPath else viewModel.uiState.value.melbeRaMaskPath
    }

    @JvmStatic
    fun G(viewModel: SharedViewModel, position: ItemPosition): Bitmap? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.unclipImage else viewModel.uiState.value.unclipImageBitmap
    }

    @JvmStatic
    fun H(viewModel: SharedViewModel, position: ItemPosition): String? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.unclipImagePath else viewModel.uiState.value.unclipImagePath
    }

    // --- gen: headers of the generation requests (app/edit/api) ---

    /** The integrity token that the generation server checks. */
    @JvmStatic
    fun m0(headers: HeadersBuilder, token: String) {
        headers.append("X-Integrity-Token", token)
    }

    /** Whether the user is paid, as the literal text "True" or "False". */
    @JvmStatic
    fun X(headers: HeadersBuilder, premium: Boolean) {
        headers.append("Premium", if (premium) "True" else "False")
    }
}
