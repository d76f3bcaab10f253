/*
 * Suspension state for PackagesLoader.loadPackages. On resumption it records the result, sets the
 * sign bit of label, and re-enters loadPackages with a null first argument and itself as the
 * continuation.
 */
package app.billing.model;

public final class PackagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PackagesLoader owner;

    public PackagesContinuation(PackagesLoader packagesLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = packagesLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPackages(null, this);
    }
}
