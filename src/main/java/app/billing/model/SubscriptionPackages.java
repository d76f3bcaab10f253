/*
 * Groups weekly, yearly and lifetime prices, any of which may be null, as a value type whose
 * equals, hashCode and toString tolerate missing entries. It also exposes a shared PackagesLoader.
 */
package app.billing.model;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPackages {
    /**
     * Created once when the class initializes and reached through this static field.
     */
    public static final PackagesLoader DEFAULT = new PackagesLoader();
    public final PackagePrice lifetime;
    public final PackagePrice weekly;
    public final PackagePrice yearly;

    /**
     * The arguments are ordered weekly, yearly, lifetime. All three share one type, so swapping
     * two of them still compiles.
     */
    public SubscriptionPackages(PackagePrice packagePrice, PackagePrice packagePrice2, PackagePrice packagePrice3) {
        this.weekly = packagePrice;
        this.yearly = packagePrice2;
        this.lifetime = packagePrice3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionPackages)) {
            return false;
        }
        SubscriptionPackages subscriptionPackages = (SubscriptionPackages) obj;
        return Intrinsics.areEqual(this.weekly, subscriptionPackages.weekly) && Intrinsics.areEqual(this.yearly, subscriptionPackages.yearly) && Intrinsics.areEqual(this.lifetime, subscriptionPackages.lifetime);
    }

    /**
     * A null field counts as 0, and the fields are combined in weekly, yearly, lifetime order with
     * multiplier 31. For example, if only lifetime is set, the result equals lifetime.hashCode(),
     * because the leading zeros multiply away.
     */
    public int hashCode() {
        PackagePrice packagePrice = this.weekly;
        int i = 0;
        int hashCode = (packagePrice == null ? 0 : packagePrice.hashCode()) * 31;
        PackagePrice packagePrice2 = this.yearly;
        int hashCode2 = (hashCode + (packagePrice2 == null ? 0 : packagePrice2.hashCode())) * 31;
        PackagePrice packagePrice3 = this.lifetime;
        if (packagePrice3 != null) {
            i = packagePrice3.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Missing packages print as null, for example SubscriptionPackages(weekly=null, yearly=...,
     * lifetime=null).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("SubscriptionPackages(weekly=");
        sb.append(this.weekly);
        sb.append(", yearly=");
        sb.append(this.yearly);
        sb.append(", lifetime=");
        sb.append(this.lifetime);
        sb.append(')');
        return sb.toString();
    }
}
