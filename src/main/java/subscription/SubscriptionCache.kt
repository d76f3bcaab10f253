package subscription

import app.prefs.BooleanPreference
import kotlinx.coroutines.flow.Flow

/**
 * The stored premium flag: its value now, and a flow of it that starts with the current value and
 * follows each change.
 */
class SubscriptionCache(@JvmField val preference: BooleanPreference) {
    fun get(): Boolean = preference.readDefault() as Boolean

    @Suppress("UNCHECKED_CAST")
    fun observe(): Flow<Boolean> = preference.changes() as Flow<Boolean>
}
