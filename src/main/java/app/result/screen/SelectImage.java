/*
 * Result-screen event carrying the ItemPosition of the chosen image, compared and hashed through
 * that position.
 */
package app.result.screen;

import app.home.components.ItemPosition;
import kotlin.jvm.internal.Intrinsics;

public final class SelectImage extends ResultScreenEvent {
    public final ItemPosition selectedImage;

    public SelectImage(ItemPosition selectedImage) {
        super();
        // A null position throws here, so selectedImage is never null and hashCode can call it
        // directly.
        Intrinsics.checkNotNullParameter(selectedImage, "selectedImage");
        this.selectedImage = selectedImage;
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectImage)) {
            return false;
        }
        SelectImage other = (SelectImage) obj;
        // Equality is delegated to ItemPosition, so two events for equal positions are equal even
        // when they are distinct objects.
        if (!Intrinsics.areEqual(this.selectedImage, other.selectedImage)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.selectedImage.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SelectImage(selectedImage=" + this.selectedImage + ")";
    }
}
