package app.billing.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.BooleanPreference;
import app.prefs.PreferenceObserver;

import bd.b_2;

import bq.v0_2;

import dn.d_2;

import eq.l_2;

import hq.c_2;

import subscription.SubscriptionCache;

import zm.z_2;

public final class PurchaseStore {
    public final BooleanPreference preferences;
    public final PurchaseState state;
    public final SubscriptionCache subscriptionCache;

    public PurchaseStore(Context context, PurchaseState purchaseState) {
        this.state = purchaseState;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("purchases", 0);
        b_2.z(sharedPreferences, "context.getSharedPrefere\u2026EF, Context.MODE_PRIVATE)");
        c_2 dispatchers = v0_2.c;
        b_2.A(dispatchers, "coroutineContext");
        this.preferences = new BooleanPreference("sub_key", nf.c_2.g(new PreferenceObserver(sharedPreferences, null)), sharedPreferences, dispatchers);
        // Must come after preferences is assigned, or the cache would receive null.
        this.subscriptionCache = new SubscriptionCache(this.preferences);
    }

    public final Object refresh(d_2 continuation) {
        // StateUpdater kind 0 casts its target to PurchaseStore and writes the flag only when it
        // changes.
        Object collect = new IndexedFlow(new l_2(new RefreshBlock(this.state, null)), 0).collect(new StateUpdater(this, 0), continuation);
        return collect == en.b_2.c() ? collect : z_2.a;
    }
}
