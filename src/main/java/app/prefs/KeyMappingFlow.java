/*
 * Flow that collects upstream through a ValueCollector wrapping the downstream collector and
 * owner, with mode passed on to the ValueCollector.
 */
package app.prefs;

public final class KeyMappingFlow implements kotlinx.coroutines.flow.Flow {
    public final int mode;
    public final PreferenceFlow owner;
    public final kotlinx.coroutines.flow.Flow upstream;

    /**
     * mode is stored unchecked; PreferenceFlow.changes passes 0 for the inner stage and 1 for the
     * outer one.
     */
    public KeyMappingFlow(kotlinx.coroutines.flow.Flow upstream, PreferenceFlow owner, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        Object result;
        Object unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                result = this.upstream.collect(new ValueCollector(collector, this.owner, 0), continuation);
                break;
            // Any mode other than 0 builds the ValueCollector with mode 1, so a mode of 2 behaves
            // like 1.
            default:
                result = this.upstream.collect(new ValueCollector(collector, this.owner, 1), continuation);
                break;
        }
        // Returns the kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() value unchanged. Any other upstream result becomes kotlin.Unit.INSTANCE.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
    }
}
