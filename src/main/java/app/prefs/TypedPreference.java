/*
 * String or string-set preference on one SharedPreferences key, with kind selecting the behavior.
 * Kinds 0 and 1 go through readString and writeString and differ only in how they handle null. Any
 * other kind reads and writes a Set<String> with getStringSet and putStringSet. Every write uses
 * apply, so memory updates at once and the disk later.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Set;

public final class TypedPreference extends PreferenceFlow {
    public final Object defaultValue;
    public final int kind;
    public final kotlin.coroutines.CoroutineContext coroutineContext3;
    public final String key;
    public final SharedPreferences preferences;

    /**
     * The kind passed here decides which branches are used later; readDefault and write send any
     * value other than 0 or 1 to the set path.
     */
    public TypedPreference(String key, String defaultValue, kotlinx.coroutines.flow.Flow keyFlow, SharedPreferences sharedPreferences, kotlin.coroutines.CoroutineContext coroutineContext, int kind) {
        super(key, keyFlow, sharedPreferences, coroutineContext);
        this.kind = kind;
        // Only kind 1 rejects a null default. Kind 0 accepts one, and then readString returns null
        // for an absent key.
        if (kind == 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyFlow, "keyFlow");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.key = key;
        this.defaultValue = defaultValue;
        this.preferences = sharedPreferences;
        this.coroutineContext3 = coroutineContext;
    }

    /**
     * Set-valued form: kind is fixed at 2 and the default is kotlin.collections.EmptySet.INSTANCE.
     */
    public TypedPreference(String key, kotlinx.coroutines.flow.Flow keyFlow, SharedPreferences sharedPreferences, kotlin.coroutines.CoroutineContext coroutineContext) {
        super(key, keyFlow, sharedPreferences, coroutineContext);
        this.kind = 2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyFlow, "keyFlow");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.key = key;
        this.defaultValue = kotlin.collections.EmptySet.INSTANCE;
        this.preferences = sharedPreferences;
        this.coroutineContext3 = coroutineContext;
    }

    /**
     * Both branches perform the same String cast; readString is its only caller here.
     */
    public final String getDefaultValue() {
        switch (this.kind) {
            case 0:
                return (String) this.defaultValue;
            default:
                return (String) this.defaultValue;
        }
    }

    @Override // app.prefs.PreferenceFlow
    public final Object readDefault() {
        switch (this.kind) {
            case 0:
                return readString();
            case 1:
                return readString();
            default:
                // An absent key returns defaultValue, which is an empty set from the second
                // constructor; checkNotNull covers the platform return type.
                Set<String> stringSet = this.preferences.getStringSet(this.key, (Set) this.defaultValue);
                kotlin.jvm.internal.Intrinsics.checkNotNull(stringSet);
                return stringSet;
        }
    }

    @Override // app.prefs.PreferenceFlow
    public final String key() {
        return this.key;
    }

    @Override // app.prefs.PreferenceFlow
    public final void write(Object value) {
        switch (this.kind) {
            case 0:
                writeString((String) value);
                break;
            case 1:
                writeString((String) value);
                break;
            default:
                // The editor is created before the Set cast, so a non-Set value throws and nothing
                // is applied.
                this.preferences.edit().putStringSet(this.key, (Set) value).apply();
                break;
        }
    }

    /**
     * kind 0 may return null. Every other kind passes the result through Intrinsics.checkNotNull before returning
     * it.
     */
    public final String readString() {
        switch (this.kind) {
            case 0:
                // Returns getDefaultValue() when the key is absent, which is null when the default
                // is null.
                return this.preferences.getString(this.key, getDefaultValue());
            default:
                String string = this.preferences.getString(this.key, getDefaultValue());
                kotlin.jvm.internal.Intrinsics.checkNotNull(string);
                return string;
        }
    }

    /**
     * kind 0 stores value as given, including null. Other kinds pass it to Intrinsics.checkNotNullParameter first.
     */
    public final void writeString(String value) {
        switch (this.kind) {
            case 0:
                // A null value makes putString remove the key, so the next readString gives
                // getDefaultValue().
                this.preferences.edit().putString(this.key, value).apply();
                break;
            default:
                // Because null is rejected before editing, kind 1 never removes the key this way.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                this.preferences.edit().putString(this.key, value).apply();
                break;
        }
    }
}
