package app.prefs;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * kind picks the stored type: 0 is a nullable string, 1 a string whose default is checked, and any
 * other value a string set.
 */
public final class TypedPreference extends PreferenceFlow {
    public final Object defaultValue;
    public final int kind;
    public final dn.g_2 coroutineContext3;
    public final String key;
    public final SharedPreferences preferences;

    public TypedPreference(String key, String defaultValue, eq.c_2 keyFlow, SharedPreferences sharedPreferences, dn.g_2 coroutineContext, int kind) {
        super(key, keyFlow, sharedPreferences, coroutineContext);
        this.kind = kind;
        // Only kind 1 checks the default. With kind 0 a null default means a missing key reads as
        // null.
        if (kind == 1) {
            bd.b_2.A(defaultValue, "defaultValue");
        }
        bd.b_2.A(keyFlow, "keyFlow");
        bd.b_2.A(sharedPreferences, "sharedPreferences");
        bd.b_2.A(coroutineContext, "coroutineContext");
        this.key = key;
        this.defaultValue = defaultValue;
        this.preferences = sharedPreferences;
        this.coroutineContext3 = coroutineContext;
    }

    /**
     * Set-valued form: kind is fixed at 2 and the default is an.d0_2.c.
     */
    public TypedPreference(String key, eq.c_2 keyFlow, SharedPreferences sharedPreferences, dn.g_2 coroutineContext) {
        super(key, keyFlow, sharedPreferences, coroutineContext);
        this.kind = 2;
        bd.b_2.A(keyFlow, "keyFlow");
        bd.b_2.A(sharedPreferences, "sharedPreferences");
        bd.b_2.A(coroutineContext, "coroutineContext");
        this.key = key;
        this.defaultValue = an.d0_2.c;
        this.preferences = sharedPreferences;
        this.coroutineContext3 = coroutineContext;
    }

    /**
     * Both branches cast, so a non-String defaultValue throws ClassCastException here.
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
                // defaultValue is cast to a raw Set, which fails if a String default was given
                // with a set kind.
                Set<String> stringSet = this.preferences.getStringSet(this.key, (Set) this.defaultValue);
                bd.b_2.x(stringSet);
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
                // value is cast to a raw Set, so a non-Set throws ClassCastException before
                // anything is written.
                this.preferences.edit().putStringSet(this.key, (Set) value).apply();
                break;
        }
    }

    /**
     * kind 0 may return null. Every other kind passes the result through bd.b_2.x before returning
     * it.
     */
    public final String readString() {
        switch (this.kind) {
            case 0:
                return this.preferences.getString(this.key, getDefaultValue());
            default:
                String string = this.preferences.getString(this.key, getDefaultValue());
                bd.b_2.x(string);
                return string;
        }
    }

    /**
     * kind 0 stores value as given, including null. Other kinds pass it to bd.b_2.A first.
     */
    public final void writeString(String value) {
        switch (this.kind) {
            case 0:
                this.preferences.edit().putString(this.key, value).apply();
                break;
            default:
                bd.b_2.A(value, "value");
                this.preferences.edit().putString(this.key, value).apply();
                break;
        }
    }
}
