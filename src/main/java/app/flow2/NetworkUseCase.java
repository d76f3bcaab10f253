/*
 * Groups the app's image operations into one holder of final references: enhancement, upload, face
 * detection, four payload-based generators, variation generation, a feedback collector and a
 * save-data holder. It runs nothing itself, and callers reach each operation through its public
 * field. equals, hashCode and toString are all built from the ten fields in declaration order. Two
 * holders are therefore equal only when every pair of fields is equal.
 */
package app.flow2;

import kotlin.jvm.internal.Intrinsics;

import repository.ArtGenerationDepsHolder;

public final class NetworkUseCase {
    public final EnhanceImageFunction enhanceImageUseCase;
    public final FixFaceFunction fixFace;
    public final DetectFaceFunction findFace;
    /**
     * The four generator fields starting here each cast their argument to a different payload
     * type, so handing a payload to the wrong one throws ClassCastException.
     */
    public final GenerateFromPromptFunction generateImageFromPrompt;
    public final GenerateUsingRemixFunction generateImageUsingRemix;
    public final GenerateUsingUnClipFunction generateImageUsingUnClip;
    public final GenerateUsingInPaintFunction generateImageUsingInPaint;
    public final GenerateVariationFunction generateVariationUseCase;
    /**
     * SuspendingFlowCollector resumes through FeedbackContinuation, which calls its invoke again.
     */
    public final SuspendingFlowCollector feedback;
    public final ArtGenerationDepsHolder saveData;

    /**
     * Stores the references as given, with no null checks. hashCode calls hashCode on every field,
     * so it needs all ten to be non-null, while equals and toString accept nulls.
     */
    public NetworkUseCase(EnhanceImageFunction enhanceImageUseCase, FixFaceFunction fixFace, DetectFaceFunction findFace,
                          GenerateFromPromptFunction generateImageFromPrompt, GenerateUsingRemixFunction generateImageUsingRemix,
                          GenerateUsingUnClipFunction generateImageUsingUnClip, GenerateUsingInPaintFunction generateImageUsingInPaint,
                          GenerateVariationFunction generateVariationUseCase, SuspendingFlowCollector feedback,
                          ArtGenerationDepsHolder saveData) {
        super();
        this.enhanceImageUseCase = enhanceImageUseCase;
        this.fixFace = fixFace;
        this.findFace = findFace;
        this.generateImageFromPrompt = generateImageFromPrompt;
        this.generateImageUsingRemix = generateImageUsingRemix;
        this.generateImageUsingUnClip = generateImageUsingUnClip;
        this.generateImageUsingInPaint = generateImageUsingInPaint;
        this.generateVariationUseCase = generateVariationUseCase;
        this.feedback = feedback;
        this.saveData = saveData;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise other must be a NetworkUseCase, and the fields
        // are compared in declaration order with Intrinsics.areEqual, which treats two nulls as
        // equal. The nesting returns false at the first mismatch.
        if (this != other) {
            if (other instanceof NetworkUseCase) {
                NetworkUseCase otherUseCase = (NetworkUseCase) other;
                if (Intrinsics.areEqual(this.enhanceImageUseCase, otherUseCase.enhanceImageUseCase)) {
                    if (Intrinsics.areEqual(this.fixFace, otherUseCase.fixFace)) {
                        if (Intrinsics.areEqual(this.findFace, otherUseCase.findFace)) {
                            if (Intrinsics.areEqual(this.generateImageFromPrompt, otherUseCase.generateImageFromPrompt)) {
                                if (Intrinsics.areEqual(this.generateImageUsingRemix, otherUseCase.generateImageUsingRemix)) {
                                    if (Intrinsics.areEqual(this.generateImageUsingUnClip, otherUseCase.generateImageUsingUnClip)) {
                                        if (Intrinsics.areEqual(this.generateImageUsingInPaint, otherUseCase.generateImageUsingInPaint)) {
                                            if (Intrinsics.areEqual(this.generateVariationUseCase, otherUseCase.generateVariationUseCase)) {
                                                if (Intrinsics.areEqual(this.feedback, otherUseCase.feedback)) {
                                                    if (Intrinsics.areEqual(this.saveData, otherUseCase.saveData)) {
                                                        return true;
                                                    }
                                                    return false;
                                                }
                                                return false;
                                            }
                                            return false;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31: each step adds a field and then multiplies, saveData
        // is added last without a multiply, and any int overflow wraps. If every field hashes to 0
        // except feedback with 1 and saveData with 5, the feedback step gives 31 and the result is
        // 36.
        int result = this.enhanceImageUseCase.hashCode();
        result = (result * 31 + this.fixFace.hashCode()) * 31;
        result = (result + this.findFace.hashCode()) * 31;
        result = (result + this.generateImageFromPrompt.hashCode()) * 31;
        result = (result + this.generateImageUsingRemix.hashCode()) * 31;
        result = (result + this.generateImageUsingUnClip.hashCode()) * 31;
        result = (result + this.generateImageUsingInPaint.hashCode()) * 31;
        result = (result + this.generateVariationUseCase.hashCode()) * 31;
        result = (result + this.feedback.hashCode()) * 31;
        result += this.saveData.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order through its own toString, in the form
        // NetworkUseCase(enhanceImageUseCase=..., ..., saveData=...).
        return "NetworkUseCase(enhanceImageUseCase=" + this.enhanceImageUseCase + ", fixFace=" + this.fixFace + ", findFace=" + this.findFace + ", generateImageFromPrompt=" + this.generateImageFromPrompt + ", generateImageUsingRemix=" + this.generateImageUsingRemix + ", generateImageUsingUnClip=" + this.generateImageUsingUnClip + ", generateImageUsingInPaint=" + this.generateImageUsingInPaint + ", generateVariationUseCase=" + this.generateVariationUseCase + ", feedback=" + this.feedback + ", saveData=" + this.saveData + ')';
    }
}
