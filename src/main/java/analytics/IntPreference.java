/*
 * Reads and writes one int entry in SharedPreferences under the key held by BasePreference,
 * falling back to defaultValue when the entry is absent.
 */
package analytics;

import android.content.SharedPreferences;

import prefs.BasePreference;

public final class IntPreference extends BasePreference {
    public final int defaultValue;

    public IntPreference(SharedPreferences sharedPreferences, String key, int defaultValue) {
        super(sharedPreferences, key);
        this.defaultValue = defaultValue;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background.
     */
    public final void setValue(int value) {
        ((SharedPreferences) this.preferences).edit().putInt((String) this.key, value).apply();
    }

    public final int getValue() {
        return ((SharedPreferences) this.preferences).getInt((String) this.key, this.defaultValue);
    }
}
