/*
 * Result-screen event with one flag, showAd, compared and hashed by value.
 */
package app.result.screen;

import app.util.ComposableArgs;

public final class StartGeneratingMore extends ResultScreenEvent {
    public final boolean showAd;

    public StartGeneratingMore(boolean z) {
        this.showAd = z;
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartGeneratingMore)) {
            return false;
        }
        StartGeneratingMore other = (StartGeneratingMore) obj;
        // Equal exactly when both showAd flags match.
        return showAd == other.showAd;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Maps true to 1 and false to 0, so equal events share a hash.
        int i = this.showAd ? 1 : 0;
        return i;
    }

    @Override // java.lang.Object
    public final String toString() {
        // toString is assembled by a helper from the class prefix, the flag and a closing
        // parenthesis.
        return ComposableArgs.finish(new StringBuilder("StartGeneratingMore(showAd="), this.showAd, ")");
    }
}
