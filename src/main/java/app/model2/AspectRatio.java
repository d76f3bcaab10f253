/*
 * Serializable aspect-ratio option with an id, a ratio string and a selection flag.
 * AspectRatioSerializer.deserialize calls the constructor shown here, and equals, hashCode and
 * toString all cover the same three fields.
 */
package app.model2;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.ComposeHelpers;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
@StabilityInferred(parameters = 0)
public final class AspectRatio {
    public static final AspectRatioCompanion Companion = new AspectRatioCompanion();
    public final int id;
    public final String ratio;
    public final boolean isSelected;

    /**
     * Used by the generated serializer; [seen] holds one bit per decoded field.
     */
    public AspectRatio(int seen, int id, String ratio, boolean isSelected) {
        // Bits 1 and 2 mark id and ratio, both of which are required. For seen = 5 (id and
        // isSelected only), 5 & 3 = 1, so the missing-field exception is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, AspectRatioSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.ratio = ratio;
        // isSelected is optional; bit 4 clear means it was absent from the input, so it defaults
        // to false.
        if ((seen & 4) == 0) {
            this.isSelected = false;
        } else {
            this.isSelected = isSelected;
        }
    }

    public String toString() {
        return "AspectRatio(id=" + this.id + ", ratio=" + this.ratio + ", isSelected=" + this.isSelected + ')';
    }

    public int hashCode() {
        return ComposeHelpers.combine(this.ratio, this.id * 31, 31) + (this.isSelected ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AspectRatio)) {
            return false;
        }
        AspectRatio aspectRatio = (AspectRatio) other;
        if (this.id != aspectRatio.id || !Intrinsics.areEqual(this.ratio, aspectRatio.ratio) || this.isSelected != aspectRatio.isSelected) {
            return false;
        }
        return true;
    }
}
