package app.settings2

import app.settings.AppPreferences
import com.google.android.gms.internal.measurement.c0_2
import kotlinx.coroutines.flow.Flow

/** The result screen's view of the remote repository: refreshEvents fires when the stored preferences change. */
class RemoteValueReader(val repo: c0_2) {
    val refreshEvents: Flow<Any?>
        get() = (repo.e as AppPreferences).preferenceFlow()
}
