/*
 * Carries the inputs of one image-to-image remix request as an immutable value: the prompt and
 * negative prompt, a strength and a cfg value, the source image as a bitmap, a path and a file, an
 * optional seed and style id, the initial prompts, a control string and a priority. Construction
 * null-checks only prompt, imageFile and negativePrompt. equals, hashCode and toString each cover
 * all thirteen fields. copy$default derives a payload that swaps six of them.
 */
package app.image.payload;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ComposeHelpers;
import app.compose.ComposeHelper;

public final class RemixImagePayload {
    public final String prompt;
    public final float strength;
    public final float cfg;
    public final Bitmap image;
    public final String filePath;
    public final File imageFile;
    public final Long seed;
    public final String negativePrompt;
    public final String initPrompt;
    public final String initNegativePrompt;
    public final String control;
    public final Integer styleId;
    public final int priority;

    /**
     * Assigns each argument directly, so the bitmap and the file are shared with the caller rather
     * than duplicated.
     */
    public RemixImagePayload(String prompt, float strength, float cfg, Bitmap image, String filePath, File imageFile, Long seed, String negativePrompt, String initPrompt, String initNegativePrompt, String control, Integer styleId, int priority) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        this.prompt = prompt;
        this.strength = strength;
        this.cfg = cfg;
        this.image = image;
        this.filePath = filePath;
        this.imageFile = imageFile;
        this.seed = seed;
        this.negativePrompt = negativePrompt;
        this.initPrompt = initPrompt;
        this.initNegativePrompt = initNegativePrompt;
        this.control = control;
        this.styleId = styleId;
        this.priority = priority;
    }

    /**
     * Builds a payload from the given prompt, strength, cfg, imageFile, negativePrompt and
     * priority. It keeps image, filePath, seed, initPrompt, initNegativePrompt, control and
     * styleId from the source. Apart from seed and styleId, those kept references must be
     * non-null, or the checks below throw before anything is built. A source created with a null
     * image or control therefore cannot be copied this way.
     */
    public static RemixImagePayload copy$default(RemixImagePayload remixImagePayload, String prompt, float strength, float cfg, File imageFile, String negativePrompt, int priority) {
        Bitmap image = remixImagePayload.image;
        String filePath = remixImagePayload.filePath;
        Long seed = remixImagePayload.seed;
        String initPrompt = remixImagePayload.initPrompt;
        String initNegativePrompt = remixImagePayload.initNegativePrompt;
        String control = remixImagePayload.control;
        Integer styleId = remixImagePayload.styleId;

        remixImagePayload.getClass();

        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        Intrinsics.checkNotNullParameter(initPrompt, "initPrompt");
        Intrinsics.checkNotNullParameter(initNegativePrompt, "initNegativePrompt");
        Intrinsics.checkNotNullParameter(control, "control");
        return new RemixImagePayload(prompt, strength, cfg, image, filePath, imageFile, seed, negativePrompt, initPrompt, initNegativePrompt, control, styleId, priority);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemixImagePayload)) {
            return false;
        }
        // Checks the fields in declaration order and returns false at the first mismatch. Two null
        // nullable fields count as equal.
        RemixImagePayload remixImagePayload = (RemixImagePayload) obj;
        if (!Intrinsics.areEqual(this.prompt, remixImagePayload.prompt)) {
            return false;
        }
        // strength and cfg are compared with Float.compare: NaN matches NaN, and 0.0f does not
        // match -0.0f.
        if (Float.compare(this.strength, remixImagePayload.strength) != 0) {
            return false;
        }
        if (Float.compare(this.cfg, remixImagePayload.cfg) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, remixImagePayload.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, remixImagePayload.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageFile, remixImagePayload.imageFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seed, remixImagePayload.seed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativePrompt, remixImagePayload.negativePrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initPrompt, remixImagePayload.initPrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initNegativePrompt, remixImagePayload.initNegativePrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.control, remixImagePayload.control)) {
            return false;
        }
        // styleId is a boxed Integer, so it is compared by value, not identity, and null matches
        // only null.
        if (!Intrinsics.areEqual(this.styleId, remixImagePayload.styleId)) {
            return false;
        }
        return this.priority == remixImagePayload.priority;
    }

    @Override
    public final int hashCode() {
        // Accumulates the fields in equals order with a factor of 31.
        int strength = this.prompt.hashCode() * 31;
        int i = ComposeHelpers.combineFloat(this.strength, strength, 31);
        int i2 = ComposeHelpers.combineFloat(this.cfg, i, 31);
        int i3 = (this.image.hashCode() + i2) * 31;
        int i4 =  ComposeHelper.hashMix(this.filePath, i3, 31);
        int i5 = (this.imageFile.hashCode() + i4) * 31;
        Long l = this.seed;
        // The innermost hashMix runs first, so negativePrompt, initPrompt, initNegativePrompt and
        // control are folded in that order on top of the seed step.
        int i6 = ComposeHelper.hashMix(this.control, ComposeHelper.hashMix(this.initNegativePrompt, ComposeHelper.hashMix(this.initPrompt, ComposeHelper.hashMix(this.negativePrompt, ((i5 + (l == null ? 0 : l.hashCode())) * 31), 31), 31), 31), 31);
        Integer num = this.styleId;
        // A null styleId adds 0. Example: a running value of 7 with a null styleId becomes (7 + 0)
        // * 31 = 217, and priority is then added without a further multiply.
        return ((i6 + (num == null ? 0 : num.hashCode())) * 31) + this.priority;
    }

    @Override
    public final String toString() {
        // Produces every field as name=value in declaration order. strength comes before cfg,
        // matching the constructor's argument order.
        StringBuilder sb = new StringBuilder("RemixImagePayload(prompt=");
        sb.append(this.prompt);
        sb.append(", strength=");
        sb.append(this.strength);
        sb.append(", cfg=");
        sb.append(this.cfg);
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
        sb.append(", control=");
        sb.append(this.control);
        sb.append(", styleId=");
        sb.append(this.styleId);
        sb.append(", priority=");
        return com.applovin.mediation.adapters.a_2.j(sb, this.priority, ")");
    }
}
