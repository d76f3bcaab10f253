/*
 * An event telling whether the seed is fixed, compared by the boolean value.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import app.util.ComposableArgs;

public final class UpdateSeedFixation extends HomeEvent {
    public final boolean fixed;


    public UpdateSeedFixation(boolean z) {
        this.fixed = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSeedFixation)) {
            return false;
        }
        return this.fixed == ((UpdateSeedFixation) obj).fixed;
    }

    public final int hashCode() {
        // Both branches reduce the boolean to a number: true hashes to 1 and false hashes to 0.
        boolean z = this.fixed;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        // ComposableArgs.finish receives the builder, the flag and the closing parenthesis to
        // complete the text.
        return ComposableArgs.finish(new StringBuilder("UpdateSeedFixation(fixed="), this.fixed, ")");
    }
}
