/*
 * Immutable snapshot of a home screen's state: generation inputs such as prompt, tags, step count,
 * strength values and seed; selection indices; image bitmaps and file paths; the lists of styles,
 * aspect ratios, modes and models; and visibility flags for sheets, dialogs and toasts. A state is
 * built either directly through the constructor or through the static copy, which merges chosen
 * arguments with an existing instance under two bit masks and then constructs a fresh object.
 * equals, hashCode and toString each cover all 52 fields in declaration order. As a result, two
 * snapshots with equal contents compare equal and hash alike.
 */
package app.home.actions;

import android.graphics.Bitmap;

import analytics.DialogBase;
import app.download.DownloadSource;
import media.GenerationStage;
import app.model.Mode;
import app.model.Model;
import app.model.PremiumFeatures;
import kotlin.Pair;
import app.prompts.RandomPromptsConfig;
import unnamed.ComposeHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * All 52 fields are public and final, so no instance ever changes after construction. A different
 * state always means a new object, built either by the constructor or by copy.
 */
public final class SharedUiState {

    /**
     * Must be non-null. It is a raw kotlin.Pair, so equals and hashCode rely on Pair's own
     * component-wise equals and hashCode.
     */
    public final Pair progress;
    public final GenerationStage error;
    public final String prompt;
    public final List tagsList;
    public final String negativePrompt;
    public final int selectedAspectRatioIndex;
    /**
     * One of three float fields, along with steps and remixStrength. equals compares each of them
     * with Float.compare, and hashCode folds each one through ComposeHelpers.combineFloat.
     */
    public final float cfgStrength;
    public final List negativeTagsList;
    public final float steps;
    public final float remixStrength;
    /**
     * Nullable: the constructor does not check it, equals treats two nulls as equal, and hashCode
     * adds 0 for null.
     */
    public final Long seed;
    public final boolean promptError;
    public final boolean showFixFaceDialog;
    public final boolean showNoFaceFoundDialog;
    public final boolean showFeedbackToast;
    public final boolean isGenerateEnabled;
    public final boolean toastState;
    /**
     * Like seed, this field and the next three (the other two bitmaps and unclipImagePath) may be
     * null. Each of them adds 0 to the hash when it is null.
     */
    public final Bitmap melbeRaImageBitmap;
    public final Bitmap melbeRaMaskBitmap;
    public final Bitmap unclipImageBitmap;
    public final String unclipImagePath;
    public final int selectedModeIndex;
    /**
     * This path and the two after it are also nullable and are never checked in the constructor.
     */
    public final String melbeRaImagePath;
    public final String melbeRaMaskPath;
    public final String melbeRaBaseDrasaRiaPath;
    public final List stylesList;
    public final List aspectRatioList;
    public final int selectedCollectionIndex;
    public final boolean beldeRex;
    public final boolean showHighResDisclaimer;
    public final List modeList;
    public final int selectedStyleId;
    /**
     * May be null, as may selectedModel. Both are passed unchecked by the constructor and by copy.
     */
    public final Mode selectedMode;
    public final DownloadSource currentSaveFileType;
    public final RandomPromptsConfig randomPrompts;
    public final List modelsList;
    public final Model selectedModel;
    public final boolean adShown;
    public final List bannedWords;
    public final boolean moreOptionBottomSheetState;
    public final boolean isSeedFixed;
    public final List homeScreenLayout;
    public final boolean speechToTextBottomSheetState;
    public final boolean isStyleBottomSheetVisible;
    public final boolean showModelsBottomSheet;
    public final boolean showDiscardUnclipImageBottomSheet;
    public final PremiumFeatures premiumFeatures;
    /**
     * Holds a DialogBase object rather than a boolean and must be non-null. equals compares it
     * with areEqual, and hashCode calls its hashCode directly.
     */
    public final DialogBase showErrorDialog;
    public final boolean showPrivacyPolicyDialog;
    public final boolean genieBottomSheetState;
    /**
     * Non-null. It is the last value hashed and the last one printed by toString, which passes it
     * to ComposeHelpers.finish.
     */
    public final String currentScreen;
    public final boolean showEvroRexSheet;

    /**
     * Parameter order differs from field declaration order. toastState comes right after
     * showFeedbackToast, isGenerateEnabled after isStyleBottomSheetVisible, and
     * showEvroRexSheet after showDiscardUnclipImageBottomSheet. The bit positions in copy
     * follow this parameter order, not the field order.
     */
    public SharedUiState(
            Pair progress, GenerationStage error, String prompt,
            List tagsList, String negativePrompt,
            int selectedAspectRatioIndex, float cfgStrength, List negativeTagsList,
            float steps, float remixStrength, Long seed, boolean promptError,
            boolean showFixFaceDialog, boolean showNoFaceFoundDialog,
            boolean showFeedbackToast, boolean toastState,
            Bitmap melbeRaImageBitmap, Bitmap melbeRaMaskBitmap, Bitmap unclipImageBitmap, String unclipImagePath,
            int selectedModeIndex, String melbeRaImagePath,
            String melbeRaMaskPath, String melbeRaBaseDrasaRiaPath,
            List stylesList, List aspectRatioList, int selectedCollectionIndex,
            boolean beldeRex, boolean showHighResDisclaimer,
            List modeList, int selectedStyleId, Mode selectedMode,
            DownloadSource currentSaveFileType, RandomPromptsConfig randomPrompts,
            List modelsList, Model selectedModel,
            boolean adShown, List bannedWords,
            boolean moreOptionBottomSheetState, boolean isSeedFixed,
            List homeScreenLayout, boolean speechToTextBottomSheetState,
            boolean isStyleBottomSheetVisible, boolean isGenerateEnabled, boolean showModelsBottomSheet,
            boolean showDiscardUnclipImageBottomSheet,
            boolean showEvroRexSheet,
            PremiumFeatures premiumFeatures,
            DialogBase showErrorDialog,
            boolean showPrivacyPolicyDialog,
            boolean genieBottomSheetState,
            String currentScreen) {

        // Every reference field goes through Intrinsics.checkNotNullParameter here except seed, the three bitmaps, the
        // four paths, selectedMode and selectedModel. hashCode calls hashCode directly on exactly
        // the fields listed here. A field moved from one group to the other needs both places
        // changed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "progress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prompt, "prompt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagsList, "tagsList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(negativeTagsList, "negativeTagsList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stylesList, "stylesList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aspectRatioList, "aspectRatioList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modeList, "modeList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentSaveFileType, "currentSaveFileType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(randomPrompts, "randomPrompts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelsList, "modelsList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannedWords, "bannedWords");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeScreenLayout, "homeScreenLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumFeatures, "premiumFeatures");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showErrorDialog, "showErrorDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");

        // References are stored as given, with no defensive copy. A caller that mutates a list
        // after passing it in therefore changes this snapshot's equals and hashCode results too.
        this.progress = progress;
        this.error = error;
        this.prompt = prompt;
        this.tagsList = tagsList;
        this.negativePrompt = negativePrompt;
        this.selectedAspectRatioIndex = selectedAspectRatioIndex;
        this.cfgStrength = cfgStrength;
        this.negativeTagsList = negativeTagsList;
        this.steps = steps;
        this.remixStrength = remixStrength;
        this.seed = seed;
        this.promptError = promptError;
        this.showFixFaceDialog = showFixFaceDialog;
        this.showNoFaceFoundDialog = showNoFaceFoundDialog;
        this.showFeedbackToast = showFeedbackToast;
        this.toastState = toastState;
        this.melbeRaImageBitmap = melbeRaImageBitmap;
        this.melbeRaMaskBitmap = melbeRaMaskBitmap;
        this.unclipImageBitmap = unclipImageBitmap;
        this.unclipImagePath = unclipImagePath;
        this.selectedModeIndex = selectedModeIndex;
        this.melbeRaImagePath = melbeRaImagePath;
        this.melbeRaMaskPath = melbeRaMaskPath;
        this.melbeRaBaseDrasaRiaPath = melbeRaBaseDrasaRiaPath;
        this.stylesList = stylesList;
        this.aspectRatioList = aspectRatioList;
        this.selectedCollectionIndex = selectedCollectionIndex;
        this.beldeRex = beldeRex;
        this.showHighResDisclaimer = showHighResDisclaimer;
        this.modeList = modeList;
        this.selectedStyleId = selectedStyleId;
        this.selectedMode = selectedMode;
        this.currentSaveFileType = currentSaveFileType;
        this.randomPrompts = randomPrompts;
        this.modelsList = modelsList;
        this.selectedModel = selectedModel;
        this.adShown = adShown;
        this.bannedWords = bannedWords;
        this.moreOptionBottomSheetState = moreOptionBottomSheetState;
        this.isSeedFixed = isSeedFixed;
        this.homeScreenLayout = homeScreenLayout;
        this.speechToTextBottomSheetState = speechToTextBottomSheetState;
        this.isStyleBottomSheetVisible = isStyleBottomSheetVisible;
        this.isGenerateEnabled = isGenerateEnabled;
        this.showModelsBottomSheet = showModelsBottomSheet;
        this.showDiscardUnclipImageBottomSheet = showDiscardUnclipImageBottomSheet;
        this.showEvroRexSheet = showEvroRexSheet;
        this.premiumFeatures = premiumFeatures;
        this.showErrorDialog = showErrorDialog;
        this.showPrivacyPolicyDialog = showPrivacyPolicyDialog;
        this.genieBottomSheetState = genieBottomSheetState;
        this.currentScreen = currentScreen;
    }

    /*
     * Copies the state; a set bit in mask0/mask1 keeps the original's value for that field.
     * toastState and isGenerateEnabled have no argument and become false unless their bit is set.
     */
    public static SharedUiState copy(SharedUiState original, Pair progress, GenerationStage error, String prompt, List tagsList, String negativePrompt, int selectedAspectRatioIndex, float cfgStrength, List negativeTagsList, float steps, float remixStrength, Long seed, boolean promptError, boolean showFixFaceDialog, boolean showNoFaceFoundDialog, boolean showFeedbackToast, Bitmap melbeRaImageBitmap, Bitmap melbeRaMaskBitmap, Bitmap unclipImageBitmap, String unclipImagePath, int selectedModeIndex, String melbeRaImagePath, String melbeRaMaskPath, String melbeRaBaseDrasaRiaPath, ArrayList stylesList, ArrayList aspectRatioList, int selectedCollectionIndex, boolean beldeRex, boolean showHighResDisclaimer, ArrayList modeList, int selectedStyleId, Mode selectedMode, DownloadSource currentSaveFileType, RandomPromptsConfig randomPrompts, ArrayList modelsList, Model selectedModel, boolean adShown, List bannedWords, boolean moreOptionBottomSheetState, boolean isSeedFixed, List homeScreenLayout, boolean speechToTextBottomSheetState, boolean isStyleBottomSheetVisible, boolean showModelsBottomSheet, boolean showDiscardUnclipImageBottomSheet, boolean showEvroRexSheet, PremiumFeatures premiumFeatures, DialogBase showErrorDialog, boolean showPrivacyPolicyDialog, boolean genieBottomSheetState, String currentScreen, int mask0, int mask1) {
        // Bit k of mask0 (value 2 to the k) stands for constructor parameter k, counting progress
        // as bit 0 through selectedMode as bit 31. mask1 continues with currentSaveFileType as bit
        // 0 up to currentScreen as bit 19 (524288). Example: to change only prompt, pass mask0 =
        // -5 (every bit except 4) and mask1 = 1048575 (bits 0 to 19); every other field then comes
        // from original. Passing mask0 = -1 with the same mask1 yields a state equal to original.
        if ((mask0 & 1) != 0) {
            progress = original.progress;
        }
        if ((mask0 & 2) != 0) {
            error = original.error;
        }
        if ((mask0 & 4) != 0) {
            prompt = original.prompt;
        }
        if ((mask0 & 8) != 0) {
            tagsList = original.tagsList;
        }
        if ((mask0 & 16) != 0) {
            negativePrompt = original.negativePrompt;
        }
        if ((mask0 & 32) != 0) {
            selectedAspectRatioIndex = original.selectedAspectRatioIndex;
        }
        if ((mask0 & 64) != 0) {
            cfgStrength = original.cfgStrength;
        }
        if ((mask0 & 128) != 0) {
            negativeTagsList = original.negativeTagsList;
        }
        if ((mask0 & 256) != 0) {
            steps = original.steps;
        }
        if ((mask0 & 512) != 0) {
            remixStrength = original.remixStrength;
        }
        if ((mask0 & 1024) != 0) {
            seed = original.seed;
        }
        if ((mask0 & 2048) != 0) {
            promptError = original.promptError;
        }
        if ((mask0 & 4096) != 0) {
            showFixFaceDialog = original.showFixFaceDialog;
        }
        if ((mask0 & 8192) != 0) {
            showNoFaceFoundDialog = original.showNoFaceFoundDialog;
        }
        if ((mask0 & 16384) != 0) {
            showFeedbackToast = original.showFeedbackToast;
        }
        // 32768 is bit 15, toastState's constructor position right after showFeedbackToast.
        // Example: with original.toastState true and mask0 = 0, the copy's toastState is false.
        boolean newToastState = (mask0 & 32768) != 0 ? original.toastState : false;
        if ((mask0 & 65536) != 0) {
            melbeRaImageBitmap = original.melbeRaImageBitmap;
        }
        if ((mask0 & 131072) != 0) {
            melbeRaMaskBitmap = original.melbeRaMaskBitmap;
        }
        if ((mask0 & 262144) != 0) {
            unclipImageBitmap = original.unclipImageBitmap;
        }
        if ((mask0 & 524288) != 0) {
            unclipImagePath = original.unclipImagePath;
        }
        if ((mask0 & 1048576) != 0) {
            selectedModeIndex = original.selectedModeIndex;
        }
        if ((mask0 & 2097152) != 0) {
            melbeRaImagePath = original.melbeRaImagePath;
        }
        if ((mask0 & 4194304) != 0) {
            melbeRaMaskPath = original.melbeRaMaskPath;
        }
        if ((mask0 & 8388608) != 0) {
            melbeRaBaseDrasaRiaPath = original.melbeRaBaseDrasaRiaPath;
        }
        // The merged value goes into a List local instead of back into the parameter, because the
        // parameter is typed ArrayList while original.stylesList is only a List. The aspect ratio,
        // mode and models lists below are handled the same way.
        List newStylesList = (mask0 & 16777216) != 0 ? original.stylesList : stylesList;
        List newAspectRatioList = (mask0 & 33554432) != 0 ? original.aspectRatioList : aspectRatioList;
        if ((mask0 & 67108864) != 0) {
            selectedCollectionIndex = original.selectedCollectionIndex;
        }
        if ((mask0 & 134217728) != 0) {
            beldeRex = original.beldeRex;
        }
        if ((mask0 & 268435456) != 0) {
            showHighResDisclaimer = original.showHighResDisclaimer;
        }
        List newModeList = (mask0 & 536870912) != 0 ? original.modeList : modeList;
        if ((mask0 & 1073741824) != 0) {
            selectedStyleId = original.selectedStyleId;
        }
        // Integer.MIN_VALUE is bit 31, the sign bit, so any negative mask0 keeps
        // original.selectedMode.
        if ((mask0 & Integer.MIN_VALUE) != 0) {
            selectedMode = original.selectedMode;
        }
        // mask1 restarts at bit 0 with the 33rd constructor parameter, because mask0's 32 bits are
        // used up by selectedMode.
        if ((mask1 & 1) != 0) {
            currentSaveFileType = original.currentSaveFileType;
        }
        if ((mask1 & 2) != 0) {
            randomPrompts = original.randomPrompts;
        }
        List newModelsList = (mask1 & 4) != 0 ? original.modelsList : modelsList;
        if ((mask1 & 8) != 0) {
            selectedModel = original.selectedModel;
        }
        if ((mask1 & 16) != 0) {
            adShown = original.adShown;
        }
        if ((mask1 & 32) != 0) {
            bannedWords = original.bannedWords;
        }
        if ((mask1 & 64) != 0) {
            moreOptionBottomSheetState = original.moreOptionBottomSheetState;
        }
        if ((mask1 & 128) != 0) {
            isSeedFixed = original.isSeedFixed;
        }
        if ((mask1 & 256) != 0) {
            homeScreenLayout = original.homeScreenLayout;
        }
        if ((mask1 & 512) != 0) {
            speechToTextBottomSheetState = original.speechToTextBottomSheetState;
        }
        if ((mask1 & 1024) != 0) {
            isStyleBottomSheetVisible = original.isStyleBottomSheetVisible;
        }
        // 2048 is bit 11 of mask1, matching isGenerateEnabled's constructor position after
        // isStyleBottomSheetVisible. With that bit clear, the copy's value is false whatever the
        // original held.
        boolean newIsGenerateEnabled = (mask1 & 2048) != 0 ? original.isGenerateEnabled : false;
        if ((mask1 & 4096) != 0) {
            showModelsBottomSheet = original.showModelsBottomSheet;
        }
        if ((mask1 & 8192) != 0) {
            showDiscardUnclipImageBottomSheet = original.showDiscardUnclipImageBottomSheet;
        }
        if ((mask1 & 16384) != 0) {
            showEvroRexSheet = original.showEvroRexSheet;
        }
        if ((mask1 & 32768) != 0) {
            premiumFeatures = original.premiumFeatures;
        }
        if ((mask1 & 65536) != 0) {
            showErrorDialog = original.showErrorDialog;
        }
        if ((mask1 & 131072) != 0) {
            showPrivacyPolicyDialog = original.showPrivacyPolicyDialog;
        }
        if ((mask1 & 262144) != 0) {
            genieBottomSheetState = original.genieBottomSheetState;
        }
        if ((mask1 & 524288) != 0) {
            currentScreen = original.currentScreen;
        }

        // These checks run on the merged values. A null argument is therefore accepted when its
        // mask bit is set, because the original's value replaces it. A null with a clear bit
        // throws before any object is built. The list checks use the new locals for the same
        // reason.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progress, "progress");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prompt, "prompt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagsList, "tagsList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(negativeTagsList, "negativeTagsList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newStylesList, "stylesList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newAspectRatioList, "aspectRatioList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newModeList, "modeList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentSaveFileType, "currentSaveFileType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(randomPrompts, "randomPrompts");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newModelsList, "modelsList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannedWords, "bannedWords");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeScreenLayout, "homeScreenLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumFeatures, "premiumFeatures");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showErrorDialog, "showErrorDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");

        // The two mask-only booleans go in the slots the constructor expects: newToastState after
        // showFeedbackToast, and newIsGenerateEnabled after isStyleBottomSheetVisible.
        return new SharedUiState(progress, error, prompt, tagsList,
                negativePrompt, selectedAspectRatioIndex, cfgStrength,
                negativeTagsList, steps, remixStrength,
                seed, promptError, showFixFaceDialog,
                showNoFaceFoundDialog, showFeedbackToast, newToastState,
                melbeRaImageBitmap, melbeRaMaskBitmap, unclipImageBitmap, unclipImagePath, selectedModeIndex,
                melbeRaImagePath, melbeRaMaskPath, melbeRaBaseDrasaRiaPath, newStylesList,
                newAspectRatioList, selectedCollectionIndex, beldeRex, showHighResDisclaimer, newModeList,
                selectedStyleId, selectedMode, currentSaveFileType, randomPrompts,
                newModelsList, selectedModel, adShown, bannedWords, moreOptionBottomSheetState,
                isSeedFixed, homeScreenLayout, speechToTextBottomSheetState, isStyleBottomSheetVisible, newIsGenerateEnabled,
                showModelsBottomSheet, showDiscardUnclipImageBottomSheet, showEvroRexSheet, premiumFeatures,
                showErrorDialog, showPrivacyPolicyDialog, genieBottomSheetState, currentScreen);
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order, and the first difference returns false.
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value.
        if(this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if(!(other instanceof SharedUiState)) {
            return false;
        }
        // The cast cannot fail, because the instanceof check above already returned for every
        // other type.
        SharedUiState sharedUiState = (SharedUiState) other;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(progress, sharedUiState.progress)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(error, sharedUiState.error)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(prompt, sharedUiState.prompt)) {
            return false;
        }
        // Lists compare with List.equals, so two distinct list objects with equal elements in the
        // same order match.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(tagsList, sharedUiState.tagsList)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(negativePrompt, sharedUiState.negativePrompt)) {
            return false;
        }
        // int and boolean fields compare with != directly, with no boxing involved.
        if(selectedAspectRatioIndex != sharedUiState.selectedAspectRatioIndex) {
            return false;
        }
        // Float.compare is used rather than !=, so a NaN value equals another NaN, while 0.0f and
        // -0.0f count as different.
        if(Float.compare(cfgStrength, sharedUiState.cfgStrength) != 0) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(negativeTagsList, sharedUiState.negativeTagsList)) {
            return false;
        }
        if(Float.compare(steps, sharedUiState.steps) != 0) {
            return false;
        }
        if(Float.compare(remixStrength, sharedUiState.remixStrength) != 0) {
            return false;
        }
        // seed is a boxed Long, so this is a value comparison. Two different Long objects both
        // holding 42 are equal.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(seed, sharedUiState.seed)) {
            return false;
        }
        if(promptError != sharedUiState.promptError) {
            return false;
        }
        if(showFixFaceDialog != sharedUiState.showFixFaceDialog) {
            return false;
        }
        if(showNoFaceFoundDialog != sharedUiState.showNoFaceFoundDialog) {
            return false;
        }
        if(showFeedbackToast != sharedUiState.showFeedbackToast) {
            return false;
        }
        if(toastState != sharedUiState.toastState) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(melbeRaImageBitmap, sharedUiState.melbeRaImageBitmap)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(melbeRaMaskBitmap, sharedUiState.melbeRaMaskBitmap)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(unclipImageBitmap, sharedUiState.unclipImageBitmap)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(unclipImagePath, sharedUiState.unclipImagePath)) {
            return false;
        }
        if(selectedModeIndex != sharedUiState.selectedModeIndex) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(melbeRaImagePath, sharedUiState.melbeRaImagePath)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(melbeRaMaskPath, sharedUiState.melbeRaMaskPath)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(melbeRaBaseDrasaRiaPath, sharedUiState.melbeRaBaseDrasaRiaPath)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(stylesList, sharedUiState.stylesList)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(aspectRatioList, sharedUiState.aspectRatioList)) {
            return false;
        }
        if(selectedCollectionIndex != sharedUiState.selectedCollectionIndex) {
            return false;
        }
        if(beldeRex != sharedUiState.beldeRex) {
            return false;
        }
        if(showHighResDisclaimer != sharedUiState.showHighResDisclaimer) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(modeList, sharedUiState.modeList)) {
            return false;
        }
        if(selectedStyleId != sharedUiState.selectedStyleId) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(selectedMode, sharedUiState.selectedMode)) {
            return false;
        }
        // Compared by reference, unlike the other object fields, which go through Intrinsics.areEqual.
        if(currentSaveFileType != sharedUiState.currentSaveFileType) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(randomPrompts, sharedUiState.randomPrompts)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(modelsList, sharedUiState.modelsList)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(selectedModel, sharedUiState.selectedModel)) {
            return false;
        }
        if(adShown != sharedUiState.adShown) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(bannedWords, sharedUiState.bannedWords)) {
            return false;
        }
        if(moreOptionBottomSheetState != sharedUiState.moreOptionBottomSheetState) {
            return false;
        }
        if(isSeedFixed != sharedUiState.isSeedFixed) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(homeScreenLayout, sharedUiState.homeScreenLayout)) {
            return false;
        }
        if(speechToTextBottomSheetState != sharedUiState.speechToTextBottomSheetState) {
            return false;
        }
        if(isStyleBottomSheetVisible != sharedUiState.isStyleBottomSheetVisible) {
            return false;
        }
        if(isGenerateEnabled != sharedUiState.isGenerateEnabled) {
            return false;
        }
        if(showModelsBottomSheet != sharedUiState.showModelsBottomSheet) {
            return false;
        }
        if(showDiscardUnclipImageBottomSheet != sharedUiState.showDiscardUnclipImageBottomSheet) {
            return false;
        }
        if(showEvroRexSheet != sharedUiState.showEvroRexSheet) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(premiumFeatures, sharedUiState.premiumFeatures)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(showErrorDialog, sharedUiState.showErrorDialog)) {
            return false;
        }
        if(showPrivacyPolicyDialog != sharedUiState.showPrivacyPolicyDialog) {
            return false;
        }
        if(genieBottomSheetState != sharedUiState.genieBottomSheetState) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(currentScreen, sharedUiState.currentScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in declaration order. Each step adds one field's hash to the
        // running result and multiplies by 31; nullable fields add 0 for null and booleans add 1
        // or 0. The int arithmetic wraps silently, so the result may be negative. Example with
        // only progress, error and currentScreen hashing to 1, 2 and 3: 1*31 = 31, (2+31)*31 =
        // 1023, and 3+1023 = 1026.
        int result = progress.hashCode() * 31;
        result = (error.hashCode() + result) * 31;
        result = (prompt.hashCode() + result) * 31;
        result = (tagsList.hashCode() + result) * 31;
        // An int field folds inline. After negativePrompt the running value is multiplied by 31,
        // selectedAspectRatioIndex is added, and the sum is multiplied by 31 again.
        // selectedModeIndex, selectedCollectionIndex and selectedStyleId follow the same pattern.
        result = ((negativePrompt.hashCode() + result) * 31 + selectedAspectRatioIndex) * 31;
        // Each float is handed to ComposeHelpers.combineFloat along with the running result and
        // the multiplier 31, instead of using inline arithmetic like the other fields.
        result = ComposeHelpers.combineFloat(cfgStrength, result, 31);
        result = (negativeTagsList.hashCode() + result) * 31;
        result = ComposeHelpers.combineFloat(steps, result, 31);
        result = ComposeHelpers.combineFloat(remixStrength, result, 31);
        // A null seed adds 0, and so does seed 0L, because Long.hashCode(0) is 0. Such states hash
        // alike but still differ under equals.
        result = (result + (seed == null ? 0 : seed.hashCode())) * 31;
        result = (result + (promptError ? 1 : 0)) * 31;
        result = (result + (showFixFaceDialog ? 1 : 0)) * 31;
        result = (result + (showNoFaceFoundDialog ? 1 : 0)) * 31;
        result = (result + (showFeedbackToast ? 1 : 0)) * 31;
        result = (result + (toastState ? 1 : 0)) * 31;
        result = (result + (melbeRaImageBitmap == null ? 0 : melbeRaImageBitmap.hashCode())) * 31;
        result = (result + (melbeRaMaskBitmap == null ? 0 : melbeRaMaskBitmap.hashCode())) * 31;
        result = (result + (unclipImageBitmap == null ? 0 : unclipImageBitmap.hashCode())) * 31;
        result = ((result + (unclipImagePath == null ? 0 : unclipImagePath.hashCode())) * 31 + selectedModeIndex) * 31;
        result = (result + (melbeRaImagePath == null ? 0 : melbeRaImagePath.hashCode())) * 31;
        result = (result + (melbeRaMaskPath == null ? 0 : melbeRaMaskPath.hashCode())) * 31;
        result = (result + (melbeRaBaseDrasaRiaPath == null ? 0 : melbeRaBaseDrasaRiaPath.hashCode())) * 31;
        result = (stylesList.hashCode() + result) * 31;
        result = ((aspectRatioList.hashCode() + result) * 31 + selectedCollectionIndex) * 31;
        result = (result + (beldeRex ? 1 : 0)) * 31;
        result = (result + (showHighResDisclaimer ? 1 : 0)) * 31;
        result = ((modeList.hashCode() + result) * 31 + selectedStyleId) * 31;
        result = (result + (selectedMode == null ? 0 : selectedMode.hashCode())) * 31;
        // hashCode is called directly here, relying on the constructor's null check. equals
        // compares this field by reference, and equal references always give equal hashes, so the
        // two methods stay consistent.
        result = (currentSaveFileType.hashCode() + result) * 31;
        result = (randomPrompts.hashCode() + result) * 31;
        result = (modelsList.hashCode() + result) * 31;
        result = (result + (selectedModel != null ? selectedModel.hashCode() : 0)) * 31;
        result = (result + (adShown ? 1 : 0)) * 31;
        result = (bannedWords.hashCode() + result) * 31;
        result = (result + (moreOptionBottomSheetState ? 1 : 0)) * 31;
        result = (result + (isSeedFixed ? 1 : 0)) * 31;
        result = (homeScreenLayout.hashCode() + result) * 31;
        result = (result + (speechToTextBottomSheetState ? 1 : 0)) * 31;
        result = (result + (isStyleBottomSheetVisible ? 1 : 0)) * 31;
        result = (result + (isGenerateEnabled ? 1 : 0)) * 31;
        result = (result + (showModelsBottomSheet ? 1 : 0)) * 31;
        result = (result + (showDiscardUnclipImageBottomSheet ? 1 : 0)) * 31;
        result = (result + (showEvroRexSheet ? 1 : 0)) * 31;
        result = (premiumFeatures.hashCode() + result) * 31;
        result = (showErrorDialog.hashCode() + result) * 31;
        result = (result + (showPrivacyPolicyDialog ? 1 : 0)) * 31;
        result = (result + (genieBottomSheetState ? 1 : 0)) * 31;
        // The last field is added without a final multiply by 31.
        return currentScreen.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Labels follow declaration order. StringBuilder.append prints a null field as "null", so
        // nullable seeds, bitmaps, paths, mode and model never throw here. The final value and the
        // closing parenthesis are passed to ComposeHelpers.finish instead of being appended
        // directly.
        return ComposeHelpers.finish(new StringBuilder("SharedUiState(progress=").append(progress).append(", error=").append(error)
                .append(", prompt=").append(prompt).append(", tagsList=").append(tagsList).append(", negativePrompt=").append(negativePrompt)
                .append(", selectedAspectRatioIndex=").append(selectedAspectRatioIndex).append(", cfgStrength=").append(cfgStrength)
                .append(", negativeTagsList=").append(negativeTagsList).append(", steps=").append(steps).append(", remixStrength=")
                .append(remixStrength).append(", seed=").append(seed).append(", promptError=").append(promptError).append(", showFixFaceDialog=")
                .append(showFixFaceDialog).append(", showNoFaceFoundDialog=").append(showNoFaceFoundDialog).append(", showFeedbackToast=").append(showFeedbackToast)
                .append(", toastState=").append(toastState).append(", melbeRaImageBitmap=").append(melbeRaImageBitmap)
                .append(", melbeRaMaskBitmap=").append(melbeRaMaskBitmap).append(", unclipImageBitmap=").append(unclipImageBitmap)
                .append(", unclipImagePath=").append(unclipImagePath).append(", selectedModeIndex=").append(selectedModeIndex)
                .append(", melbeRaImagePath=").append(melbeRaImagePath).append(", melbeRaMaskPath=").append(melbeRaMaskPath)
                .append(", melbeRaBaseDrasaRiaPath=").append(melbeRaBaseDrasaRiaPath).append(", stylesList=").append(stylesList)
                .append(", aspectRatioList=").append(aspectRatioList).append(", selectedCollectionIndex=").append(selectedCollectionIndex)
                .append(", beldeRex=").append(beldeRex).append(", showHighResDisclaimer=").append(showHighResDisclaimer).append(", modeList=")
                .append(modeList).append(", selectedStyleId=").append(selectedStyleId).append(", selectedMode=").append(selectedMode)
                .append(", currentSaveFileType=").append(currentSaveFileType).append(", randomPrompts=").append(randomPrompts).append(", modelsList=")
                .append(modelsList).append(", selectedModel=").append(selectedModel).append(", adShown=").append(adShown).append(", bannedWords=")
                .append(bannedWords).append(", moreOptionBottomSheetState=").append(moreOptionBottomSheetState).append(", isSeedFixed=").append(isSeedFixed)
                .append(", homeScreenLayout=").append(homeScreenLayout).append(", speechToTextBottomSheetState=").append(speechToTextBottomSheetState)
                .append(", isStyleBottomSheetVisible=").append(isStyleBottomSheetVisible).append(", isGenerateEnabled=").append(isGenerateEnabled)
                .append(", showModelsBottomSheet=").append(showModelsBottomSheet).append(", showDiscardUnclipImageBottomSheet=").append(showDiscardUnclipImageBottomSheet)
                .append(", showEvroRexSheet=").append(showEvroRexSheet).append(", premiumFeatures=").append(premiumFeatures)
                .append(", showErrorDialog=").append(showErrorDialog).append(", showPrivacyPolicyDialog=").append(showPrivacyPolicyDialog)
                .append(", genieBottomSheetState=").append(genieBottomSheetState).append(", currentScreen="), currentScreen, ")");
    }
}
