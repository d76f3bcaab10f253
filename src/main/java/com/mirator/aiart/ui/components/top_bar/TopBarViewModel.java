/*
 * Keeps the SubscriptionListener it is built with for the ViewModel's lifetime and exposes it as a
 * field that is never reassigned.
 */
package com.mirator.aiart.ui.components.top_bar;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import subscription.SubscriptionListener;

@StabilityInferred(parameters = 0)
public final class TopBarViewModel extends ViewModel {
    public final SubscriptionListener subscriptionListener;

    /**
     * The listener is stored as given, with no null check.
     */
    public TopBarViewModel(SubscriptionListener subscriptionListener) {
        this.subscriptionListener = subscriptionListener;
    }
}
