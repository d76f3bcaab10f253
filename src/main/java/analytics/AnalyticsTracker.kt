package analytics

import android.content.Context
import app.analytics2.AnalyticsEvent2
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Hands each event, its name and its parameters, to Firebase Analytics.
 */
class AnalyticsTracker(context: Context) {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun track(event: AnalyticsEvent2) {
        firebaseAnalytics.logEvent(event.name, event.params)
    }
}
