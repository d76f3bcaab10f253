/*
 * Masking event that pairs an image path with a mask path and compares, hashes and prints by both
 * fields.
 */
package app.melbera.masking;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposeHelpers;

public final class MaskApplied extends MaskingEvent {
    public final String imagePath;
    public final String maskPath;

    public MaskApplied(String imagePath, String maskPath) {
        super();
        // Only imagePath goes through the null check. maskPath is stored as given.
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.imagePath = imagePath;
        this.maskPath = maskPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MaskApplied)) {
            return false;
        } else {
            MaskApplied that = (MaskApplied) other;
            // The fields are compared in order, imagePath first. Any mismatch returns false.
            if (!Intrinsics.areEqual(this.imagePath, that.imagePath)) {
                return false;
            } else if (!Intrinsics.areEqual(this.maskPath, that.maskPath)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.imagePath.hashCode();
        // Example: an imagePath of "a" (hash 97) and a maskPath of "b" (hash 98) give 97 * 31 + 98
        // = 3105.
        return result * 31 + this.maskPath.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeHelpers.finish(new StringBuilder("MaskApplied(imagePath=").append(this.imagePath).append(", maskPath="), this.maskPath, ")");
    }
}
