/*
 * Home event carrying one ItemPosition; equals, hashCode and toString use only that position, so
 * events for equal positions compare equal.
 */
package app.home.actions;

import app.home.components.ItemPosition;
import kotlin.jvm.internal.Intrinsics;

public final class EnhanceSuccess extends HomeEvent {
    public final ItemPosition selectedImage;

    public EnhanceSuccess(ItemPosition itemPosition) {
        super();
        // A null position throws here, so hashCode can call selectedImage.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(itemPosition, "selectedImage");
        this.selectedImage = itemPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An event of any other type, even AcknowledgeImageRemove holding the same position, is
        // never equal to this one.
        if (obj instanceof EnhanceSuccess) {
            return Intrinsics.areEqual(this.selectedImage, ((EnhanceSuccess) obj).selectedImage);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.selectedImage.hashCode();
    }

    @Override
    public final String toString() {
        return "EnhanceSuccess(selectedImage=" + ((Object) this.selectedImage) + ")";
    }
}
