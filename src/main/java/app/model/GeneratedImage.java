/*
 * Holds one generated image as an immutable value: the current and previous bitmaps, their paths
 * and temporary URIs, edit and feedback flags, save state, and the settings of a variation run
 * (seed, prompts, strength and result list). The main constructor rejects null for the bitmaps,
 * paths, URIs, saveImageUri and variateImages, while seed and the two variation prompts may be
 * null. The second constructor and copy$default both build their arguments from a bit mask and
 * then call the main constructor, so its null checks apply to every instance. equals, hashCode and
 * toString each cover all 22 properties in declaration order.
 */
package app.model;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ComposeHelpers;

public final class GeneratedImage {

    /**
     * Never null once constructed; hashCode calls its hashCode directly, with no null guard.
     */
    public final Bitmap bitmap;

    public final Bitmap oldBitmap;

    public final String imagePath;

    public final String oldImagePath;
    /**
     * Never null; Uri.parse("") stands in when the mask constructor selects the default.
     */
    public final Uri tempImageUri;
    public final Uri oldTempImageUri;

    public final boolean isEnhanced;
    public final boolean feedbackSubmitted;
    public final boolean feedbackToastDisplayed;
    public final boolean inappropriateImage;

    public final boolean isFaceFixed;
    public final boolean showEnhancedResetButton;
    public final boolean showFaceFixedResetButton;
    public final boolean showToast;
    public final boolean saved;
    /**
     * Never null, although hashCode reads it through Objects.hashCode.
     */
    public final String saveImageUri;

    public final boolean variateResultsExpanded;
    /**
     * Nullable; a null seed adds 0 to the hash and prints as "null".
     */
    public final Long seed;
    public final String variatedImagePrompt;
    public final String variatedImageNegPrompt;
    /**
     * Compared with Float.compare, so NaN equals NaN but 0.0f and -0.0f differ.
     */
    public final float variatedImageStrength;
    /**
     * Raw List whose own equals and hashCode decide equality and hashing of this object.
     */
    public final List variateImages;

    public GeneratedImage(Bitmap bitmap, Bitmap oldBitmap, String imagePath, String oldImagePath, Uri tempImageUri, Uri oldTempImageUri, boolean isEnhanced, boolean feedbackSubmitted, boolean feedbackToastDisplayed, boolean inappropriateImage, boolean isFaceFixed, boolean showEnhancedResetButton, boolean showFaceFixedResetButton, boolean showToast, boolean saved, String saveImageUri, boolean variateResultsExpanded, Long seed, String variatedImagePrompt, String variatedImageNegPrompt, float variatedImageStrength, List variateImages) {
        // Each check throws on null before any field is assigned, so a failed construction leaves
        // no partial object.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(oldBitmap, "oldBitmap");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(oldImagePath, "oldImagePath");
        Intrinsics.checkNotNullParameter(tempImageUri, "tempImageUri");
        Intrinsics.checkNotNullParameter(oldTempImageUri, "oldTempImageUri");
        Intrinsics.checkNotNullParameter(saveImageUri, "saveImageUri");
        Intrinsics.checkNotNullParameter(variateImages, "variateImages");
        this.bitmap = bitmap;
        this.oldBitmap = oldBitmap;
        this.imagePath = imagePath;
        this.oldImagePath = oldImagePath;
        this.tempImageUri = tempImageUri;
        this.oldTempImageUri = oldTempImageUri;
        this.isEnhanced = isEnhanced;
        this.feedbackSubmitted = feedbackSubmitted;
        this.feedbackToastDisplayed = feedbackToastDisplayed;
        this.inappropriateImage = inappropriateImage;
        this.isFaceFixed = isFaceFixed;
        this.showEnhancedResetButton = showEnhancedResetButton;
        this.showFaceFixedResetButton = showFaceFixedResetButton;
        this.showToast = showToast;
        this.saved = saved;
        this.saveImageUri = saveImageUri;
        this.variateResultsExpanded = variateResultsExpanded;
        this.seed = seed;
        this.variatedImagePrompt = variatedImagePrompt;
        this.variatedImageNegPrompt = variatedImageNegPrompt;
        this.variatedImageStrength = variatedImageStrength;
        this.variateImages = variateImages;
    }

    // Each set bit of mask selects the default value for the matching property.
    public GeneratedImage(Uri tempImageUri, Uri oldTempImageUri, Long seed, String variatedImagePrompt, String variatedImageNegPrompt, float variatedImageStrength, int mask) {
        // A clear bit keeps the argument only for the two URIs, seed, prompts and strength; for
        // bitmaps, paths, saveImageUri and variateImages it yields null, which the main
        // constructor rejects, so bits 1, 2, 4, 8, 32768 and 2097152 must be set. The nine
        // booleans are always false. For example, mask 4096063 ignores every argument and gives
        // two new 512x512 ARGB_8888 bitmaps, empty strings for paths and saveImageUri, URIs from
        // Uri.parse(""), null seed and prompts, strength 5.0f and a new empty ArrayList.
        this((mask & 1) != 0 ? Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888) : null, (mask & 2) != 0 ? Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888) : null, (mask & 4) != 0 ? "" : null, (mask & 8) != 0 ? "" : null, (mask & 16) != 0 ? Uri.parse("") : tempImageUri, (mask & 32) != 0 ? Uri.parse("") : oldTempImageUri, false, false, false, false, false, false, false, false, false, (mask & 32768) != 0 ? "" : null, false, (mask & 131072) != 0 ? null : seed, (mask & 262144) != 0 ? null : variatedImagePrompt, (mask & 524288) != 0 ? null : variatedImageNegPrompt, (mask & 1048576) != 0 ? 5.0f : variatedImageStrength, (mask & 2097152) != 0 ? new ArrayList() : null);
    }

    // Each set bit of mask keeps the matching property of the given image.
    public static GeneratedImage copy$default(GeneratedImage generatedImage, Uri tempImageUri, Uri oldTempImageUri, boolean isEnhanced, boolean feedbackSubmitted, boolean inappropriateImage, boolean isFaceFixed, boolean showEnhancedResetButton, boolean showFaceFixedResetButton, String saveImageUri, int mask) {
        // Stays null unless bit 2097152 is set, so the check further down throws when that bit is
        // clear.
        List variateImages = null;
        // A clear bit leaves bitmap null, and the check further down then throws; the same holds
        // for oldBitmap, imagePath and oldImagePath with bits 2, 4 and 8.
        Bitmap bitmap = (mask & 1) != 0 ? generatedImage.bitmap : null;
        Bitmap oldBitmap = (mask & 2) != 0 ? generatedImage.oldBitmap : null;
        String imagePath = (mask & 4) != 0 ? generatedImage.imagePath : null;
        String oldImagePath = (mask & 8) != 0 ? generatedImage.oldImagePath : null;
        // With the bit clear, the URI arguments replace the old values, as do isEnhanced,
        // feedbackSubmitted, inappropriateImage, isFaceFixed, the two reset flags and
        // saveImageUri.
        Uri newTempImageUri = (mask & 16) != 0 ? generatedImage.tempImageUri : tempImageUri;
        Uri newOldTempImageUri = (mask & 32) != 0 ? generatedImage.oldTempImageUri : oldTempImageUri;
        boolean enhanced = (mask & 64) != 0 ? generatedImage.isEnhanced : isEnhanced;
        boolean submitted = (mask & 128) != 0 ? generatedImage.feedbackSubmitted : feedbackSubmitted;
        // No argument exists for this property, so a clear bit resets it to false; showToast,
        // saved and variateResultsExpanded behave the same way.
        boolean toastDisplayed = (mask & 256) != 0 ? generatedImage.feedbackToastDisplayed : false;
        boolean inappropriate = (mask & 512) != 0 ? generatedImage.inappropriateImage : inappropriateImage;
        boolean faceFixed = (mask & 1024) != 0 ? generatedImage.isFaceFixed : isFaceFixed;
        boolean showEnhancedReset = (mask & 2048) != 0 ? generatedImage.showEnhancedResetButton : showEnhancedResetButton;
        boolean showFaceFixedReset = (mask & 4096) != 0 ? generatedImage.showFaceFixedResetButton : showFaceFixedResetButton;
        boolean showToast = (mask & 8192) != 0 ? generatedImage.showToast : false;
        boolean saved = (mask & 16384) != 0 ? generatedImage.saved : false;
        String newSaveImageUri = (mask & 32768) != 0 ? generatedImage.saveImageUri : saveImageUri;
        boolean variateResultsExpanded = (mask & 65536) != 0 ? generatedImage.variateResultsExpanded : false;
        // A clear bit drops seed and both variation prompts to null.
        Long seed = (mask & 131072) != 0 ? generatedImage.seed : null;
        String variatedImagePrompt = (mask & 262144) != 0 ? generatedImage.variatedImagePrompt : null;
        String variatedImageNegPrompt = (mask & 524288) != 0 ? generatedImage.variatedImageNegPrompt : null;
        // A clear bit gives 0.0f here, whereas the mask constructor's default is 5.0f.
        float variatedImageStrength = (mask & 1048576) != 0 ? generatedImage.variatedImageStrength : 0.0f;
        if ((mask & 2097152) != 0) {
            variateImages = generatedImage.variateImages;
        }

        // These checks run before construction, so with mask 0, for example, bitmap is null and
        // the first check throws.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(oldBitmap, "oldBitmap");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        Intrinsics.checkNotNullParameter(oldImagePath, "oldImagePath");
        Intrinsics.checkNotNullParameter(newTempImageUri, "tempImageUri");
        Intrinsics.checkNotNullParameter(newOldTempImageUri, "oldTempImageUri");
        Intrinsics.checkNotNullParameter(newSaveImageUri, "saveImageUri");
        Intrinsics.checkNotNullParameter(variateImages, "variateImages");
        return new GeneratedImage(bitmap, oldBitmap, imagePath, oldImagePath, newTempImageUri, newOldTempImageUri, enhanced, submitted, toastDisplayed, inappropriate, faceFixed, showEnhancedReset, showFaceFixedReset, showToast, saved, newSaveImageUri, variateResultsExpanded, seed, variatedImagePrompt, variatedImageNegPrompt, variatedImageStrength, variateImages);
    }

    /**
     * Returns false at the first differing property, checked in declaration order;
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GeneratedImage)) return false;
        GeneratedImage generatedImage = (GeneratedImage) obj;
        Bitmap bitmap = generatedImage.bitmap;
        if (!Intrinsics.areEqual(this.bitmap, bitmap)) return false;
        if (!Intrinsics.areEqual(this.oldBitmap, generatedImage.oldBitmap)) return false;
        if (!Intrinsics.areEqual(this.imagePath, generatedImage.imagePath)) return false;
        if (!Intrinsics.areEqual(this.oldImagePath, generatedImage.oldImagePath)) return false;
        if (!Intrinsics.areEqual(this.tempImageUri, generatedImage.tempImageUri)) return false;
        if (!Intrinsics.areEqual(this.oldTempImageUri, generatedImage.oldTempImageUri)) return false;
        if (this.isEnhanced != generatedImage.isEnhanced) return false;
        if (this.feedbackSubmitted != generatedImage.feedbackSubmitted) return false;
        if (this.feedbackToastDisplayed != generatedImage.feedbackToastDisplayed) return false;
        if (this.inappropriateImage != generatedImage.inappropriateImage) return false;
        if (this.isFaceFixed != generatedImage.isFaceFixed) return false;
        if (this.showEnhancedResetButton != generatedImage.showEnhancedResetButton) return false;
        if (this.showFaceFixedResetButton != generatedImage.showFaceFixedResetButton) return false;
        if (this.showToast != generatedImage.showToast) return false;
        if (this.saved != generatedImage.saved) return false;
        if (!Intrinsics.areEqual(this.saveImageUri, generatedImage.saveImageUri)) return false;
        if (this.variateResultsExpanded != generatedImage.variateResultsExpanded) return false;
        if (!Intrinsics.areEqual(this.seed, generatedImage.seed)) return false;
        if (!Intrinsics.areEqual(this.variatedImagePrompt, generatedImage.variatedImagePrompt)) return false;
        if (!Intrinsics.areEqual(this.variatedImageNegPrompt, generatedImage.variatedImageNegPrompt)) return false;
        // Float.compare is used instead of == so that NaN strengths compare equal to each other.
        if (Float.compare(this.variatedImageStrength, generatedImage.variatedImageStrength) != 0) return false;
        if (!Intrinsics.areEqual(this.variateImages, generatedImage.variateImages)) return false;
        return true;
    }

    /**
     * Each step adds one property's hash to the running result and multiplies by 31, letting int
     * overflow wrap.
     */
    public final int hashCode() {
        int result = this.bitmap.hashCode() * 31;
        result = (this.oldBitmap.hashCode() + result) * 31;
        // Objects.hashCode returns 0 for a null path.
        result = (java.util.Objects.hashCode(this.imagePath) + result) * 31;
        result = (java.util.Objects.hashCode(this.oldImagePath) + result) * 31;
        result = (this.tempImageUri.hashCode() + result) * 31;
        result = (this.oldTempImageUri.hashCode() + result) * 31;
        // Each boolean adds 1 or 0 before the multiply: with result 2 and isEnhanced true, the
        // step gives (2 + 1) * 31 = 93.
        result = (result + (this.isEnhanced ? 1 : 0)) * 31;
        result = (result + (this.feedbackSubmitted ? 1 : 0)) * 31;
        result = (result + (this.feedbackToastDisplayed ? 1 : 0)) * 31;
        result = (result + (this.inappropriateImage ? 1 : 0)) * 31;
        result = (result + (this.isFaceFixed ? 1 : 0)) * 31;
        result = (result + (this.showEnhancedResetButton ? 1 : 0)) * 31;
        result = (result + (this.showFaceFixedResetButton ? 1 : 0)) * 31;
        result = (result + (this.showToast ? 1 : 0)) * 31;
        result = (result + (this.saved ? 1 : 0)) * 31;
        result = (java.util.Objects.hashCode(this.saveImageUri) + result) * 31;
        result = (result + (this.variateResultsExpanded ? 1 : 0)) * 31;
        Long seed = this.seed;
        result = (result + (seed == null ? 0 : seed.hashCode())) * 31;
        String prompt = this.variatedImagePrompt;
        result = (result + (prompt == null ? 0 : prompt.hashCode())) * 31;
        String negPrompt = this.variatedImageNegPrompt;
        result = (result + (negPrompt != null ? negPrompt.hashCode() : 0)) * 31;
        // Passes strength, the running result and 31 to ComposeHelpers.combineFloat, then adds the
        // hash of variateImages.
        return this.variateImages.hashCode() + ComposeHelpers.combineFloat(this.variatedImageStrength, result, 31);
    }

    /**
     * Concatenation prints null properties as "null" and renders bitmaps and URIs through their
     * own toString.
     */
    public final String toString() {
        return "GeneratedImage(bitmap=" + this.bitmap + ", oldBitmap=" + this.oldBitmap + ", imagePath=" + this.imagePath + ", oldImagePath=" + this.oldImagePath + ", tempImageUri=" + this.tempImageUri + ", oldTempImageUri=" + this.oldTempImageUri + ", isEnhanced=" + this.isEnhanced + ", feedbackSubmitted=" + this.feedbackSubmitted + ", feedbackToastDisplayed=" + this.feedbackToastDisplayed + ", inappropriateImage=" + this.inappropriateImage + ", isFaceFixed=" + this.isFaceFixed + ", showEnhancedResetButton=" + this.showEnhancedResetButton + ", showFaceFixedResetButton=" + this.showFaceFixedResetButton + ", showToast=" + this.showToast + ", saved=" + this.saved + ", saveImageUri=" + this.saveImageUri + ", variateResultsExpanded=" + this.variateResultsExpanded + ", seed=" + this.seed + ", variatedImagePrompt=" + this.variatedImagePrompt + ", variatedImageNegPrompt=" + this.variatedImageNegPrompt + ", variatedImageStrength=" + this.variatedImageStrength + ", variateImages=" + this.variateImages + ')';
    }
}
