/*
 * Immutable wrapper around one int, fixed at construction.
 */
package nio.selector;

public final class InterestedOps {
    public final int ops;

    public InterestedOps(int ops) {
        this.ops = ops;
    }
}
