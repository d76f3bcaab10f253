/*
 * Editor action that carries three image URI strings: remix, base remix and mask. Each is rejected
 * at construction if null. Equality compares all three in that order, and toString prints them in
 * the same order.
 */
package app.editor.state;

import kotlin.jvm.internal.Intrinsics;
import app.util.ComposableArgs;
import unnamed.ComposeHelpers;

public final class UpdateEditSheetFenbeTixImages extends app.editor.state.EditorAction {
    public final String remixImageUri;
    public final String baseRemixImageUri;
    public final String maskImageUri;

    public UpdateEditSheetFenbeTixImages(String remixImageUri, String baseRemixImageUri, String maskImageUri) {
        Intrinsics.checkNotNullParameter(remixImageUri, "remixImageUri");
        Intrinsics.checkNotNullParameter(baseRemixImageUri, "baseRemixImageUri");
        Intrinsics.checkNotNullParameter(maskImageUri, "maskImageUri");
        this.remixImageUri = remixImageUri;
        this.baseRemixImageUri = baseRemixImageUri;
        this.maskImageUri = maskImageUri;
    }

    public final int hashCode() {
        // Passes remixImageUri's hash times 31, together with baseRemixImageUri, to the combine
        // helper with multiplier 31. It then adds maskImageUri's hash last, without multiplying
        // it.
        return this.maskImageUri.hashCode() + ComposeHelpers.combine(this.baseRemixImageUri, this.remixImageUri.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateEditSheetFenbeTixImages(remixImageUri=");
        sb.append(this.remixImageUri);
        sb.append(", baseRemixImageUri=");
        sb.append(this.baseRemixImageUri);
        sb.append(", maskImageUri=");
        return ComposableArgs.finish(sb, this.maskImageUri, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateEditSheetFenbeTixImages)) {
            return false;
        }
        UpdateEditSheetFenbeTixImages updateEditSheetFenbeTixImages = (UpdateEditSheetFenbeTixImages) obj;
        // Stops at the first differing field, checking the remix URI, then the base remix URI,
        // then the mask URI.
        return Intrinsics.areEqual(this.remixImageUri, updateEditSheetFenbeTixImages.remixImageUri) && Intrinsics.areEqual(this.baseRemixImageUri, updateEditSheetFenbeTixImages.baseRemixImageUri) && Intrinsics.areEqual(this.maskImageUri, updateEditSheetFenbeTixImages.maskImageUri);
    }
}
