/*
 * Composes settings event names and parameters from a screen code, a screen name, or an advanced
 * setting with its pin state.
 */
package app.analytics2;

import android.os.Bundle;

import unnamed.ComposeHelpers;

public abstract class SettingsScreenEvent extends AnalyticsEvent2 {
    private static Bundle pinStateBundle(boolean z) {
        Bundle bundle = new Bundle();
        bundle.putString("pin_state", z ? "pinned" : "unpinned");
        return bundle;
    }

    /**
     * Code 3 produces SettingsPanel_ names; any other code produces ImageSettings_ names. Both
     * carry no parameters.
     */
    public SettingsScreenEvent(String str, int i) {
        super(i != 3 ? "ImageSettings_" + str : "SettingsPanel_" + str, null);
    }

    /**
     * The second int is ignored, and every code other than 3 collapses to 1.
     */
    public SettingsScreenEvent(String str, int i, int i2) {
        this(str, i != 3 ? 1 : 3);
    }

    /**
     * For example, ("Home", "Save") gives Home_Save, with screen_name set to Home.
     */
    public SettingsScreenEvent(String str, String str2) {
        super(str + "_" + str2, ComposeHelpers.bundleOf("screen_name", str));
    }

    public SettingsScreenEvent(String str, String str2, boolean z) {
        super(str + "_AdvancedSettings_" + str2, pinStateBundle(z));
    }
}
