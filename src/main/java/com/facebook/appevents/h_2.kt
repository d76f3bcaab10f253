package com.facebook.appevents

import analytics.DialogBase
import android.graphics.Bitmap
import app.home.actions.copy
import app.model.Mode
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import media.GenerationStage

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object h_2 {
    // ---- home: SharedViewModel state setters; each replaces one field of SharedUiState ----

    /** Sets error: the stage of the generation. */
    @JvmStatic
    fun P(viewModel: SharedViewModel, value: GenerationStage) {
        viewModel.updateUiState(viewModel.uiState.value.copy(error = value))
    }

    @JvmStatic
    fun Q(viewModel: SharedViewModel, value: Float) {
        viewModel.updateUiState(viewModel.uiState.value.copy(cfgStrength = value))
    }

    /** Sets showErrorDialog: the dialog to show (DialogSingletonF: none). */
    @JvmStatic
    fun R(viewModel: SharedViewModel, value: DialogBase) {
        viewModel.updateUiState(viewModel.uiState.value.copy(showErrorDialog = value))
    }

    @JvmStatic
    fun S(viewModel: SharedViewModel, value: Boolean) {
        viewModel.updateUiState(viewModel.uiState.value.copy(showFixFaceDialog = value))
    }

    /** Sets beldeRex: high resolution. */
    @JvmStatic
    fun V(viewModel: SharedViewModel, value: Boolean) {
        viewModel.updateUiState(viewModel.uiState.value.copy(beldeRex = value))
    }

    @JvmStatic
    fun W(viewModel: SharedViewModel, value: List<*>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(modelsList = value))
    }

    @JvmStatic
    fun X(viewModel: SharedViewModel, value: List<*>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(negativeTagsList = value))
    }

    @JvmStatic
    fun Y(viewModel: SharedViewModel, value: String) {
        viewModel.updateUiState(viewModel.uiState.value.copy(negativePrompt = value))
    }

    @JvmStatic
    fun Z(viewModel: SharedViewModel, value: Boolean) {
        viewModel.updateUiState(viewModel.uiState.value.copy(showNoFaceFoundDialog = value))
    }

    @JvmStatic
    fun a0(viewModel: SharedViewModel, value: String?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(melbeRaBaseDrasaRiaPath = value))
    }

    @JvmStatic
    fun b0(viewModel: SharedViewModel, value: Bitmap?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(melbeRaImageBitmap = value))
    }

    @JvmStatic
    fun c0(viewModel: SharedViewModel, value: String?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(melbeRaMaskPath = value))
    }

    @JvmStatic
    fun d0(viewModel: SharedViewModel, value: Bitmap?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(melbeRaMaskBitmap = value))
    }

    @JvmStatic
    fun e0(viewModel: SharedViewModel, value: String?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(melbeRaImagePath = value))
    }

    /** Sets progress: (true, "CAPTIONS_GENERATING") while a generation runs. */
    @JvmStatic
    fun g0(viewModel: SharedViewModel, value: Pair<*, *>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(progress = value))
    }

    @JvmStatic
    fun h0(viewModel: SharedViewModel, value: String) {
        viewModel.updateUiState(viewModel.uiState.value.copy(prompt = value))
    }

    /** Sets promptError: the prompt was refused. */
    @JvmStatic
    fun i0(viewModel: SharedViewModel, value: Boolean) {
        viewModel.updateUiState(viewModel.uiState.value.copy(promptError = value))
    }

    @JvmStatic
    fun j0(viewModel: SharedViewModel, value: List<*>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(modeList = value))
    }

    @JvmStatic
    fun n0(viewModel: SharedViewModel, value: Long?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(seed = value))
    }

    @JvmStatic
    fun o0(viewModel: SharedViewModel, value: Int) {
        viewModel.updateUiState(viewModel.uiState.value.copy(selectedAspectRatioIndex = value))
    }

    @JvmStatic
    fun p0(viewModel: SharedViewModel, value: Int) {
        viewModel.updateUiState(viewModel.uiState.value.copy(selectedCollectionIndex = value))
    }

    @JvmStatic
    fun q0(viewModel: SharedViewModel, value: Mode?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(selectedMode = value))
    }

    @JvmStatic
    fun r0(viewModel: SharedViewModel, value: Int) {
        viewModel.updateUiState(viewModel.uiState.value.copy(selectedStyleId = value))
    }

    @JvmStatic
    fun t0(viewModel: SharedViewModel, value: List<*>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(stylesList = value))
    }

    @JvmStatic
    fun u0(viewModel: SharedViewModel, value: List<*>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(tagsList = value))
    }

    /** Sets unclipImageBitmap: the source photo of a guided generation. */
    @JvmStatic
    fun v0(viewModel: SharedViewModel, value: Bitmap?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(unclipImageBitmap = value))
    }

    @JvmStatic
    fun w0(viewModel: SharedViewModel, value: String?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(unclipImagePath = value))
    }

    /** Opens the genie promotion sheet. */
    @JvmStatic
    fun N(viewModel: SharedViewModel) {
        viewModel.updateUiState(viewModel.uiState.value.copy(genieBottomSheetState = true))
    }
}
