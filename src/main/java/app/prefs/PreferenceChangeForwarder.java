package app.prefs;

import android.content.SharedPreferences;

/**
 * Bridges listener callbacks into channel so preference changes can be consumed as a stream of
 * keys.
 */
public final class PreferenceChangeForwarder implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final dq.b0_2 channel;

    public PreferenceChangeForwarder(dq.b0_2 channel) {
        this.channel = channel;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        ((dq.p_2) this.channel).l(key);
    }
}
