// Stand-in for Meta Audience Network's banner view (com.facebook.android:audience-network-sdk, not
// served here): the accessor that hands a configuration change on to the view's parent class.
package com.facebook.ads

import android.content.Context
import android.content.res.Configuration
import android.widget.RelativeLayout

open class AdView(context: Context) : RelativeLayout(context) {
    companion object {
        @JvmStatic
        fun `access$001`(view: AdView?, configuration: Configuration) {
            view?.onConfigurationChanged(configuration)
        }
    }
}
