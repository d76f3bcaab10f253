/*
 * Immutable state holding a non-null item list and two flags, compared by value. copy$default
 * builds a new state from a source, taking each field either from the arguments or from the source
 * according to the mask. equals, hashCode and toString all cover the same three fields.
 */
package app.imagesettings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageSettingsUiState {
    public final List items;
    public final boolean isPremium;
    public final boolean allowRenameFolder;

    public ImageSettingsUiState(List items, boolean isPremium, boolean allowRenameFolder) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.isPremium = isPremium;
        this.allowRenameFolder = allowRenameFolder;
    }

    // Each set bit of mask keeps the corresponding value of the source state
    public static ImageSettingsUiState copy$default(ImageSettingsUiState imageSettingsUiState, List list, boolean isPremium, boolean allowRenameFolder, int mask) {
        // For example, mask 6 keeps isPremium and allowRenameFolder from the source and takes only
        // the new list, as the updater does.
        if ((mask & 1) != 0) {
            list = imageSettingsUiState.items;
        }
        if ((mask & 2) != 0) {
            isPremium = imageSettingsUiState.isPremium;
        }
        if ((mask & 4) != 0) {
            allowRenameFolder = imageSettingsUiState.allowRenameFolder;
        }
        // The list is checked after the mask is applied, so a null list argument passes only when
        // bit 1 replaces it with the source's items.
        Intrinsics.checkNotNullParameter(list, "items");
        return new ImageSettingsUiState(list, isPremium, allowRenameFolder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSettingsUiState)) {
            return false;
        }
        ImageSettingsUiState imageSettingsUiState = (ImageSettingsUiState) obj;
        return Intrinsics.areEqual(this.items, imageSettingsUiState.items) && this.isPremium == imageSettingsUiState.isPremium && this.allowRenameFolder == imageSettingsUiState.allowRenameFolder;
    }

    @Override
    public final int hashCode() {
        // This is the usual fold with multiplier 31: the items hash first, then each flag counted
        // as 0 or 1. For example, an items hash of 5 with true and false gives (5*31+1)*31+0 =
        // 4836.
        int hashCode = this.items.hashCode() * 31;
        int premium = this.isPremium ? 1 : 0;
        int result = (hashCode + premium) * 31;
        return result + (this.allowRenameFolder ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ImageSettingsUiState(items=" + this.items + ", isPremium=" + this.isPremium + ", allowRenameFolder=" + this.allowRenameFolder + ')';
    }
}
