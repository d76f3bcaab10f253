/*
 * Holds, in final fields, one snapshot of the edit bottom sheet's inputs: prompt texts, numeric
 * settings, images with their paths, selections, flags and two tag lists. Only the two prompts and
 * the two tag lists are required to be non-null; any other reference may be null. A new snapshot
 * comes from the static copy, which takes each value from either the old state or an argument
 * according to a bitmask. equals and hashCode compare by value, so two snapshots with the same
 * contents are interchangeable.
 */
package app.editor.state;

import android.graphics.Bitmap;

import app.model.Mode;
import app.model.Model;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ComposeHelpers;

import java.util.List;

public final class EditBottomSheetState {
    public final String bsPrompt;
    public final String bsNegPrompt;
    /**
     * This float and the other float fields are compared with Float.compare in equals. As a
     * result, NaN equals NaN, while 0.0f and -0.0f differ.
     */
    public final float bsStrength;
    public final Integer bsAspectRatioIndex;
    /**
     * Bitmap does not override equals, so two distinct bitmaps with identical pixels make two
     * states unequal.
     */
    public final Bitmap remixImage;
    public final float cfgScale;
    public final float steps;
    public final Long seed;
    public final int selectedStyle;
    public final int selectedModeIndex;
    public final Mode selectedMode;
    public final Model selectedModel;
    public final boolean beldeRex;
    public final boolean isSeedFixed;
    public final String remixImagePath;
    public final String baseRemixImagePath;
    public final Bitmap unclipImage;
    public final String unclipImagePath;
    public final Bitmap fenbeTixMask;
    public final String fenbeTixMaskPath;
    /**
     * Both lists are stored as given, without a copy. Later changes to the passed lists show up in
     * this state and in its hash.
     */
    public final List tagsList;
    public final List negativeTags;

    public EditBottomSheetState(String bsPrompt, String bsNegPrompt, float bsStrength, Integer bsAspectRatioIndex, Bitmap remixImage, float cfgScale, float steps, Long seed, int selectedStyle, int selectedModeIndex, Mode selectedMode, Model selectedModel, boolean beldeRex, boolean isSeedFixed, String remixImagePath, String baseRemixImagePath, Bitmap unclipImage, String unclipImagePath, Bitmap fenbeTixMask, String fenbeTixMaskPath, List tagsList, List negativeTags) {
        // Only these four parameters are checked. The remaining reference parameters may be null.
        Intrinsics.checkNotNullParameter(bsPrompt, "bsPrompt");
        Intrinsics.checkNotNullParameter(bsNegPrompt, "bsNegPrompt");
        Intrinsics.checkNotNullParameter(tagsList, "tagsList");
        Intrinsics.checkNotNullParameter(negativeTags, "negativeTags");
        this.bsPrompt = bsPrompt;
        this.bsNegPrompt = bsNegPrompt;
        this.bsStrength = bsStrength;
        this.bsAspectRatioIndex = bsAspectRatioIndex;
        this.remixImage = remixImage;
        this.cfgScale = cfgScale;
        this.steps = steps;
        this.seed = seed;
        this.selectedStyle = selectedStyle;
        this.selectedModeIndex = selectedModeIndex;
        this.selectedMode = selectedMode;
        this.selectedModel = selectedModel;
        this.beldeRex = beldeRex;
        this.isSeedFixed = isSeedFixed;
        this.remixImagePath = remixImagePath;
        this.baseRemixImagePath = baseRemixImagePath;
        this.unclipImage = unclipImage;
        this.unclipImagePath = unclipImagePath;
        this.fenbeTixMask = fenbeTixMask;
        this.fenbeTixMaskPath = fenbeTixMaskPath;
        this.tagsList = tagsList;
        this.negativeTags = negativeTags;
    }

    // Each bit set in mask keeps the corresponding value of state instead of the given one;
    // seed and selectedMode are either kept or cleared.
    public static EditBottomSheetState copy(EditBottomSheetState state, String bsPrompt, String bsNegPrompt, float bsStrength, Integer bsAspectRatioIndex, Bitmap remixImage, float cfgScale, float steps, int selectedStyle, int selectedModeIndex, Model selectedModel, boolean beldeRex, boolean isSeedFixed, String remixImagePath, String baseRemixImagePath, Bitmap unclipImage, String unclipImagePath, Bitmap fenbeTixMask, String fenbeTixMaskPath, List tagsList, List negativeTags, int mask) {
        // Bit 1 keeps bsPrompt, and the bits rise by powers of two in field order up to 0x200000
        // for negativeTags. For example, mask 0x3FFFFF sets all 22 bits and yields a state equal
        // to the original. Mask 0 takes every value from the arguments and sets seed and
        // selectedMode to null.
        String newBsPrompt = (mask & 1) != 0 ? state.bsPrompt : bsPrompt;
        String newBsNegPrompt = (mask & 2) != 0 ? state.bsNegPrompt : bsNegPrompt;
        float newBsStrength = (mask & 4) != 0 ? state.bsStrength : bsStrength;
        Integer newBsAspectRatioIndex = (mask & 8) != 0 ? state.bsAspectRatioIndex : bsAspectRatioIndex;
        Bitmap newRemixImage = (mask & 0x10) != 0 ? state.remixImage : remixImage;
        float newCfgScale = (mask & 0x20) != 0 ? state.cfgScale : cfgScale;
        float newSteps = (mask & 0x40) != 0 ? state.steps : steps;
        // When bit 0x80 is clear, the seed becomes null even if isSeedFixed is kept, because copy
        // takes no seed argument.
        Long newSeed = (mask & 0x80) != 0 ? state.seed : null;
        int newSelectedStyle = (mask & 0x100) != 0 ? state.selectedStyle : selectedStyle;
        int newSelectedModeIndex = (mask & 0x200) != 0 ? state.selectedModeIndex : selectedModeIndex;
        // Bit 0x400 keeps selectedMode, while selectedModeIndex is controlled separately by bit
        // 0x200, so the two are chosen independently.
        Mode newSelectedMode = (mask & 0x400) != 0 ? state.selectedMode : null;
        Model newSelectedModel = (mask & 0x800) != 0 ? state.selectedModel : selectedModel;
        boolean newBeldeRex = (mask & 0x1000) != 0 ? state.beldeRex : beldeRex;
        boolean newIsSeedFixed = (mask & 0x2000) != 0 ? state.isSeedFixed : isSeedFixed;
        String newRemixImagePath = (mask & 0x4000) != 0 ? state.remixImagePath : remixImagePath;
        String newBaseRemixImagePath = (mask & 0x8000) != 0 ? state.baseRemixImagePath : baseRemixImagePath;
        Bitmap newUnclipImage = (mask & 0x10000) != 0 ? state.unclipImage : unclipImage;
        String newUnclipImagePath = (mask & 0x20000) != 0 ? state.unclipImagePath : unclipImagePath;
        Bitmap newFenbeTixMask = (mask & 0x40000) != 0 ? state.fenbeTixMask : fenbeTixMask;
        String newFenbeTixMaskPath = (mask & 0x80000) != 0 ? state.fenbeTixMaskPath : fenbeTixMaskPath;
        List newTagsList = (mask & 0x100000) != 0 ? state.tagsList : tagsList;
        List newNegativeTags = (mask & 0x200000) != 0 ? state.negativeTags : negativeTags;
        // These checks run on the chosen values. A null argument is rejected only when its mask
        // bit is clear, because a kept non-null field passes.
        Intrinsics.checkNotNullParameter(newBsPrompt, "bsPrompt");
        Intrinsics.checkNotNullParameter(newBsNegPrompt, "bsNegPrompt");
        Intrinsics.checkNotNullParameter(newTagsList, "tagsList");
        Intrinsics.checkNotNullParameter(newNegativeTags, "negativeTags");
        // The constructor repeats the same four checks. Values are passed by position in
        // declaration order, so reordering the fields means updating this call.
        return new EditBottomSheetState(newBsPrompt, newBsNegPrompt, newBsStrength, newBsAspectRatioIndex, newRemixImage, newCfgScale, newSteps, newSeed, newSelectedStyle, newSelectedModeIndex, newSelectedMode, newSelectedModel, newBeldeRex, newIsSeedFixed, newRemixImagePath, newBaseRemixImagePath, newUnclipImage, newUnclipImagePath, newFenbeTixMask, newFenbeTixMaskPath, newTagsList, newNegativeTags);
    }

    public final int hashCode() {
        // The hash starts from bsPrompt's hash times 31 and then folds in each field in
        // declaration order, using multiplier 31.
        int result = ComposeHelpers.combine(this.bsNegPrompt, this.bsPrompt.hashCode() * 31, 31);
        result = ComposeHelpers.combineFloat(this.bsStrength, result, 31);
        Integer aspectRatioIndex = this.bsAspectRatioIndex;
        // Each nullable field adds 0 when null, and the running total is multiplied by 31 before
        // the next field. int overflow simply wraps around.
        result = (result + (aspectRatioIndex == null ? 0 : aspectRatioIndex.hashCode())) * 31;
        Bitmap bitmap = this.remixImage;
        result = (result + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        result = ComposeHelpers.combineFloat(this.cfgScale, result, 31);
        result = ComposeHelpers.combineFloat(this.steps, result, 31);
        Long seedValue = this.seed;
        // Three fields are folded in one expression. Example: with a running total of 0, a null
        // seed, style 2 and index 1, ((0)*31+2)*31+1 gives 63, and times 31 gives 1953.
        result = (((result + (seedValue == null ? 0 : seedValue.hashCode())) * 31 + this.selectedStyle) * 31 + this.selectedModeIndex) * 31;
        Mode mode = this.selectedMode;
        result = (result + (mode == null ? 0 : mode.hashCode())) * 31;
        Model model = this.selectedModel;
        result = (result + (model == null ? 0 : model.hashCode())) * 31;
        // Each boolean adds 1 or 0 before the multiply.
        result = (result + (this.beldeRex ? 1 : 0)) * 31;
        result = (result + (this.isSeedFixed ? 1 : 0)) * 31;
        String path = this.remixImagePath;
        result = (result + (path == null ? 0 : path.hashCode())) * 31;
        String basePath = this.baseRemixImagePath;
        result = (result + (basePath == null ? 0 : basePath.hashCode())) * 31;
        Bitmap unclip = this.unclipImage;
        result = (result + (unclip == null ? 0 : unclip.hashCode())) * 31;
        String unclipPath = this.unclipImagePath;
        result = (result + (unclipPath == null ? 0 : unclipPath.hashCode())) * 31;
        Bitmap mask = this.fenbeTixMask;
        result = (result + (mask == null ? 0 : mask.hashCode())) * 31;
        String maskPath = this.fenbeTixMaskPath;
        result = (result + (maskPath != null ? maskPath.hashCode() : 0)) * 31;
        // negativeTags' hash is added last with no trailing multiply, onto the result of the final
        // helper call over tagsList and the running total.
        return this.negativeTags.hashCode() + androidx.compose.runtime.changelist.a_2.d(this.tagsList, result, 31);
    }

    public final String toString() {
        // cfgScale is labelled "cfg" rather than by its field name. Every field appears once, in
        // declaration order.
        return "EditBottomSheetState(bsPrompt=" + this.bsPrompt + ", bsNegPrompt=" + this.bsNegPrompt + ", bsStrength=" + this.bsStrength
                + ", bsAspectRatioIndex=" + this.bsAspectRatioIndex + ", remixImage=" + this.remixImage + ", cfg=" + this.cfgScale
                + ", steps=" + this.steps + ", seed=" + this.seed + ", selectedStyle=" + this.selectedStyle
                + ", selectedModeIndex=" + this.selectedModeIndex + ", selectedMode=" + this.selectedMode + ", selectedModel=" + this.selectedModel
                + ", beldeRex=" + this.beldeRex + ", isSeedFixed=" + this.isSeedFixed + ", remixImagePath=" + this.remixImagePath
                + ", baseRemixImagePath=" + this.baseRemixImagePath + ", unclipImage=" + this.unclipImage + ", unclipImagePath=" + this.unclipImagePath
                + ", fenbeTixMask=" + this.fenbeTixMask + ", fenbeTixMaskPath=" + this.fenbeTixMaskPath
                + ", tagsList=" + this.tagsList + ", negativeTags=" + this.negativeTags + ")";
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditBottomSheetState)) {
            return false;
        }
        EditBottomSheetState editBottomSheetState = (EditBottomSheetState) other;
        // Compares all 22 fields in declaration order and stops at the first mismatch. hashCode
        // uses the same fields, so equal states hash equally.
        return Intrinsics.areEqual(this.bsPrompt, editBottomSheetState.bsPrompt) && Intrinsics.areEqual(this.bsNegPrompt, editBottomSheetState.bsNegPrompt) && Float.compare(this.bsStrength, editBottomSheetState.bsStrength) == 0 && Intrinsics.areEqual(this.bsAspectRatioIndex, editBottomSheetState.bsAspectRatioIndex) && Intrinsics.areEqual(this.remixImage, editBottomSheetState.remixImage) && Float.compare(this.cfgScale, editBottomSheetState.cfgScale) == 0 && Float.compare(this.steps, editBottomSheetState.steps) == 0 && Intrinsics.areEqual(this.seed, editBottomSheetState.seed) && this.selectedStyle == editBottomSheetState.selectedStyle && this.selectedModeIndex == editBottomSheetState.selectedModeIndex && Intrinsics.areEqual(this.selectedMode, editBottomSheetState.selectedMode) && Intrinsics.areEqual(this.selectedModel, editBottomSheetState.selectedModel) && this.beldeRex == editBottomSheetState.beldeRex && this.isSeedFixed == editBottomSheetState.isSeedFixed && Intrinsics.areEqual(this.remixImagePath, editBottomSheetState.remixImagePath) && Intrinsics.areEqual(this.baseRemixImagePath, editBottomSheetState.baseRemixImagePath) && Intrinsics.areEqual(this.unclipImage, editBottomSheetState.unclipImage) && Intrinsics.areEqual(this.unclipImagePath, editBottomSheetState.unclipImagePath) && Intrinsics.areEqual(this.fenbeTixMask, editBottomSheetState.fenbeTixMask) && Intrinsics.areEqual(this.fenbeTixMaskPath, editBottomSheetState.fenbeTixMaskPath) && Intrinsics.areEqual(this.tagsList, editBottomSheetState.tagsList) && Intrinsics.areEqual(this.negativeTags, editBottomSheetState.negativeTags);
    }
}
