// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android), which is not served here.
// It sends nothing: each tracked event and ad revenue is kept in memory so that a run can read back
// what the program reported.
package com.adjust.sdk

object Adjust {
    /** Every event tracked so far, in order. */
    @JvmField
    val trackedEvents: MutableList<AdjustEvent> = java.util.Collections.synchronizedList(mutableListOf())

    /** Every ad revenue tracked so far, in order. */
    @JvmField
    val trackedAdRevenues: MutableList<AdjustAdRevenue> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        trackedEvents.add(event)
    }

    @JvmStatic
    fun trackAdRevenue(adRevenue: AdjustAdRevenue) {
        trackedAdRevenues.add(adRevenue)
    }
}

class AdjustEvent(val eventToken: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }
}

class AdjustAdRevenue(val source: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set
    var adRevenueNetwork: String? = null
    var adRevenueUnit: String? = null
    var adRevenuePlacement: String? = null

    fun setRevenue(revenue: Double?, currency: String?) {
        this.revenue = revenue
        this.currency = currency
    }
}

class AdjustAttribution

fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution?)
}
