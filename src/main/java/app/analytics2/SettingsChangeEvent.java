/*
 * Builds settings events in three ways: advanced-setting changes carrying a pin state,
 * image-settings actions, or events named after a screen.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsChangeEvent extends SettingsScreenEvent {
    public SettingsChangeEvent(int i, String str, boolean z) {
        // Codes 1 to 5 each pick a setting name and any other code gives Aspect_Ratio; for
        // example, (4, "Home", true) yields Home_AdvancedSettings_Seed, pinned.
        super(str, i == 1 ? "CFG_Scale" : i == 2 ? "High_Resolution_Toggle" : i == 3 ? "Negative_Prompt" : i == 4 ? "Seed" : i == 5 ? "Steps_Scale" : "Aspect_Ratio", z);
    }

    public SettingsChangeEvent(String str) {
        super(str, 1, 0);
        Intrinsics.checkNotNullParameter(str, "type");
    }

    public SettingsChangeEvent(String str, String str2, int i) {
        // Only code 3 prefixes the event with UploadImage_.
        super(str, i == 3 ? "UploadImage_".concat(str2) : str2);
        Intrinsics.checkNotNullParameter(str, "screen");
        Intrinsics.checkNotNullParameter(str2, "event");
    }
}
