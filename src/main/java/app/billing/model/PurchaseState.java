/*
 * Enumerates purchase status values: active, acknowledged, or none.
 */
package app.billing.model;

public enum PurchaseState {
    ACTIVE,
    ACKNOWLEDGED,
    NONE
}
