/*
 * The immutable state of the theme bottom sheet: its item list and whether the sheet is visible.
 * ApplyThemeModeCoroutine replaces the whole state through copy inside a compareAndSet loop.
 */
package app.imagine.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AppThemeBottomSheetState {
    public final List items;
    public final boolean sheetVisible;

    public AppThemeBottomSheetState(List list, boolean z) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
        this.sheetVisible = z;
    }

    /**
     * A copy with a bitmask: bit 1 keeps the current items instead of arrayList, and bit 2 keeps
     * the current sheetVisible instead of z. For example, ApplyThemeModeCoroutine passes a new
     * list, false and mask 2. The items are replaced, sheetVisible keeps its old value, and the
     * false is ignored.
     */
    public static AppThemeBottomSheetState copy(AppThemeBottomSheetState appThemeBottomSheetState, ArrayList arrayList, boolean z, int i) {
        List list = arrayList;
        if ((i & 1) != 0) {
            list = appThemeBottomSheetState.items;
        }
        if ((i & 2) != 0) {
            z = appThemeBottomSheetState.sheetVisible;
        }
        // Dereferences the source state, so a null source throws even when the mask reads none of
        // its fields.
        appThemeBottomSheetState.getClass();
        // Items must be non-null whether they came from arrayList or from the source.
        Intrinsics.checkNotNullParameter(list, "items");
        return new AppThemeBottomSheetState(list, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppThemeBottomSheetState)) {
            return false;
        }
        AppThemeBottomSheetState appThemeBottomSheetState = (AppThemeBottomSheetState) obj;
        if (!Intrinsics.areEqual(this.items, appThemeBottomSheetState.items)) {
            return false;
        }
        return this.sheetVisible == appThemeBottomSheetState.sheetVisible;
    }

    public final int hashCode() {
        // Computes items hash times 31, plus 1 when the sheet is visible.
        int iHashCode = this.items.hashCode() * 31;
        int i = this.sheetVisible ? 1 : 0;
        return iHashCode + (i != 0 ? 1 : i);
    }

    public final String toString() {
        // The visibility flag prints under the label appThemeBottomSheet.
        return "AppThemeBottomSheetState(items=" + this.items + ", appThemeBottomSheet=" + this.sheetVisible + ")";
    }
}
