/*
 * Home event carrying the ItemPosition of one image; equals, hashCode and toString use that
 * position alone, so events built from equal positions compare equal and hash alike.
 */
package app.home.actions;

import app.home.components.ItemPosition;
import kotlin.jvm.internal.Intrinsics;

public final class AcknowledgeImageRemove extends HomeEvent {
    public final ItemPosition selectedImage;

    public AcknowledgeImageRemove(ItemPosition itemPosition) {
        super();
        // A null position throws here, which lets hashCode call selectedImage.hashCode() without
        // its own null check.
        Intrinsics.checkNotNullParameter(itemPosition, "selectedImage");
        this.selectedImage = itemPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AcknowledgeImageRemove) {
            return Intrinsics.areEqual(this.selectedImage, ((AcknowledgeImageRemove) obj).selectedImage);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.selectedImage.hashCode();
    }

    @Override
    public final String toString() {
        return "AcknowledgeImageRemove(selectedImage=" + ((Object) this.selectedImage) + ")";
    }
}
