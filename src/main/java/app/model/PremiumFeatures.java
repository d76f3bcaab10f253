package app.model;

import kotlinx.serialization.Serializable;

/**
 * The remote config "premium_features": which advanced settings are premium-only (hdr, step_scale).
 * An absent element stands for false.
 */
@Serializable
public final class PremiumFeatures {
    public static final PremiumFeaturesCompanion Companion = new PremiumFeaturesCompanion();
    public final boolean hdr;
    public final boolean stepScale;

    /**
     * Deserialization constructor: bit 0 of seenMask marks hdr as read, bit 1 stepScale.
     */
    public PremiumFeatures(int seenMask, boolean hdr, boolean stepScale) {
        this.hdr = (seenMask & 1) != 0 && hdr;
        this.stepScale = (seenMask & 2) != 0 && stepScale;
    }

    public PremiumFeatures(boolean hdr, boolean stepScale) {
        this.hdr = hdr;
        this.stepScale = stepScale;
    }

    public PremiumFeatures() {
        this(false, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumFeatures)) {
            return false;
        }
        PremiumFeatures other = (PremiumFeatures) obj;
        return hdr == other.hdr && stepScale == other.stepScale;
    }

    @Override
    public int hashCode() {
        return (hdr ? 1 : 0) * 31 + (stepScale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PremiumFeatures(hdr=" + hdr + ", stepScale=" + stepScale + ")";
    }
}
