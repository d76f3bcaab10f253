// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which is not served here.
// It sends nothing: each event and user property is kept in memory so that a run can read back what
// the program sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** Every event logged so far, in order: its name and its parameters. */
        @JvmField
        val loggedEvents: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(mutableListOf())

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
