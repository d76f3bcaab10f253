package settings

import com.google.android.gms.internal.measurement.c0_2

/**
 * One of the stored-data tasks the DI hands to PersistenceUseCase, over the store and preferences
 * pair; nothing calls it yet.
 */
class PrefsResetTask(val repo: c0_2)
