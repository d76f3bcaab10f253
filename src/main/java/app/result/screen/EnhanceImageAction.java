/*
 * Event carrying a showAd flag that ResultEventHandler reads together with premium status when
 * starting the enhance job. Equality, hash and text all derive from that one flag.
 */
package app.result.screen;

public final class EnhanceImageAction extends ResultScreenEvent {
    public final boolean showAd;

    public EnhanceImageAction(boolean showAd) {
        this.showAd = showAd;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EnhanceImageAction)) return false;

        EnhanceImageAction that = (EnhanceImageAction) other;
        return this.showAd == that.showAd;
    }

    @Override
    public final int hashCode() {
        // true hashes to 1 and false to 0, consistent with equals on the flag.
        return this.showAd ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "EnhanceImage(showAd=" + this.showAd + ")";
    }
}
