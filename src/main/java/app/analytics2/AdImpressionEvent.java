/*
 * Builds an Ad_Impression event whose parameters hold the given string under the ad_provider key.
 */
package app.analytics2;

import unnamed.ComposeHelpers;

public final class AdImpressionEvent extends AnalyticsEvent2 {
    public AdImpressionEvent(String s) {
        super("Ad_Impression", ComposeHelpers.bundleOf("ad_provider", s));
    }
}
