/*
 * Masking event that carries the finished Bitmap and passes equality, hashing and printing on to
 * that Bitmap.
 */
package app.melbera.masking;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class MaskingDone extends MaskingEvent {
    public final Bitmap bitmap;

    public MaskingDone(Bitmap bitmap) {
        super();
        // A null bitmap throws at construction, so the other methods read the field without a
        // check.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MaskingDone)) {
            return false;
        } else {
            MaskingDone that = (MaskingDone) other;
            // Equality is the Bitmap's own equals, so two events match when their bitmaps do under
            // that method.
            if (!Intrinsics.areEqual(this.bitmap, that.bitmap)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.bitmap.hashCode();
    }

    @Override
    public final String toString() {
        // The Bitmap appears through its own toString.
        return "MaskingDone(bitmap=" + this.bitmap + ")";
    }
}
