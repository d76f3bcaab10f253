/*
 * Holds the inputs of one inpainting request as an immutable value: the prompt and negative
 * prompt, a cfg value, the source image and the mask (each as a bitmap, a path and a file), an
 * optional seed, the initial prompts and a priority. The constructor rejects only a null prompt,
 * imageFile, maskImageFile or negativePrompt, so every other reference may be null. equals and
 * hashCode cover the same thirteen fields, so payloads with equal content behave as equal keys in
 * hash collections. copy$default builds a variant that replaces six fields and carries the rest
 * over.
 */
package app.image.payload;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ComposeHelpers;
import app.compose.ComposeHelper;

public final class ImageInPaintPayload {
    public final String prompt;
    public final float cfg;
    public final Bitmap image;
    public final String filePath;
    public final File imageFile;
    public final Bitmap mask;
    public final String maskFilePath;
    public final File maskImageFile;
    public final Long seed;
    public final String negativePrompt;
    public final String initPrompt;
    public final String initNegativePrompt;
    public final int priority;

    /**
     * Stores the given references as they are, so the payload shares its bitmaps and files with
     * the caller.
     */
    public ImageInPaintPayload(String prompt, float cfg, Bitmap image, String filePath, File imageFile, Bitmap mask, String maskFilePath, File maskImageFile, Long seed, String negativePrompt, String initPrompt, String initNegativePrompt, int priority) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(maskImageFile, "maskImageFile");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        this.prompt = prompt;
        this.cfg = cfg;
        this.image = image;
        this.filePath = filePath;
        this.imageFile = imageFile;
        this.mask = mask;
        this.maskFilePath = maskFilePath;
        this.maskImageFile = maskImageFile;
        this.seed = seed;
        this.negativePrompt = negativePrompt;
        this.initPrompt = initPrompt;
        this.initNegativePrompt = initNegativePrompt;
        this.priority = priority;
    }

    /**
     * Returns a new payload with the given prompt, cfg, imageFile, maskImageFile, negativePrompt
     * and priority, and every other field taken from the source. The checks below require the
     * source's image, filePath, mask, maskFilePath, initPrompt and initNegativePrompt to be
     * non-null and throw otherwise. Only seed may still be null.
     */
    public static ImageInPaintPayload copy$default(ImageInPaintPayload imageInPaintPayload, String prompt, float cfg, File imageFile, File maskImageFile, String negativePrompt, int priority) {
        Bitmap image = imageInPaintPayload.image;
        String filePath = imageInPaintPayload.filePath;
        Bitmap mask = imageInPaintPayload.mask;
        String maskFilePath = imageInPaintPayload.maskFilePath;
        Long seed = imageInPaintPayload.seed;
        String initPrompt = imageInPaintPayload.initPrompt;
        String initNegativePrompt = imageInPaintPayload.initNegativePrompt;
        imageInPaintPayload.getClass();
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(mask, "mask");
        Intrinsics.checkNotNullParameter(maskFilePath, "maskFilePath");
        Intrinsics.checkNotNullParameter(negativePrompt, "negativePrompt");
        Intrinsics.checkNotNullParameter(initPrompt, "initPrompt");
        Intrinsics.checkNotNullParameter(initNegativePrompt, "initNegativePrompt");
        return new ImageInPaintPayload(prompt, cfg, image, filePath, imageFile, mask, maskFilePath, maskImageFile, seed, negativePrompt, initPrompt, initNegativePrompt, priority);
    }

    /**
     * Compares the fields in declaration order and stops at the first difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageInPaintPayload)) {
            return false;
        }
        ImageInPaintPayload imageInPaintPayload = (ImageInPaintPayload) obj;
        if (!Intrinsics.areEqual(this.prompt, imageInPaintPayload.prompt)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and makes 0.0f differ from -0.0f, unlike ==.
        if (Float.compare(this.cfg, imageInPaintPayload.cfg) != 0) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls the first value's
        // equals. Bitmaps and Files are therefore compared with their own equals.
        if (!Intrinsics.areEqual(this.image, imageInPaintPayload.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, imageInPaintPayload.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageFile, imageInPaintPayload.imageFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mask, imageInPaintPayload.mask)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskFilePath, imageInPaintPayload.maskFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskImageFile, imageInPaintPayload.maskImageFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seed, imageInPaintPayload.seed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negativePrompt, imageInPaintPayload.negativePrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initPrompt, imageInPaintPayload.initPrompt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initNegativePrompt, imageInPaintPayload.initNegativePrompt)) {
            return false;
        }
        return this.priority == imageInPaintPayload.priority;
    }

    @Override
    public final int hashCode() {
        // Folds each field into a running total that is multiplied by 31 at each step, in the same
        // order that equals checks them. Priority is added last and is not multiplied.
        int cfg = this.prompt.hashCode() * 31;
        int i = ComposeHelpers.combineFloat(this.cfg, cfg, 31);
        int i2 = (this.image.hashCode() + i) * 31;
        int i3 =  ComposeHelper.hashMix(this.filePath, i2, 31);
        int i4 = (this.imageFile.hashCode() + i3) * 31;
        int i5 = (this.mask.hashCode() + i4) * 31;
        int i6 = ComposeHelper.hashMix(this.maskFilePath, i5, 31);
        int i7 = (this.maskImageFile.hashCode() + i6) * 31;
        // A null seed adds 0. Example: with a running total of 10 and a null seed, this step
        // yields (10 + 0) * 31 = 310.
        Long l = this.seed;

        // The nested calls fold in negativePrompt, then initPrompt, then initNegativePrompt,
        // because the innermost call runs first.
        return ComposeHelper.hashMix(this.initNegativePrompt, ComposeHelper.hashMix(this.initPrompt, ComposeHelper.hashMix(this.negativePrompt, ((i7 + (l == null ? 0 : l.hashCode())) * 31), 31), 31) ,31) + this.priority;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order. The bitmaps appear through
        // Bitmap.toString, not as pixel data.
        StringBuilder sb = new StringBuilder("ImageInPaintPayload(prompt=");
        sb.append(this.prompt);
        sb.append(", cfg=");
        sb.append(this.cfg);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", filePath=");
        sb.append(this.filePath);
        sb.append(", imageFile=");
        sb.append(this.imageFile);
        sb.append(", mask=");
        sb.append(this.mask);
        sb.append(", maskFilePath=");
        sb.append(this.maskFilePath);
        sb.append(", maskImageFile=");
        sb.append(this.maskImageFile);
        sb.append(", seed=");
        sb.append(this.seed);
        sb.append(", negativePrompt=");
        sb.append(this.negativePrompt);
        sb.append(", initPrompt=");
        sb.append(this.initPrompt);
        sb.append(", initNegativePrompt=");
        sb.append(this.initNegativePrompt);
        sb.append(", priority=");
        return com.applovin.mediation.adapters.a_2.j(sb, this.priority, ")");
    }
}
