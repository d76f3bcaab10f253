/*
 * An event carrying an int type for a CyvoNor state change. The type passes through
 * ClickHandlerMemo.checkType before being stored, is hashed with MathUtils.hashOf and is printed
 * through TypeLabels.labelOf.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import app.errorreport.MathUtils;
import app.lambdas.ClickHandlerMemo;
import typelabels.TypeLabels;

public final class ChangeCyvoNorState extends HomeEvent {
    public final int type;


    public ChangeCyvoNorState(int i) {
        ClickHandlerMemo.checkType(i, "type");
        this.type = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeCyvoNorState)) {
            return false;
        }
        // Only the raw int is compared, so two events with the same type are equal whatever label
        // it prints as.
        return this.type == ((ChangeCyvoNorState) obj).type;
    }

    public final int hashCode() {
        return MathUtils.hashOf(this.type);
    }

    public final String toString() {
        return "ChangeCyvoNorState(type=" + TypeLabels.labelOf(this.type) + ")";
    }
}
