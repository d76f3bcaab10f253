package app.settings2

import com.google.android.gms.internal.measurement.c0_2

/**
 * One of the stored-data tasks the DI hands to PersistenceUseCase (kinds 0 and 1), over the same
 * store and preferences pair as AppPrefsTask; nothing calls it yet.
 */
class TogglePrefWriter(val repo: c0_2, val kind: Int)
