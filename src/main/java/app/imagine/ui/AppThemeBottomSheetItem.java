/*
 * An immutable row of the theme picker, holding an int image, a title and whether the row is
 * selected. Rows are replaced, never changed, when the selection moves.
 */
package app.imagine.ui;

import app.compose.ComposeHelper;

import kotlin.jvm.internal.Intrinsics;

import app.util.ComposableArgs;

public final class AppThemeBottomSheetItem {
    public final int image;
    public final boolean selected;
    public final String title;


    public AppThemeBottomSheetItem(int i, String str, boolean z) {
        this.image = i;
        this.title = str;
        this.selected = z;
    }

    /**
     * Copies image and title into a new item, replacing only selected. The title is null-checked
     * first. ApplyThemeModeCoroutine calls this for every row, passing true only where the title
     * matches the chosen theme.
     */
    public static AppThemeBottomSheetItem withSelected(AppThemeBottomSheetItem appThemeItem, boolean z) {
        String str = appThemeItem.title;
        Intrinsics.checkNotNullParameter(str, "title");
        return new AppThemeBottomSheetItem(appThemeItem.image, str, z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppThemeBottomSheetItem)) {
            return false;
        }
        AppThemeBottomSheetItem appThemeItem = (AppThemeBottomSheetItem) obj;
        if (this.image != appThemeItem.image) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, appThemeItem.title)) {
            return false;
        }
        return this.selected == appThemeItem.selected;
    }

    public final int hashCode() {
        // ComposeHelper.hashMix combines title with image times 31. Adding 1 when selected and 0
        // otherwise means two items that differ only in selected hash exactly one apart.
        int iHashMix = ComposeHelper.hashMix(this.title, this.image * 31, 31);
        int i = this.selected ? 1 : 0;
        return iHashMix + (i != 0 ? 1 : i);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AppThemeBottomSheetItem(image=");
        sb.append(this.image);
        sb.append(", title=");
        sb.append(this.title);
        // The selected flag prints under the label isSelected.
        sb.append(", isSelected=");
        return ComposableArgs.finish(sb, this.selected, ")");
    }
}
