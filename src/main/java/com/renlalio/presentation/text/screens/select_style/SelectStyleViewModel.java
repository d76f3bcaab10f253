/*
 * ViewModel holding just the Analytics instance it receives on construction, exposed as a public
 * final field.
 */
package com.renlalio.presentation.text.screens.select_style;

import google.GoogleManager;

import androidx.lifecycle.ViewModel;

import subscription.SubscriptionListener;

import analytics.Analytics;

public final class SelectStyleViewModel extends ViewModel {
   public final Analytics analytics;

   public SelectStyleViewModel(GoogleManager googleManager, SubscriptionListener subscriptionListener, Analytics analytics) {
      super();
      // The only assignment; the field stays fixed for the ViewModel's lifetime.
      this.analytics = analytics;
   }
}
