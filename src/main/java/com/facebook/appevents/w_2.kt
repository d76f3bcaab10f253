package com.facebook.appevents

import com.facebook.internal.AttributionIdentifiers

/**
 * The app events of one access token and app id waiting to be sent, with the device's attribution
 * ids and anonymous id (app.adapter.MultiAdapter kind 8 keeps one per AccessTokenAppIdPair):
 * a(event) adds one, c() counts them.
 */
class w_2(val attributionIdentifiers: AttributionIdentifiers, val anonymousAppDeviceGUID: String) {
    private val accumulatedEvents = ArrayList<AppEvent>()

    @Synchronized
    fun a(event: AppEvent) {
        accumulatedEvents.add(event)
    }

    @Synchronized
    fun c(): Int = accumulatedEvents.size
}
