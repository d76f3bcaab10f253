/*
 * Masking event that carries the path of a mask file and compares, hashes and prints by that path.
 */
package app.melbera.masking;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ComposeHelpers;

public final class InitImageResult extends MaskingEvent {
    public final String maskPath;

    public InitImageResult(String maskPath) {
        super();
        // A null path throws at construction, so hashCode and equals can read the field without a
        // check.
        Intrinsics.checkNotNullParameter(maskPath, "maskPath");
        this.maskPath = maskPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InitImageResult)) {
            return false;
        } else {
            InitImageResult that = (InitImageResult) other;
            // Two results are equal exactly when their mask path strings are equal.
            if (!Intrinsics.areEqual(this.maskPath, that.maskPath)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.maskPath.hashCode();
    }

    @Override
    public final String toString() {
        // The text starts with the class name and the "maskPath=" label.
        return ComposeHelpers.finish(new StringBuilder("InitImageResult(maskPath="), this.maskPath, ")");
    }
}
