/*
 * Immutable state of the save-image sheet: whether it is open, the list of items and the currently
 * selected item. copy builds a changed instance guided by a bit mask. equals, hashCode and
 * toString cover the same three fields, so instances behave as values when held in a state flow.
 */
package app.result.screen;

import java.util.List;

import v2.ImageItem;
import kotlin.jvm.internal.Intrinsics;

public final class SelectSaveImageBottomSheetState {
    public final ImageItem currentSelectedType;
    public final boolean isOpen;
    public final List items;

    public SelectSaveImageBottomSheetState(boolean z, List items, ImageItem imageItem) {
        // items and currentSelectedType must be non-null; a null throws at construction.
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(imageItem, "currentSelectedType");
        this.isOpen = z;
        this.items = items;
        this.currentSelectedType = imageItem;
    }

    /**
     * Each set bit in i keeps the old field instead of the argument: 1 for isOpen, 2 for items, 4
     * for currentSelectedType. For example, i = 6 keeps items and type and takes z for isOpen.
     */
    public static SelectSaveImageBottomSheetState copy(SelectSaveImageBottomSheetState selectSaveImageBottomSheetState, boolean z, List list, ImageItem imageItem, int i) {
        if ((i & 1) != 0) {
            z = selectSaveImageBottomSheetState.isOpen;
        }
        if ((i & 2) != 0) {
            list = selectSaveImageBottomSheetState.items;
        }
        if ((i & 4) != 0) {
            imageItem = selectSaveImageBottomSheetState.currentSelectedType;
        }
        selectSaveImageBottomSheetState.getClass();
        // Arguments that were not replaced by old fields must still be non-null, so clearing bit 2
        // or 4 requires a real list or item.
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(imageItem, "currentSelectedType");
        return new SelectSaveImageBottomSheetState(z, list, imageItem);
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectSaveImageBottomSheetState)) {
            return false;
        }
        SelectSaveImageBottomSheetState other = (SelectSaveImageBottomSheetState) obj;
        if (isOpen != other.isOpen) {
            return false;
        }
        if (!Intrinsics.areEqual(items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentSelectedType, other.currentSelectedType)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = isOpen ? 1 : 0;
        // isOpen seeds the value, a helper mixes in items with multiplier 31, then
        // currentSelectedType's hash is added, matching the fields equals compares.
        return currentSelectedType.hashCode() + androidx.compose.runtime.changelist.a_2.d(items, i * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SelectSaveImageBottomSheetState(isOpen=" + isOpen + ", items=" + items + ", currentSelectedType=" + currentSelectedType + ")";
    }
}
