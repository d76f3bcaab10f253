/*
 * Wraps a billing library Purchase, exposes its state as a PurchaseState, and hands hashing and
 * text to the wrapped object.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;

public final class PurchaseWrapper {

    public final Purchase purchase;

    public PurchaseWrapper(Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        this.purchase = purchase;
    }

    public final PurchaseState getPurchaseState() {
        // The int from getPurchaseState is boxed for the lookup. A code with no entry, for example
        // 5, yields null here and becomes UNSPECIFIED_STATE on the next line.
        PurchaseState purchaseState = (PurchaseState) PurchaseState.statesByCode.get(purchase.getPurchaseState());
        return purchaseState == null ? PurchaseState.UNSPECIFIED_STATE : purchaseState;
    }

    @Override
    public final boolean equals(Object other) {
        return Intrinsics.areEqual(purchase, other);
    }

    @Override
    public final int hashCode() {
        return purchase.hashCode();
    }

    @Override
    public final String toString() {
        String purchase2 = purchase.toString();
        Intrinsics.checkNotNullExpressionValue(purchase2, "purchase.toString()");
        return purchase2;
    }
}
