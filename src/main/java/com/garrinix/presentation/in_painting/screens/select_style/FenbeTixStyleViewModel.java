/*
 * ViewModel whose only state is an Analytics reference, fixed at construction and read directly by
 * callers.
 */
package com.garrinix.presentation.in_painting.screens.select_style;

import google.GoogleManager;

import androidx.lifecycle.ViewModel;

import subscription.SubscriptionListener;

import analytics.Analytics;

public final class FenbeTixStyleViewModel extends ViewModel {
   public final Analytics analytics;

   public FenbeTixStyleViewModel(GoogleManager googleManager, SubscriptionListener subscriptionListener, Analytics analytics) {
      super();
      // Assigned once here; being final, the field never changes afterward.
      this.analytics = analytics;
   }
}
