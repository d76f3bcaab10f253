/*
 * AdvanceSettingsState variant holding one flag, with value semantics. Two instances are equal
 * exactly when their showRemoveAds values match, and hashCode returns 1 for true and 0 for false,
 * which keeps it consistent with equals.
 */
package app.bottomsheet;

import app.util.ComposableArgs;

public final class GenerateButtonState extends AdvanceSettingsState {
    public final boolean showRemoveAds;

    public GenerateButtonState(boolean showRemoveAds) {
        this.showRemoveAds = showRemoveAds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GenerateButtonState) {
            GenerateButtonState generateButtonState = (GenerateButtonState) obj;
            return this.showRemoveAds == generateButtonState.showRemoveAds;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        boolean z = this.showRemoveAds;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Output is built from the fixed prefix, the flag and a closing parenthesis.
        return ComposableArgs.finish(new StringBuilder("GenerateButtonView(showRemoveAds="), this.showRemoveAds, ")");
    }
}
