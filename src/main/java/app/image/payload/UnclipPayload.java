/*
 * Holds the inputs of a request built from a prompt and a source image as an immutable value: the
 * prompt, cfg, a tag string, the image as a bitmap, a path and a file, an optional seed, style id
 * and steps, the negative and initial prompts, a priority, a step flag and an aspect ratio held as
 * a string. The constructor requires prompt, imageFile, negativePrompt and aspectRatio.
 * copy$default replaces six fields and keeps the others. equals, hashCode and toString all cover
 * the fifteen fields.
 */
package app.image.payload;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ComposeHelpers;
import app.compose.ComposeHelper;

public final class UnclipPayload {
    public final String prompt;
    public final float cfg;
    public final String tagsString;
    public final Bitmap image;
    public final String filePath;
    public final File imageFile;
    public final Long seed;
    public final String negativePrompt;
    public final String initPrompt;
    public final String initNegativePrompt;
    public final Integer styleId;
    public final int priority;
    public final Float steps;
    public final boolean isStepEnabled;
    /**
     * Here aspectRatio is a plain String. It is compared last in equals and added last in
     * hashCode.
     */
    public final String aspectRatio;

    public UnclipPayload(String prompt, float cfg, String tagsString, Bitmap image, String filePath, File imageFile, Long seed, String negativePrompt, String initPrompt, String initNegativePrompt, Integer styleId, int priority, Float steps, boolean isStepEnabled, String aspectRatio) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        this.prompt = prompt;
        this.cfg = cfg;
        this.tagsString = tagsString;
        this.image = image;
        this.filePath = filePath;
        this.imageFile = imageFile;
        this.seed = seed;
        this.negativePrompt = negativePrompt;
        this.initPrompt = initPrompt;
        this.initNegativePrompt = initNegativePrompt;
        this.styleId = styleId;
        this.priority = priority;
        this.steps = steps;
        this.isStepEnabled = isStepEnabled;
        this.aspectRatio = aspectRatio;
    }

    /**
     * Takes a new prompt, cfg, imageFile, negativePrompt, priority and steps, and copies the
     * remaining fields from the source. The checks below throw if tagsString, image, filePath,
     * initPrompt, initNegativePrompt or aspectRatio is null, so only payloads with those fields
     * set can be copied. seed, styleId and steps may stay null.
     */
    public static UnclipPayload copy$default(UnclipPayload unclipPayload, String prompt, float cfg, File imageFile, String negativePrompt, int priority, Float steps) {
        String tagsString = unclipPayload.tagsString;
        Bitmap image = unclipPayload.image;
        String filePath = unclipPayload.filePath;
        Long seed = unclipPayload.seed;
        String initPrompt = unclipPayload.initPrompt;
        String initNegativePrompt = unclipPayload.initNegativePrompt;
        Integer styleId = unclipPayload.styleId;
        boolean isStepEnabled = unclipPayload.isStepEnabled;
        String aspectRatio = unclipPayload.aspectRatio;
        unclipPayload.getClass();
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(tagsString, "tagsString");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        Intrinsics.checkNotNullParameter(initPrompt, "initPrompt");
        Intrinsics.checkNotNullParameter(initNegativePrompt, "initNegativePrompt");
        Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
        return new UnclipPayload(prompt, cfg, tagsString, image, filePath, imageFile, seed, negativePrompt, initPrompt, initNegativePrompt, styleId, priority, steps, isStepEnabled, aspectRatio);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnclipPayload)) {
            return false;
        }
        UnclipPayload unclipPayload = (UnclipPayload) obj;
        if (!Intrinsics.areEqual(this.prompt, unclipPayload.prompt)) {
            return false;
        }
        // cfg uses Float.compare, so NaN matches NaN and 0.0f does not match -0.0f. The boxed
        // steps compared below with equals behaves the same way.
        if (Float.compare(this.cfg, unclipPayload.cfg) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagsString, unclipPayload.tagsString)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, unclipPayload.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, unclipPayload.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageFile, unclipPayload.imageFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seed, unclipPayload.seed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativePrompt, unclipPayload.negativePrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initPrompt, unclipPayload.initPrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initNegativePrompt, unclipPayload.initNegativePrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.styleId, unclipPayload.styleId)) {
            return false;
        }
        if (this.priority != unclipPayload.priority) {
            return false;
        }
        if (!Intrinsics.areEqual(this.steps, unclipPayload.steps)) {
            return false;
        }
        if (this.isStepEnabled != unclipPayload.isStepEnabled) {
            return false;
        }
        return Intrinsics.areEqual(this.aspectRatio, unclipPayload.aspectRatio);
    }

    @Override
    public final int hashCode() {
        // Starts from prompt's hash times 31 and folds each later field in equals order with a
        // factor of 31. A null seed, styleId or steps adds 0.
        int i2 = ComposeHelpers.combineFloat(this.cfg, this.prompt.hashCode() * 31, 31);
        int i3 = ComposeHelper.hashMix(this.tagsString, i2, 31);
        int i4 = (this.image.hashCode() + i3) * 31;
        int i5 = ComposeHelper.hashMix(this.filePath, i4, 31);
        int i6 = (this.imageFile.hashCode() + i5) * 31;
        Long l = this.seed;
        int i7 = ComposeHelper.hashMix(this.negativePrompt, (i6 + (l == null ? 0 : l.hashCode())) * 31, 31);
        int i8 = ComposeHelper.hashMix(this.initNegativePrompt, ComposeHelper.hashMix(this.initPrompt, i7, 31) ,31);
        Integer num = this.styleId;
        // styleId and priority are folded in back to back. Example: with i8 = 2, a null styleId
        // and priority 3, this gives ((2 + 0) * 31 + 3) * 31 = 2015.
        int i9 = (((i8 + (num == null ? 0 : num.hashCode())) * 31) + this.priority) * 31;
        Float f = this.steps;
        int i10 = (i9 + (f == null ? 0 : f.hashCode())) * 31;
        int i11 = this.isStepEnabled ? 1 : 0;
        if (i11 != 0) {
            i11 = 1;
        }
        // aspectRatio's hash is added after the final multiply, so unlike the earlier fields it is
        // not scaled by 31.
        return this.aspectRatio.hashCode() + ((i10 + i11) * 31);
    }

    @Override
    public final String toString() {
        // Prints all fifteen fields as name=value in declaration order.
        StringBuilder sb = new StringBuilder("UnclipPayload(prompt=");
        sb.append(this.prompt);
        sb.append(", cfg=");
        sb.append(this.cfg);
        sb.append(", tagsString=");
        sb.append(this.tagsString);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", imageFile=");
        sb.append(this.imageFile);
        sb.append(", seed=");
        sb.append(this.seed);
        sb.append(", negativePrompt=");
        sb.append(this.negativePrompt);
        sb.append(", initPrompt=");
        sb.append(this.initPrompt);
        sb.append(", initNegativePrompt=");
        sb.append(this.initNegativePrompt);
        sb.append(", styleId=");
        sb.append(this.styleId);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", steps=");
        sb.append(this.steps);
        sb.append(", isStepEnabled=");
        sb.append(this.isStepEnabled);
        sb.append(", aspectRatio=");
        return ComposeHelpers.finish(sb, this.aspectRatio, ")");
    }
}
