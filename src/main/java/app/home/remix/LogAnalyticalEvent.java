/*
 * Home event that carries one analytics event and is compared by that payload.
 */
package app.home.remix;

import app.home.actions.HomeEvent;

import app.analytics2.AnalyticsEvent2;

import kotlin.jvm.internal.Intrinsics;

public final class LogAnalyticalEvent extends HomeEvent {
  public final AnalyticsEvent2 analytics;

  public LogAnalyticalEvent(AnalyticsEvent2 analytics) {
    this.analytics = analytics;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LogAnalyticalEvent)) return false;
    LogAnalyticalEvent that = (LogAnalyticalEvent) o;
    // areEqual compares through equals and also treats two null payloads as equal.
    if (!Intrinsics.areEqual(analytics, that.analytics)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The hash comes straight from the payload, so equal events share a hash.
    return analytics.hashCode();
  }

  @Override
  public String toString() {
    return "LogAnalyticalEvent(analytics=" + analytics + ")";
  }
}
