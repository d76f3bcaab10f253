/*
 * An event carrying a new cfg strength as a float, compared by value.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

public final class ChangeCfgStrength extends HomeEvent {
    public final float cfgStrength;

    public ChangeCfgStrength(float f) {
        this.cfgStrength = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeCfgStrength)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN, and 0.0 as different from -0.0. The
        // floatToIntBits hash below follows the same rules, keeping equals and hashCode
        // consistent.
        return Float.compare(this.cfgStrength, ((ChangeCfgStrength) obj).cfgStrength) == 0;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.cfgStrength);
    }

    public final String toString() {
        return "ChangeCfgStrength(cfg=" + this.cfgStrength + ")";
    }
}
