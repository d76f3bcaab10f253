/*
 * An event carrying an int type whose tags are to be cleared. The type passes through
 * ClickHandlerMemo.checkType on construction, is hashed with MathUtils.hashOf and is printed
 * through TypeLabels.labelOf.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import app.errorreport.MathUtils;
import app.lambdas.ClickHandlerMemo;
import typelabels.TypeLabels;

public final class ClearAllTags extends HomeEvent {
    public final int type;


    public ClearAllTags(int i) {
        ClickHandlerMemo.checkType(i, "type");
        this.type = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearAllTags)) {
            return false;
        }
        // Equality rests only on the raw type int.
        return this.type == ((ClearAllTags) obj).type;
    }

    public final int hashCode() {
        return MathUtils.hashOf(this.type);
    }

    public final String toString() {
        return "ClearAllTags(type=" + TypeLabels.labelOf(this.type) + ")";
    }
}
