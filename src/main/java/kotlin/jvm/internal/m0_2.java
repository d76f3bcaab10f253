package kotlin.jvm.internal;

import billing.BillingManager;

/**
 * Holds the process-wide BillingManager that AppComponent.provideDataStore builds on first use.
 */
public final class m0_2 {
    public static BillingManager e;

    private m0_2() {
    }
}
