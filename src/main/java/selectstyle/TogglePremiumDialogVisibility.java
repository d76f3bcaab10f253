/*
 * Value type holding one boolean, with equality, hash and text form all based on that flag.
 */
package selectstyle;

import app.util.ComposableArgs;

import intent.ViewIntent;

/**
 * Intent to toggle the visibility of the premium dialog.
 */
public final class TogglePremiumDialogVisibility extends ViewIntent {
    public final boolean visible;

    /**
     * The flag is the whole state of the intent, and any boolean is accepted.
     */
    public TogglePremiumDialogVisibility(boolean visible) {
        super();
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TogglePremiumDialogVisibility)) {
            return false;
        } else {
            TogglePremiumDialogVisibility that = (TogglePremiumDialogVisibility) other;
            // Two intents are equal exactly when their flags match.
            return this.visible == that.visible;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false. The branch below assigns true only when the
        // value is already true, so it changes nothing.
        boolean value = this.visible;
        if (value) {
            value = true;
        }
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The text starts with the class name and the "visible=" label.
        return ComposableArgs.finish(new StringBuilder("TogglePremiumDialogVisibility(visible="), this.visible, ")");
    }
}
