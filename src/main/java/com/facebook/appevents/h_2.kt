/*
 * Holds three groups of helpers. The SharedViewModel setters each copy the current uiState with
 * one field replaced and pass the copy to updateUiState, so successive setters build on one
 * another. A composable hosts the app-theme bottom sheet. The rewarded-ad flow reports its
 * progress through onStatus and its result through onRewarded: it tries AppLovin MAX first and
 * falls back to an AdMob ad taken from RewardedAdManager's per-unit stacks.
 */
package com.facebook.appevents

import ads.AdFailed
import ads.AdLoadFailed
import ads.AdLoading
import ads.AdRewarded
import ads.AdSucceeded
import ads.AppLovinRewardedAdListener
import ads.rewarded.RewardedAdManager
import analytics.AnalyticsTracker
import analytics.DialogBase
import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import app.compose.ApplovinManager
import app.compose.ConsentManager
import app.compose.FacebookNetworkManager
import app.home.actions.copy
import app.imagine.ui.AppThemeBottomSheetItem
import app.imagine.ui.AppThemeBottomSheetState
import app.imagine.ui.AppThemeSheetContent
import app.model.Mode
import com.google.android.gms.ads.rewarded.RewardedAd
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import java.util.Stack
import media.GenerationStage

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object h_2 {
    // ---- home: SharedViewModel state setters; each replaces one field of SharedUiState ----

    /** Sets error: the stage of the generation. */
    @JvmStatic
    fun setError(viewModel: SharedViewModel, value: GenerationStage) {
        // copy keeps every other field of the current state, so only error changes in the value
        // handed to updateUiState.
        viewModel.updateUiState(viewModel.uiState.value.copy(error = value))
    }

    @JvmStatic
    fun setCfgStrength(viewModel: SharedViewModel, value: Float) {
        viewModel.updateUiState(viewModel.uiState.value.copy(cfgStrength = value))
    }

    /** Sets showErrorDialog: the dialog to show (DialogSingletonF: none). */
    @JvmStatic
    fun setShowErrorDialog(viewModel: SharedViewModel, value: DialogBase) {
        viewModel.updateUiState(viewModel.uiState.value.copy(showErrorDialog = value))
    }

    @JvmStatic
    fun setShowFixFaceDialog(viewModel: SharedViewModel, value: Boolean) {
        viewModel.updateUiState(viewModel.uiState.value.copy(showFixFaceDialog = value))
    }

    /** Sets beldeRex: high resolution. */
    @JvmStatic
    fun setBeldeRex(viewModel: SharedViewModel, value: Boolean) {
        viewModel.updateUiState(viewModel.uiState.value.copy(beldeRex = value))
    }

    @JvmStatic
    fun setModelsList(viewModel: SharedViewModel, value: List<*>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(modelsList = value))
    }

    @JvmStatic
    fun setNegativeTagsList(viewModel: SharedViewModel, value: List<*>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(negativeTagsList = value))
    }

    @JvmStatic
    fun setNegativePrompt(viewModel: SharedViewModel, value: String) {
        viewModel.updateUiState(viewModel.uiState.value.copy(negativePrompt = value))
    }

    @JvmStatic
    fun setShowNoFaceFoundDialog(viewModel: SharedViewModel, value: Boolean) {
        viewModel.updateUiState(viewModel.uiState.value.copy(showNoFaceFoundDialog = value))
    }

    @JvmStatic
    fun setMelbeRaBaseDrasaRiaPath(viewModel: SharedViewModel, value: String?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(melbeRaBaseDrasaRiaPath = value))
    }

    @JvmStatic
    fun setMelbeRaImageBitmap(viewModel: SharedViewModel, value: Bitmap?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(melbeRaImageBitmap = value))
    }

    @JvmStatic
    fun setMelbeRaMaskPath(viewModel: SharedViewModel, value: String?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(melbeRaMaskPath = value))
    }

    @JvmStatic
    fun setMelbeRaMaskBitmap(viewModel: SharedViewModel, value: Bitmap?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(melbeRaMaskBitmap = value))
    }

    @JvmStatic
    fun setMelbeRaImagePath(viewModel: SharedViewModel, value: String?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(melbeRaImagePath = value))
    }

    /** Sets progress: (true, "CAPTIONS_GENERATING") while a generation runs. */
    @JvmStatic
    fun setProgress(viewModel: SharedViewModel, value: Pair<*, *>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(progress = value))
    }

    @JvmStatic
    fun setPrompt(viewModel: SharedViewModel, value: String) {
        viewModel.updateUiState(viewModel.uiState.value.copy(prompt = value))
    }

    /** Sets promptError: the prompt was refused. */
    @JvmStatic
    fun setPromptError(viewModel: SharedViewModel, value: Boolean) {
        viewModel.updateUiState(viewModel.uiState.value.copy(promptError = value))
    }

    @JvmStatic
    fun setModeList(viewModel: SharedViewModel, value: List<*>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(modeList = value))
    }

    /**
     * A null seed is allowed; e_2.textToImagePayload passes it on as is when no collection is
     * chosen.
     */
    @JvmStatic
    fun setSeed(viewModel: SharedViewModel, value: Long?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(seed = value))
    }

    @JvmStatic
    fun setSelectedAspectRatioIndex(viewModel: SharedViewModel, value: Int) {
        // e_2.textToImagePayload reads aspectRatioList at this index; an index with no entry falls
        // back to AspectRatioOption("1:1").
        viewModel.updateUiState(viewModel.uiState.value.copy(selectedAspectRatioIndex = value))
    }

    @JvmStatic
    fun setSelectedCollectionIndex(viewModel: SharedViewModel, value: Int) {
        // e_2.selectedPosition reads this index to find the selected collection; an index with no
        // collection gives image index 0.
        viewModel.updateUiState(viewModel.uiState.value.copy(selectedCollectionIndex = value))
    }

    @JvmStatic
    fun setSelectedMode(viewModel: SharedViewModel, value: Mode?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(selectedMode = value))
    }

    @JvmStatic
    fun setSelectedStyleId(viewModel: SharedViewModel, value: Int) {
        // e_2.textToImagePayload matches this against Style.incrementalId; with no match, both
        // style prompt parts are sent as empty strings.
        viewModel.updateUiState(viewModel.uiState.value.copy(selectedStyleId = value))
    }

    @JvmStatic
    fun setStylesList(viewModel: SharedViewModel, value: List<*>) {
        viewModel.updateUiState(viewModel.uiState.value.copy(stylesList = value))
    }

    @JvmStatic
    fun setTagsList(viewModel: SharedViewModel, value: List<*>) {
        // e_2.textToImagePayload joins these tags with ", ", so ["a", "b"] is sent as "a, b".
        viewModel.updateUiState(viewModel.uiState.value.copy(tagsList = value))
    }

    /** Sets unclipImageBitmap: the source photo of a guided generation. */
    @JvmStatic
    fun setUnclipImageBitmap(viewModel: SharedViewModel, value: Bitmap?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(unclipImageBitmap = value))
    }

    @JvmStatic
    fun setUnclipImagePath(viewModel: SharedViewModel, value: String?) {
        viewModel.updateUiState(viewModel.uiState.value.copy(unclipImagePath = value))
    }

    @JvmStatic
    fun setRemixStrength(viewModel: SharedViewModel, value: Float) {
        // e_2.strengthAt falls back to this value when the position has no collection.
        viewModel.updateUiState(viewModel.uiState.value.copy(remixStrength = value))
    }

    @JvmStatic
    fun setIsSeedFixed(viewModel: SharedViewModel, value: Boolean) {
        viewModel.updateUiState(viewModel.uiState.value.copy(isSeedFixed = value))
    }

    @JvmStatic
    fun setSteps(viewModel: SharedViewModel, value: Float) {
        viewModel.updateUiState(viewModel.uiState.value.copy(steps = value))
    }

    /** Opens the genie promotion sheet. */
    @JvmStatic
    fun N(viewModel: SharedViewModel) {
        viewModel.updateUiState(viewModel.uiState.value.copy(genieBottomSheetState = true))
    }

    // ---- premium: the app-theme sheet and the rewarded ad ----

    /**
     * Hosts the app-theme bottom sheet (Dark, Light, System) while [state] says it is visible;
     * a choice goes to [onOptionSelected], closing the sheet to [onDismiss].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun a(
        state: AppThemeBottomSheetState,
        onOptionSelected: (AppThemeBottomSheetItem) -> Unit,
        onDismiss: () -> Unit
    ) {
        // Returning before remember means the sheet state is dropped while the sheet is hidden, so
        // each opening starts from a new state.
        if (!state.sheetVisible) return
        // With skipPartiallyExpanded, the sheet has no half-open stop; it opens fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
            // The sheet's current value is passed so the content can follow the sheet's position.
            AppThemeSheetContent(state, onOptionSelected, onDismiss, sheetState.currentValue)
        }
    }

    /**
     * Shows a rewarded ad at [placement]: the AppLovin MAX one, or when it can't load an AdMob one
     * already loaded. [onStatus] hears AdLoading, then AdSucceeded or AdFailed; [onRewarded] gets
     * AdRewarded once the user has earned the reward. A user with premium is rewarded without an ad.
     */
    @JvmStatic
    fun f(
        applovinManager: ApplovinManager,
        googleManager: ConsentManager,
        facebookNetworkManager: FacebookNetworkManager,
        analytics: AnalyticsTracker,
        activity: Activity?,
        placement: String,
        onRewarded: (Any?) -> Any?,
        onStatus: (Any?) -> Any?
    ) {
        // An ad-free user is rewarded at once, and onStatus hears nothing.
        if (applovinManager.subscriptionState.isAdFree()) {
            onRewarded(AdRewarded)
            return
        }
        // Without an activity, no ad can be shown: the status is AdFailed and onRewarded is never
        // called.
        if (activity == null) {
            onStatus(AdFailed)
            return
        }
        // AdLoading goes out before showRewarded is called, so a loading state can be shown while
        // the ad loads.
        onStatus(AdLoading)
        // The listener handles only AdRewarded and AdLoadFailed; any other state it passes on is
        // ignored here.
        applovinManager.showRewarded(activity, placement, AppLovinRewardedAdListener(analytics) { state ->
            when (state) {
                AdRewarded -> {
                    // AdSucceeded is sent before onRewarded, so the status is already final when
                    // the reward is handled.
                    onStatus(AdSucceeded)
                    onRewarded(AdRewarded)
                }
                // The AdMob fallback runs only when the AppLovin ad failed to load, not after it
                // was shown.
                AdLoadFailed -> showGoogleRewarded(googleManager.adsInitializer, activity, onRewarded, onStatus)
            }
            Unit
        })
    }

    /** Shows the newest AdMob rewarded ad loaded by [manager], or reports AdFailed when none is. */
    private fun showGoogleRewarded(
        manager: RewardedAdManager?,
        activity: Activity,
        onRewarded: (Any?) -> Any?,
        onStatus: (Any?) -> Any?
    ) {
        // Each entry of adUnits is a list whose element at index 1 is the Stack of loaded ads for
        // that unit. A null manager gives no stacks, and an entry of another shape throws
        // ClassCastException.
        val stacks = manager?.adUnits.orEmpty().map { (it as List<*>)[1] as Stack<*> }
        // lastOrNull picks the last unit with a loaded ad. pop removes that ad, so the same ad is
        // never shown twice.
        val ad = stacks.lastOrNull { it.isNotEmpty() }?.pop() as RewardedAd?
        if (ad == null) {
            onStatus(AdFailed)
            return
        }
        // The callback is AdMob's earned-reward listener, so AdSucceeded and AdRewarded are sent
        // only once the user has earned the reward.
        ad.show(activity) {
            onStatus(AdSucceeded)
            onRewarded(AdRewarded)
        }
        // A non-null ad means manager is non-null, so the !! holds. The refill always targets the
        // last unit, index size - 1, whichever stack the ad came from: with three units that is
        // index 2.
        manager?.loadAd(manager.adUnits!!.size - 1, activity)
    }
}
