/*
 * Holds the inputs of one image generation as an immutable value: prompt and negative prompt, cfg
 * and steps as floats, an optional seed and aspect ratio index, and a tag list. The constructor
 * rejects null for prompt, negativePrompt and tagsList. equals, hashCode and toString cover all
 * seven properties.
 */
package app.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ComposeHelpers;

public final class ImageGenerationData {

    public final String prompt;
    public final String negativePrompt;
    public final float cfg;
    public final float steps;
    public final Long seed;
    public final Integer aspectRatioIndex;
    public final List tagsList;

    public ImageGenerationData(String prompt, String negativePrompt, float cfg, float steps, Long seed, Integer aspectRatioIndex, List tagsList) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        Intrinsics.checkNotNullParameter(tagsList, "tagsList");
        this.prompt = prompt;
        this.negativePrompt = negativePrompt;
        this.cfg = cfg;
        this.steps = steps;
        this.seed = seed;
        this.aspectRatioIndex = aspectRatioIndex;
        this.tagsList = tagsList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImageGenerationData)) return false;
        ImageGenerationData imageGenerationData = (ImageGenerationData) obj;
        if (!Intrinsics.areEqual(this.prompt, imageGenerationData.prompt)) return false;
        if (!Intrinsics.areEqual(this.negativePrompt, imageGenerationData.negativePrompt)) return false;
        // Float.compare makes NaN equal to NaN and tells 0.0f apart from -0.0f, for steps as well.
        if (Float.compare(this.cfg, imageGenerationData.cfg) != 0) return false;
        if (Float.compare(this.steps, imageGenerationData.steps) != 0) return false;
        if (!Intrinsics.areEqual(this.seed, imageGenerationData.seed)) return false;
        if (!Intrinsics.areEqual(this.aspectRatioIndex, imageGenerationData.aspectRatioIndex)) return false;
        if (!Intrinsics.areEqual(this.tagsList, imageGenerationData.tagsList)) return false;
        return true;
    }

    public final int hashCode() {
        // Starts with prompt's hash times 31, adds negativePrompt's hash (0 if null), then
        // multiplies by 31 again.
        int hashMix = (java.util.Objects.hashCode(this.negativePrompt) + this.prompt.hashCode() * 31) * 31;
        // Passes cfg, then steps, each with the running value and 31, through
        // ComposeHelpers.combineFloat.
        int floatMix = ComposeHelpers.combineFloat(this.steps, ComposeHelpers.combineFloat(this.cfg, hashMix, 31), 31);
        Long seed = this.seed;
        int hashCode = (floatMix + (seed == null ? 0 : seed.hashCode())) * 31;
        Integer ratioIndex = this.aspectRatioIndex;
        // A null aspectRatioIndex adds 0; the tag list's hash is added last without a further
        // multiply.
        return this.tagsList.hashCode() + ((hashCode + (ratioIndex != null ? ratioIndex.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "ImageGenerationData(prompt=" + this.prompt + ", negativePrompt=" + this.negativePrompt + ", cfg=" + this.cfg + ", steps=" + this.steps + ", seed=" + this.seed + ", aspectRatioIndex=" + this.aspectRatioIndex + ", tagsList=" + this.tagsList + ')';
    }
}
