/*
 * ViewModel whose only held state is the Analytics reference passed to its constructor, publicly
 * readable by callers.
 */
package com.renlalio.presentation.image.screens.select_style;

import google.GoogleManager;

import androidx.lifecycle.ViewModel;

import subscription.SubscriptionListener;

import analytics.Analytics;

public final class SelectStyleViewModel extends ViewModel {
   public final Analytics analytics;

   public SelectStyleViewModel(GoogleManager googleManager, SubscriptionListener subscriptionListener, Analytics analytics) {
      super();
      // Set once here; the final field cannot be reassigned later.
      this.analytics = analytics;
   }
}
