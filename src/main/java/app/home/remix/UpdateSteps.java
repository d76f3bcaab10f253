/*
 * An event carrying a steps value stored as a float. Equality uses Float.compare, and the hash
 * comes from the float's raw bits.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

public final class UpdateSteps extends HomeEvent {
    public final float steps;


    public UpdateSteps(float f) {
        this.steps = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSteps)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN. The floatToIntBits hash below agrees with that, so
        // equal events hash alike.
        return Float.compare(this.steps, ((UpdateSteps) obj).steps) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.steps);
    }

    public final String toString() {
        return "UpdateSteps(steps=" + this.steps + ")";
    }
}
