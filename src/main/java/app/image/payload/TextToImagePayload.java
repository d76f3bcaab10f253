/*
 * Describes a text-to-image request as an immutable value: the prompt, tag string and negative
 * prompt, an optional style and seed, an aspect ratio option, cfg, the initial prompts, a beldeRex
 * flag, a priority, optional steps with an enabling flag, and a variation strength. The
 * constructor requires prompt, negativePrompt and aspectRatio. copy$default uses a bit mask to
 * choose, field by field, between the source value and a new or default value. equals and hashCode
 * cover all fourteen fields in the same order.
 */
package app.image.payload;

import app.util.ComposableArgs;
import kotlin.jvm.internal.Intrinsics;
import app.compose.ComposeHelper;
import unnamed.ComposeHelpers;
import app.model.AspectRatioOption;

public final class TextToImagePayload {
    public final String prompt;
    public final String tagsString;
    public final String negativePrompt;
    public final Integer styleId;
    public final AspectRatioOption aspectRatio;
    public final Long seed;
    public final float cfg;
    public final String initPrompt;
    public final String initNegativePrompt;
    public final boolean beldeRex;
    public final int priority;
    /**
     * steps may be null regardless of isStepsEnabled, and both fields take part in equality and
     * hashing.
     */
    public final Float steps;
    public final float variationStrength;
    public final boolean isStepsEnabled;

    public TextToImagePayload(String prompt, String tagsString, String negativePrompt, Integer styleId, AspectRatioOption aspectRatio, Long seed, float cfg, String initPrompt, String initNegativePrompt, boolean beldeRex, int priority, Float steps, float variationStrength, boolean isStepsEnabled) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        this.prompt = prompt;
        this.tagsString = tagsString;
        this.negativePrompt = negativePrompt;
        this.styleId = styleId;
        this.aspectRatio = aspectRatio;
        this.seed = seed;
        this.cfg = cfg;
        this.initPrompt = initPrompt;
        this.initNegativePrompt = initNegativePrompt;
        this.beldeRex = beldeRex;
        this.priority = priority;
        this.steps = steps;
        this.variationStrength = variationStrength;
        this.isStepsEnabled = isStepsEnabled;
    }

    /**
     * Each bit of mask, from bit 0 (prompt) to bit 13 (isStepsEnabled), decides one field. A set
     * bit keeps the source's value. A clear bit takes the matching argument, or null or false for
     * fields that have no argument. Example: mask 16382 sets every bit except bit 0, so the result
     * equals the source except that prompt becomes newPrompt.
     */
    public static TextToImagePayload copy$default(TextToImagePayload textToImagePayload, String newPrompt, String newTagsString, String newNegativePrompt, float newCfg, int newPriority, Float newSteps, float newVariationStrength, int mask) {
        String prompt = (mask & 1) != 0 ? textToImagePayload.prompt : newPrompt;
        String tagsString = (mask & 2) != 0 ? textToImagePayload.tagsString : newTagsString;
        String negativePrompt = (mask & 4) != 0 ? textToImagePayload.negativePrompt : newNegativePrompt;
        // Clearing bit 8 or bit 32 sets styleId or seed to null, which the constructor accepts.
        Integer styleId = (mask & 8) != 0 ? textToImagePayload.styleId : null;
        // If bit 16 is clear, aspectRatio is null and the check below throws. initPrompt and
        // initNegativePrompt must also come out non-null, which needs bits 128 and 256 set and
        // non-null source values.
        AspectRatioOption aspectRatio = (mask & 16) != 0 ? textToImagePayload.aspectRatio : null;
        Long seed = (mask & 32) != 0 ? textToImagePayload.seed : null;
        float cfg = (mask & 64) != 0 ? textToImagePayload.cfg : newCfg;
        String initPrompt = (mask & 128) != 0 ? textToImagePayload.initPrompt : null;
        String initNegativePrompt = (mask & 256) != 0 ? textToImagePayload.initNegativePrompt : null;
        // Clearing bit 512 or bit 8192 resets beldeRex or isStepsEnabled to false, because neither
        // flag has an argument.
        boolean beldeRex = (mask & 512) != 0 ? textToImagePayload.beldeRex : false;
        int priority = (mask & 1024) != 0 ? textToImagePayload.priority : newPriority;
        Float steps = (mask & 2048) != 0 ? textToImagePayload.steps : newSteps;
        float variationStrength = (mask & 4096) != 0 ? textToImagePayload.variationStrength : newVariationStrength;
        boolean isStepsEnabled = (mask & 8192) != 0 ? textToImagePayload.isStepsEnabled : false;
        textToImagePayload.getClass();
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        Intrinsics.checkNotNullParameter(initPrompt, "initPrompt");
        Intrinsics.checkNotNullParameter(initNegativePrompt, "initNegativePrompt");
        return new TextToImagePayload(prompt, tagsString, negativePrompt, styleId, aspectRatio, seed, cfg, initPrompt, initNegativePrompt, beldeRex, priority, steps, variationStrength, isStepsEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextToImagePayload)) {
            return false;
        }
        TextToImagePayload textToImagePayload = (TextToImagePayload) obj;
        if (!Intrinsics.areEqual(this.prompt, textToImagePayload.prompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagsString, textToImagePayload.tagsString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativePrompt, textToImagePayload.negativePrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.styleId, textToImagePayload.styleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aspectRatio, textToImagePayload.aspectRatio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seed, textToImagePayload.seed)) {
            return false;
        }
        // cfg, like variationStrength below, uses Float.compare, so NaN equals NaN and 0.0f
        // differs from -0.0f.
        if (Float.compare(this.cfg, textToImagePayload.cfg) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initPrompt, textToImagePayload.initPrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initNegativePrompt, textToImagePayload.initNegativePrompt)) {
            return false;
        }
        if (this.beldeRex != textToImagePayload.beldeRex) {
            return false;
        }
        if (this.priority != textToImagePayload.priority) {
            return false;
        }
        // steps is a boxed Float compared with equals, which also treats NaN as equal to NaN.
        if (!Intrinsics.areEqual(this.steps, textToImagePayload.steps)) {
            return false;
        }
        if (Float.compare(this.variationStrength, textToImagePayload.variationStrength) != 0) {
            return false;
        }
        return this.isStepsEnabled == textToImagePayload.isStepsEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with a factor of 31. A null styleId, seed or steps
        // counts as 0, and each boolean counts as 1 when true and 0 when false.
        int prompt = this.prompt.hashCode() * 31;
        int i2 = ComposeHelper.hashMix(this.tagsString, prompt, 31);
        int i3 =( ComposeHelper.hashMix(this.negativePrompt, i2, 31));
        Integer num = this.styleId;
        int i4 = (i3 + (num == null ? 0 : num.hashCode())) * 31;
        int i5 = (this.aspectRatio.hashCode() + i4) * 31;
        Long l = this.seed;
        int i6 = (i5 + (l == null ? 0 : l.hashCode())) * 31;
        int i7 = ComposeHelpers.combineFloat(this.cfg, i6, 31);
        int i8 = ComposeHelper.hashMix(this.initPrompt, i7, 31);
        int hashMix = ComposeHelper.hashMix(this.initNegativePrompt, i8, 31);
        int i9 = this.beldeRex ? 1 : 0;
        if (i9 != 0) {
            i9 = 1;
        }
        // beldeRex and priority are folded back to back. Example: hashMix 5, beldeRex
        // true and priority 2 give ((5 + 1) * 31 + 2) * 31 = 5828.
        int i10 = (((hashMix + i9) * 31) + this.priority) * 31;
        Float f = this.steps;
        int i11 = ComposeHelpers.combineFloat(this.variationStrength, (i10 + (f == null ? 0 : f.hashCode())) * 31, 31);
        int i12 = this.isStepsEnabled ? 1 : 0;
        if (i12 != 0) {
            i12 = 1;
        }
        // isStepsEnabled is added last without a further multiply, so toggling it changes the hash
        // by exactly 1.
        return i11 + i12;
    }

    @Override
    public final String toString() {
        // Prints all fourteen fields as name=value in declaration order.
        StringBuilder sb = new StringBuilder("TextToImagePayload(prompt=");
        sb.append(this.prompt);
        sb.append(", tagsString=");
        sb.append(this.tagsString);
        sb.append(", negativePrompt=");
        sb.append(this.negativePrompt);
        sb.append(", styleId=");
        sb.append(this.styleId);
        sb.append(", aspectRatio=");
        sb.append(this.aspectRatio);
        sb.append(", seed=");
        sb.append(this.seed);
        sb.append(", cfg=");
        sb.append(this.cfg);
        sb.append(", initPrompt=");
        sb.append(this.initPrompt);
        sb.append(", initNegativePrompt=");
        sb.append(this.initNegativePrompt);
        sb.append(", beldeRex=");
        sb.append(this.beldeRex);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", steps=");
        sb.append(this.steps);
        sb.append(", variationStrength=");
        sb.append(this.variationStrength);
        sb.append(", isStepsEnabled=");
        return ComposableArgs.finish(sb, this.isStepsEnabled, ")");
    }
}
