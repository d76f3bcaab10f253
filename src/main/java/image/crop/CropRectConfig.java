/*
 * Holds crop settings: the crop rectangle, the full image rectangle and a minimum and maximum
 * zoom. circular and fixedAspect are always false.
 */
package image.crop;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class CropRectConfig {
    public final RectF cropRect;
    public final boolean fixedAspect;
    public final RectF fullRect;
    public final boolean circular = false;
    public final float minZoom;
    public final float maxZoom;


    public CropRectConfig(RectF rectF, RectF rectF2, float f, float f2) {
        // Only cropRect is null-checked; fullRect may be null.
        Intrinsics.checkNotNullParameter(rectF, "cropRect");
        this.cropRect = rectF;
        this.fullRect = rectF2;
        this.minZoom = f;
        this.maxZoom = f2;
        this.fixedAspect = false;
    }
}
