/*
 * Base for a preference tied to one key. Subclasses supply key, readDefault and write, and changes
 * turns keyFlow into a stream built from ValueCollector stages.
 */
package app.prefs;

import android.content.SharedPreferences;

public abstract class PreferenceFlow {
    public final kotlin.coroutines.CoroutineContext coroutineContext;
    public final kotlinx.coroutines.flow.Flow keyFlow;

    /**
     * key and sharedPreferences are not stored here, and key is not checked. Only keyFlow and
     * coroutineContext are kept, so subclasses hold their own copies.
     */
    public PreferenceFlow(String key, kotlinx.coroutines.flow.Flow keyFlow, SharedPreferences sharedPreferences, kotlin.coroutines.CoroutineContext coroutineContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyFlow, "keyFlow");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.keyFlow = keyFlow;
        this.coroutineContext = coroutineContext;
    }

    public abstract String key();

    public abstract Object readDefault();

    /**
     * transformLatest cancels the running KeyTransform when a new upstream value arrives, and
     * conflate lets a slow collector skip ahead to the newest value.
     */
    public final kotlinx.coroutines.flow.Flow changes() {
        // keyFlow goes through ValueCollector mode 0, then transformLatest with KeyTransform, then
        // ValueCollector mode 1, before conflate.
        return kotlinx.coroutines.flow.FlowKt.conflate(new KeyMappingFlow(kotlinx.coroutines.flow.FlowKt.transformLatest(new KeyMappingFlow(this.keyFlow, this, 0), new KeyTransform(null)), this, 1));
    }

    public abstract void write(Object value);
}
