/*
 * Bundles SharedPreferences with the IO dispatcher and a callbackFlow driven by
 * PreferenceObserver, all set in the constructor.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class PreferenceStore {
    public final kotlin.coroutines.CoroutineContext coroutineContext;
    public final SharedPreferences preferences;
    public final kotlinx.coroutines.flow.Flow changes;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        // The context is always Dispatchers.IO, and no constructor argument can replace it.
        kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineDispatcher, "coroutineContext");
        this.preferences = sharedPreferences;
        this.coroutineContext = coroutineDispatcher;
        // callbackFlow is cold: the PreferenceObserver block runs once for each collector, not
        // here, so nothing runs until collection starts.
        this.changes = kotlinx.coroutines.flow.FlowKt.callbackFlow(new PreferenceObserver(sharedPreferences, null));
    }
}
