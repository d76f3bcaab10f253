/*
 * Holds the activity's dark-mode flag as a nullable Boolean. ApplyThemeModeCoroutine writes false
 * for Light, true for Dark and null for System.
 */
package app.imagine.ui;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityUiState {
    public final Boolean isDarkMode;


    public ActivityUiState(Boolean bool) {
        this.isDarkMode = bool;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityUiState)) {
            return false;
        }
        return Intrinsics.areEqual(this.isDarkMode, ((ActivityUiState) obj).isDarkMode);
    }

    public final int hashCode() {
        Boolean bool = this.isDarkMode;
        // Null hashes to 0; true and false use Boolean.hashCode.
        if (bool == null) {
            return 0;
        }
        return bool.hashCode();
    }

    public final String toString() {
        return "ActivityUiState(isDarkMode=" + this.isDarkMode + ")";
    }
}
