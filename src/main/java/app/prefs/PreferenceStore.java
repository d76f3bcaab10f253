package app.prefs;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final dn.g_2 coroutineContext;
    public final SharedPreferences preferences;
    public final eq.c_2 changes;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        // The context is always bq.v0_2.c, and no constructor argument can replace it.
        hq.c_2 coroutineDispatcher = bq.v0_2.c;
        bd.b_2.A(sharedPreferences, "sharedPreferences");
        bd.b_2.A(coroutineDispatcher, "coroutineContext");
        this.preferences = sharedPreferences;
        this.coroutineContext = coroutineDispatcher;
        // Built once per store from a PreferenceObserver over these same preferences.
        this.changes = nf.c_2.g(new PreferenceObserver(sharedPreferences, null));
    }
}
