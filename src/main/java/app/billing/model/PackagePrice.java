/*
 * Holds one purchasable package's price: a type code, a currency, an amount, subscription and
 * trial periods, and the store's offer details. formatPrice renders the amount for display. equals
 * compares all six fields, and hashCode mixes them in the same order. toString is meant for
 * debugging and omits the offer details and the trial period.
 */
package app.billing.model;

import app.billing.SkuDetailsWrapper;
import app.compose.ComposeHelper;
import app.errorreport.MathUtils;
import app.lambdas.ClickHandlerMemo;
import kotlin.jvm.internal.Intrinsics;

public final class PackagePrice {
    public final String currency;
    public final double price;
    public final SkuDetailsWrapper offerDetails;
    public final String subscriptionPeriod;
    public final String trialPeriod;
    public final int type;

    public PackagePrice(int i, String str, double d, String str2, SkuDetailsWrapper skuDetailsWrapper, String str3) {
        ClickHandlerMemo.checkNotNull(i, "type");
        Intrinsics.checkNotNullParameter(str, "currency");
        Intrinsics.checkNotNullParameter(str2, "subscriptionPeriod");
        this.type = i;
        this.currency = str;
        this.price = d;
        this.subscriptionPeriod = str2;
        this.offerDetails = skuDetailsWrapper;
        // The offer details and the trial period are not checked here, but hashCode dereferences
        // both, so hashing needs them non-null.
        this.trialPeriod = str3;
    }

    public final String getCurrency() {
        return this.currency;
    }

    /**
     * Traced cases: 5.0 prints "USD 5"; 4.999 becomes 499.9, rounds to 500, and prints "USD 5.0";
     * 4.5 prints "USD 4.5" without a trailing zero. A NaN price takes the second branch, where
     * roundToInt throws.
     */
    public final String formatPrice() {
        double d = this.price;
        boolean z = true;
        if (d % 1.0 != 0.0d) {
            z = false;
        }
        // Whole prices show no decimals, others are rounded to two decimals.
        return this.currency + ' ' + (z ? String.valueOf(kotlin.math.MathKt.roundToInt(d)) : String.valueOf(kotlin.math.MathKt.roundToInt(d * 100) / 100.0));
    }

    public final double getPrice() {
        return this.price;
    }

    public final int getSubscriptionType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackagePrice)) {
            return false;
        }
        PackagePrice packagePrice = (PackagePrice) obj;
        if (this.type != packagePrice.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, packagePrice.currency)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and distinguishes 0.0 from -0.0, which keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.price, packagePrice.price) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscriptionPeriod, packagePrice.subscriptionPeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerDetails, packagePrice.offerDetails)) {
            return false;
        }
        return Intrinsics.areEqual(this.trialPeriod, packagePrice.trialPeriod);
    }

    public int hashCode() {
        // Folds the fields in the same order equals checks them, multiplying by 31 between steps:
        // type, currency, price, subscription period, offer details, then trial period.
        int m = MathUtils.hashOf(this.type) * 31;
        return (this.offerDetails.hashCode() + ComposeHelper.hashMix(this.subscriptionPeriod, (ComposeHelper.hashMix(this.currency, m, 31) + Double.hashCode(this.price)) * 31, 31)) * 31 + this.trialPeriod.hashCode();
    }

    public String toString() {
        // Shows the raw price rather than formatPrice's rounded form, prefixed by the display name
        // of the type code.
        return ComposeHelper.getSubscriptionPeriodName(this.type) + ": " + this.currency + ' ' + this.price + " / " + this.subscriptionPeriod;
    }
}
