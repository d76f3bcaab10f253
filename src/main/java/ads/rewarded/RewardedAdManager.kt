/*
 * Holds rewarded ad units as untyped pairs of an ad unit ID and a stack of RewardedAd, and starts
 * a load for the entry at index 4 as soon as it is built. loadAd unpacks the entry for a level and
 * passes the manager, context, level and that stack to RewardedAdRetryCallback.
 */
package ads.rewarded

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.ArrayList
import java.util.Stack

class RewardedAdManager (context: Context) {

    /**
     * Each entry is a two-element list with the ID string at index 0 and the stack at index 1, and
     * loadAd casts by these positions, so the order must stay.
     */
    var adUnits: ArrayList<Any>? = ArrayList<Any>()

    init {

        // Create all the rewarded ad units iD.
        adUnits!!.add(0, arrayListOf("ca-app-pub-0000000000000000/0000000001", Stack<RewardedAd>()))
        adUnits!!.add(1, arrayListOf("ca-app-pub-0000000000000000/0000000002", Stack<RewardedAd>()))
        adUnits!!.add(2, arrayListOf("ca-app-pub-0000000000000000/0000000003", Stack<RewardedAd>()))
        adUnits!!.add(3, arrayListOf("ca-app-pub-0000000000000000/0000000004", Stack<RewardedAd>()))
        adUnits!!.add(4, arrayListOf("ca-app-pub-0000000000000000/0000000005", Stack<RewardedAd>()))

        // Initiate rewarded ad fetch request.
        loadAd(4, context)

    }

    fun loadAd(level: Int, context: Context?) {

        // With five entries, levels 0 to 4 start a load, while -1 or 5 return without a request.
        if (level < 0) {
            return
        } else if (adUnits!!.size <= level) {
            return
        }

        with(adUnits!![level] as ArrayList<*>) {
            val adUnitID = this[0] as String
            val adUnitStack = this[1] as Stack<RewardedAd>
            val adRequest = AdRequest.Builder().build()

            RewardedAd.load(
                context!!,
                adUnitID,
                adRequest,
                RewardedAdRetryCallback(
                    this@RewardedAdManager,
                    context,
                    level,
                    adUnitStack
                )
            )
        }

    }

}
