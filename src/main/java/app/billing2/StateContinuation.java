package app.billing2;

import fn.d_2;

/**
 * Holds fetchConfig's state across suspension: the stage, last result and resume label.
 */
public final class StateContinuation extends d_2 {
    public final CipherConfigLoader owner;
    public CipherConfigLoader stage;
    public Object result;
    public int label;

    public StateContinuation(CipherConfigLoader cipherConfigLoader, dn.d_2 continuation) {
        super(continuation);
        this.owner = cipherConfigLoader;
    }

    @Override // fn.d_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit lets fetchConfig tell a resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchConfig(this);
    }
}
