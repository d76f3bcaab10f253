/*
 * Immutable message describing one purchase, with value equality, a lazily cached hash and a
 * readable string form. Every instance passes the shared ADAPTER and its unknown fields to the
 * superclass, and those unknown fields take part in equals and hashCode. Only productId is treated
 * as always present; every other field may be null, and toString omits the null ones. Fields are
 * compared, hashed and printed in the same order, starting with productId.
 */
package analytics;

import app.compose.ComposeHelper;

public final class Purchase2 extends ProtoMessage {
    /**
     * One adapter instance shared by every Purchase2.
     */
    public static final MessageAdapter ADAPTER = new MessageAdapter(4);
    public final String campaignId;
    public final String currencyPrice;
    public final String productDescription;
    /**
     * equals dereferences this without a null check, so it must be non-null; toString prints it
     * even when null.
     */
    public final String productId;
    public final String productPriceCurrency;
    public final String productTitle;
    public final String productType;
    public final Integer productQuantity;
    public final Double productPrice;
    public final String receipt;
    public final String signature;
    public final String transactionId;
    public final Integer transactionState;
    public final Long transactionDate;

    /**
     * Arguments are stored as given with no validation; parameter order starts with productId
     * rather than following declaration order.
     */
    public Purchase2(String productId, Integer productQuantity, Double productPrice, String productPriceCurrency, String productType, String productTitle, String productDescription, String transactionId, Integer transactionState, Long transactionDate, String campaignId, String currencyPrice, String receipt, String signature, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.productId = productId;
        this.productQuantity = productQuantity;
        this.productPrice = productPrice;
        this.productPriceCurrency = productPriceCurrency;
        this.productType = productType;
        this.productTitle = productTitle;
        this.productDescription = productDescription;
        this.transactionId = transactionId;
        this.transactionState = transactionState;
        this.transactionDate = transactionDate;
        this.campaignId = campaignId;
        this.currencyPrice = currencyPrice;
        this.receipt = receipt;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut skips the field-by-field comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Purchase2)) {
            return false;
        }
        Purchase2 purchase = (Purchase2) obj;
        // Unknown fields first, productId compared directly, the rest through
        // SdkUtils.equalsNullable; identical fields with different unknown fields are unequal.
        return unknownFields().equals(purchase.unknownFields()) && this.productId.equals(purchase.productId) && SdkUtils.equalsNullable(this.productQuantity, purchase.productQuantity) && SdkUtils.equalsNullable(this.productPrice, purchase.productPrice) && SdkUtils.equalsNullable(this.productPriceCurrency, purchase.productPriceCurrency) && SdkUtils.equalsNullable(this.productType, purchase.productType) && SdkUtils.equalsNullable(this.productTitle, purchase.productTitle) && SdkUtils.equalsNullable(this.productDescription, purchase.productDescription) && SdkUtils.equalsNullable(this.transactionId, purchase.transactionId) && SdkUtils.equalsNullable(this.transactionState, purchase.transactionState) && SdkUtils.equalsNullable(this.transactionDate, purchase.transactionDate) && SdkUtils.equalsNullable(this.campaignId, purchase.campaignId) && SdkUtils.equalsNullable(this.currencyPrice, purchase.currencyPrice) && SdkUtils.equalsNullable(this.receipt, purchase.receipt) && SdkUtils.equalsNullable(this.signature, purchase.signature);
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that comes out as 0 is recomputed on every call.
        int result = this.cachedHashCode;
        if (result == 0) {
            // Seeds from the unknown-fields hash times 37 and productId; each following line adds
            // a field's hash, 0 for null, then multiplies by 37, e.g. r with quantity 2 becomes (r
            // + 2) * 37. Overflow wraps silently.
            result = ComposeHelper.hashMix(this.productId, unknownFields().hashCode() * 37, 37);
            result = (result + (this.productQuantity != null ? this.productQuantity.hashCode() : 0)) * 37;
            result = (result + (this.productPrice != null ? this.productPrice.hashCode() : 0)) * 37;
            result = (result + (this.productPriceCurrency != null ? this.productPriceCurrency.hashCode() : 0)) * 37;
            result = (result + (this.productType != null ? this.productType.hashCode() : 0)) * 37;
            result = (result + (this.productTitle != null ? this.productTitle.hashCode() : 0)) * 37;
            result = (result + (this.productDescription != null ? this.productDescription.hashCode() : 0)) * 37;
            result = (result + (this.transactionId != null ? this.transactionId.hashCode() : 0)) * 37;
            result = (result + (this.transactionState != null ? this.transactionState.hashCode() : 0)) * 37;
            result = (result + (this.transactionDate != null ? this.transactionDate.hashCode() : 0)) * 37;
            result = (result + (this.campaignId != null ? this.campaignId.hashCode() : 0)) * 37;
            result = (result + (this.currencyPrice != null ? this.currencyPrice.hashCode() : 0)) * 37;
            result = (result + (this.receipt != null ? this.receipt.hashCode() : 0)) * 37;
            // The last field is added without the final multiply.
            result = result + (this.signature != null ? this.signature.hashCode() : 0);
            this.cachedHashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        // Collects ", name=value" pieces for non-null fields; e.g. productId "sku1" and quantity 2
        // yields "Purchase{productId=sku1, productQuantity=2}".
        StringBuilder sb = new StringBuilder();
        // productId is always printed, as "null" when absent, so the leading ", " always exists
        // for the replace below.
        sb.append(", productId=");
        sb.append(this.productId);
        if (this.productQuantity != null) {
            sb.append(", productQuantity=");
            sb.append(this.productQuantity);
        }
        if (this.productPrice != null) {
            sb.append(", productPrice=");
            sb.append(this.productPrice);
        }
        if (this.productPriceCurrency != null) {
            sb.append(", productPriceCurrency=");
            sb.append(this.productPriceCurrency);
        }
        if (this.productType != null) {
            sb.append(", productType=");
            sb.append(this.productType);
        }
        if (this.productTitle != null) {
            sb.append(", productTitle=");
            sb.append(this.productTitle);
        }
        if (this.productDescription != null) {
            sb.append(", productDescription=");
            sb.append(this.productDescription);
        }
        if (this.transactionId != null) {
            sb.append(", transactionId=");
            sb.append(this.transactionId);
        }
        if (this.transactionState != null) {
            sb.append(", transactionState=");
            sb.append(this.transactionState);
        }
        if (this.transactionDate != null) {
            sb.append(", transactionDate=");
            sb.append(this.transactionDate);
        }
        if (this.campaignId != null) {
            sb.append(", campaignId=");
            sb.append(this.campaignId);
        }
        if (this.currencyPrice != null) {
            sb.append(", currencyPrice=");
            sb.append(this.currencyPrice);
        }
        // Receipt and signature are printed in full when present.
        if (this.receipt != null) {
            sb.append(", receipt=");
            sb.append(this.receipt);
        }
        if (this.signature != null) {
            sb.append(", signature=");
            sb.append(this.signature);
        }
        // Replace the leading ", " with the class prefix.
        sb.replace(0, 2, "Purchase{");
        sb.append('}');
        return sb.toString();
    }
}
