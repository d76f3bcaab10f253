package app.prefs;

import android.content.SharedPreferences;

public abstract class PreferenceFlow {
    public final dn.g_2 coroutineContext;
    public final eq.i_2 keyFlow;

    /**
     * key and sharedPreferences are not stored here, so subclasses keep their own key and
     * preferences fields.
     */
    public PreferenceFlow(String key, eq.c_2 keyFlow, SharedPreferences sharedPreferences, dn.g_2 coroutineContext) {
        bd.b_2.A(keyFlow, "keyFlow");
        bd.b_2.A(sharedPreferences, "sharedPreferences");
        bd.b_2.A(coroutineContext, "coroutineContext");
        this.keyFlow = keyFlow;
        this.coroutineContext = coroutineContext;
    }

    public abstract String key();

    public abstract Object readDefault();

    public final eq.i_2 changes() {
        // keyFlow goes through ValueCollector mode 0, then eq.z_2 with KeyTransform, then
        // ValueCollector mode 1, before nf.c_2.f with -1.
        return nf.c_2.f(new KeyMappingFlow(new eq.z_2(new KeyTransform(null), new KeyMappingFlow(this.keyFlow, this, 0)), this, 1), -1);
    }

    public abstract void write(Object value);
}
