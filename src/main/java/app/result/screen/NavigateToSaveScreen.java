/*
 * Result-screen event with one flag, alreadySaved, compared and hashed by value.
 */
package app.result.screen;

import app.util.ComposableArgs;

public final class NavigateToSaveScreen extends ResultScreenEvent {
    public final boolean alreadySaved;

    public NavigateToSaveScreen(boolean z) {
        this.alreadySaved = z;
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToSaveScreen)) {
            return false;
        }
        NavigateToSaveScreen other = (NavigateToSaveScreen) obj;
        // Two events are equal exactly when their alreadySaved flags match, regardless of
        // identity.
        return alreadySaved == other.alreadySaved;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // true hashes to 1 and false to 0, consistent with equals on the single field.
        int i = this.alreadySaved ? 1 : 0;
        return i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return ComposableArgs.finish(new StringBuilder("NavigateToSaveScreen(alreadySaved="), this.alreadySaved, ")");
    }
}
