/*
 * Wraps a billing library SkuDetails, exposes its product id, and hands hashing and text to the
 * wrapped details.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.SkuDetails;

public final class SkuDetailsWrapper {

    public final SkuDetails skuDetails;

    public SkuDetailsWrapper(SkuDetails skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        this.skuDetails = skuDetails;
        // Construction throws if the details report a null icon URL, even though the URL is not
        // stored.
        String optString = skuDetails.getIconUrl();
        Intrinsics.checkNotNullExpressionValue(optString, "skuDetails.iconUrl");
    }

    public final String getSku() {
        // getSku must return non-null here; a null throws instead of reaching callers.
        String optString = skuDetails.getSku();
        Intrinsics.checkNotNullExpressionValue(optString, "skuDetails.sku");
        return optString;
    }

    @Override
    public final boolean equals(Object other) {
        return Intrinsics.areEqual(skuDetails, other);
    }

    @Override
    public final int hashCode() {
        return skuDetails.hashCode();
    }

    @Override
    public final String toString() {
        String skuDetails2 = skuDetails.toString();
        Intrinsics.checkNotNullExpressionValue(skuDetails2, "skuDetails.toString()");
        return skuDetails2;
    }
}
