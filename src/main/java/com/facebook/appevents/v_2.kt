package com.facebook.appevents

/** App events kept on disk, by access token and app id (app.adapter.MultiAdapter.dispatchAppEvents reads c). */
class v_2 {
    @JvmField val c = HashMap<AccessTokenAppIdPair, MutableList<AppEvent>>()
}
