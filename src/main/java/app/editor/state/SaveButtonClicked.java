/*
 * Editor action that carries the Uri of an image, which must be non-null. Equality and hashing
 * both defer to that Uri.
 */
package app.editor.state;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class SaveButtonClicked extends app.editor.state.EditorAction {
    public final Uri imageUri;

    public SaveButtonClicked(Uri imageUri) {
        // Construction throws on a null Uri, so hashCode and equals never meet a null field.
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        this.imageUri = imageUri;
    }

    public final int hashCode() {
        return this.imageUri.hashCode();
    }

    public final String toString() {
        return "SaveButtonClicked(imageUri=" + this.imageUri + ")";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveButtonClicked)) {
            return false;
        }
        return Intrinsics.areEqual(this.imageUri, ((SaveButtonClicked) obj).imageUri);
    }
}
