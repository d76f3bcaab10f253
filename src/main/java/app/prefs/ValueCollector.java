package app.prefs;

/**
 * Mode 0 passes on only the keys of its preference (and the null key that asks for a first read);
 * mode 1 turns each key into the preference's current value.
 */
public final class ValueCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final kotlinx.coroutines.flow.FlowCollector downstream;
    public final PreferenceFlow owner;
    public final int mode;

    public ValueCollector(kotlinx.coroutines.flow.FlowCollector downstream, PreferenceFlow owner, int mode) {
        this.downstream = downstream;
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        if (this.mode == 0) {
            if (value != null && !value.equals(this.owner.key())) {
                return kotlin.Unit.INSTANCE;
            }
            return this.downstream.emit(value, continuation);
        }
        return this.downstream.emit(this.owner.readDefault(), continuation);
    }
}
