package app.editor.state

import android.graphics.Bitmap
import app.model.Mode
import app.model.Model

/** The named copy the Kotlin callers use on the Java EditBottomSheetState (whose static copy cannot set seed or mode). */
fun EditBottomSheetState.copy(
    bsPrompt: String = this.bsPrompt,
    bsNegPrompt: String = this.bsNegPrompt,
    bsStrength: Float = this.bsStrength,
    bsAspectRatioIndex: Int? = this.bsAspectRatioIndex,
    remixImage: Bitmap? = this.remixImage,
    cfgScale: Float = this.cfgScale,
    steps: Float = this.steps,
    seed: Long? = this.seed,
    selectedStyle: Int = this.selectedStyle,
    selectedModeIndex: Int = this.selectedModeIndex,
    selectedMode: Mode? = this.selectedMode,
    selectedModel: Model? = this.selectedModel,
    beldeRex: Boolean = this.beldeRex,
    isSeedFixed: Boolean = this.isSeedFixed,
    remixImagePath: String? = this.remixImagePath,
    baseRemixImagePath: String? = this.baseRemixImagePath,
    unclipImage: Bitmap? = this.unclipImage,
    unclipImagePath: String? = this.unclipImagePath,
    fenbeTixMask: Bitmap? = this.fenbeTixMask,
    fenbeTixMaskPath: String? = this.fenbeTixMaskPath,
    tagsList: List<*> = this.tagsList,
    negativeTags: List<*> = this.negativeTags,
) = EditBottomSheetState(
    bsPrompt, bsNegPrompt, bsStrength, bsAspectRatioIndex, remixImage, cfgScale, steps, seed, selectedStyle,
    selectedModeIndex, selectedMode, selectedModel, beldeRex, isSeedFixed, remixImagePath, baseRemixImagePath,
    unclipImage, unclipImagePath, fenbeTixMask, fenbeTixMaskPath, tagsList, negativeTags,
)
