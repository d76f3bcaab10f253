/*
 * Keeps a subscription flag in the private "purchases" preferences and refreshes it from
 * PurchaseState. refresh collects a flow built from RefreshBlock and hands each Boolean to
 * StateUpdater kind 0, which writes the value under "sub_key" only when it differs from the stored
 * one.
 */
package app.billing.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.BooleanPreference;
import app.prefs.PreferenceObserver;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.CoroutineDispatcher;

import subscription.SubscriptionCache;

import kotlin.Unit;

public final class PurchaseStore {
    public final BooleanPreference preferences;
    public final PurchaseState state;
    public final SubscriptionCache subscriptionCache;

    public PurchaseStore(Context context, PurchaseState purchaseState) {
        this.state = purchaseState;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("purchases", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EF, Context.MODE_PRIVATE)");
        CoroutineDispatcher dispatchers = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(dispatchers, "coroutineContext");
        // Must be assigned before subscriptionCache, which receives this field. If the order were
        // swapped, the cache would get null.
        this.preferences = new BooleanPreference("sub_key", FlowKt.callbackFlow(new PreferenceObserver(sharedPreferences, null)), sharedPreferences, dispatchers);
        this.subscriptionCache = new SubscriptionCache(this.preferences);
    }

    public final Object refresh(Continuation continuation) {
        // Index 0 makes IndexedFlow tag its collector with 0. The result is either Unit or the
        // suspension marker.
        Object collect = new IndexedFlow(FlowKt.flow(new RefreshBlock(this.state, null)), 0).collect(new StateUpdater(this, 0), continuation);
        return collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }

    /**
     * Records a purchase the store has just confirmed, before the next refresh reads it back.
     */
    public final void savePurchase() {
        this.preferences.write(Boolean.TRUE);
    }
}
