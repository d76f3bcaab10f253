/*
 * Puts repo-backed work behind one invoke. Kinds 0 and 1 run load, which wraps either the
 * HomeDataStore updates with index 4 or the AppPreferences preference flow with index 5 in an
 * IndexedFlow. Every other kind stores a Boolean under Gallery Folder.
 */
package app.settings2

import com.google.android.gms.internal.measurement.c0_2

import app.billing.store.IndexedFlow

import kotlin.coroutines.Continuation

import app.settings.AppPreferences

import usecase.HomeDataStore

import app.mirevel.AnalyticsTracker

class DeferredRepoAction(
    val repo: c0_2,
    val kind: Int,
) : (Any?) -> Any? {
    suspend fun load(): Any = when (kind) {
        0 -> IndexedFlow((repo.d as HomeDataStore).updates, 4)
        else -> IndexedFlow((repo.e as AppPreferences).preferenceFlow(), 5)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 and 1 receive the caller's continuation and run the suspending load with it
        0, 1 -> (this::load as (Continuation<Any>) -> Any?).invoke(p1 as Continuation<Any>)
        else -> {
            // Here p1 must be a Boolean, and any other value throws ClassCastException.
            val enabled = p1 as Boolean
            val prefs = repo.e as AppPreferences
            AnalyticsTracker.putPref("Gallery Folder", enabled, prefs.prefs)
            Unit
        }
    }
}
