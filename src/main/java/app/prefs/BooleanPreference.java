/*
 * Boolean preference on a single SharedPreferences key; the key, preferences and context are kept
 * here again after the PreferenceFlow constructor checks them.
 */
package app.prefs;

import android.content.SharedPreferences;

/**
 * Boolean-valued preference; readDefault reads the stored flag, defaultFlag when none is stored.
 */
public final class BooleanPreference extends PreferenceFlow {
    public final boolean defaultFlag;
    public final kotlin.coroutines.CoroutineContext coroutineContext2;
    public final String key;
    public final SharedPreferences preferences;

    public BooleanPreference(String key, kotlinx.coroutines.flow.Flow keyFlow, SharedPreferences sharedPreferences, kotlin.coroutines.CoroutineContext coroutineContext) {
        super(key, keyFlow, sharedPreferences, coroutineContext);
        // key is checked neither here nor in super.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyFlow, "keyFlow");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.key = key;
        // No constructor sets this to true, so an absent key always reads false.
        this.defaultFlag = false;
        this.preferences = sharedPreferences;
        this.coroutineContext2 = coroutineContext;
    }

    public final Object getDefaultFlag() {
        return this.defaultFlag;
    }

    @Override // app.prefs.PreferenceFlow
    public final Object readDefault() {
        return this.preferences.getBoolean(this.key, this.defaultFlag);
    }

    @Override // app.prefs.PreferenceFlow
    public final String key() {
        return this.key;
    }

    @Override // app.prefs.PreferenceFlow
    public final void write(Object value) {
        // A null or non-Boolean value throws on the cast or the unboxing. apply updates memory at
        // once and writes to disk in the background.
        this.preferences.edit().putBoolean(this.key, ((Boolean) value).booleanValue()).apply();
    }
}
