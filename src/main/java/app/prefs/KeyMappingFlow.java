package app.prefs;

/**
 * Collects upstream through a ValueCollector. That collector gets mode 0 when mode is 0 and mode 1
 * for any other value.
 */
public final class KeyMappingFlow implements eq.i_2 {
    public final int mode;
    public final PreferenceFlow owner;
    public final eq.i_2 upstream;

    public KeyMappingFlow(eq.i_2 upstream, PreferenceFlow owner, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override // eq.i_2
    public final Object collect(eq.j_2 collector, kotlin.coroutines.Continuation continuation) {
        Object result;
        Object unit = zm.z_2.a;
        switch (this.mode) {
            case 0:
                result = this.upstream.collect(new ValueCollector(collector, this.owner, 0), continuation);
                break;
            default:
                result = this.upstream.collect(new ValueCollector(collector, this.owner, 1), continuation);
                break;
        }
        // Returns the en.b_2.c() value unchanged. Any other upstream result becomes zm.z_2.a.
        return result == en.b_2.c() ? result : unit;
    }
}
