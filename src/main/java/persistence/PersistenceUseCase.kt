package persistence

import app.dratania.DrataNiaModel
import app.settings.AppPreferences
import app.settings2.AppPrefsTask
import app.settings2.DeferredRepoAction
import app.settings2.TogglePrefWriter
import settings.PrefsResetTask
import usecase.ImageDataUseCase
import cache.CacheRepository
import kotlinx.coroutines.flow.Flow
import repository.ArtGenerationDepsHolder

/**
 * The stored data the home reads, built from the DI's tasks (case 36, in that order): the prompt history (getSavedData) and its save (saveHistory), the stored toggles
 * of the advanced settings (readFlag(group, key) = AppPreferences.getToggleValue of the pair the
 * tasks hold; toggleFlag(group, key) turns one over), and whether gallery folders are enabled.
 */
class PersistenceUseCase(
    val history: CacheRepository,
    val saveHistory: ArtGenerationDepsHolder,
    val cacheTask1: CacheRepository,
    val imageDataTask: ImageDataUseCase,
    val toggleWriter0: TogglePrefWriter,
    val prefsTask0: AppPrefsTask,
    val deferredAction0: DeferredRepoAction,
    val deferredAction1: DeferredRepoAction,
    val prefsTask1: AppPrefsTask,
    val prefsTask2: AppPrefsTask,
    val prefsTask3: AppPrefsTask,
    val prefsTask4: AppPrefsTask,
    val prefsTask7: AppPrefsTask,
    val setGalleryFolders: (Any?) -> Any?, // DeferredRepoAction(c0_2, 2)
    val prefsReset: PrefsResetTask,
    val toggleWriter1: TogglePrefWriter,
    val acceptPrivacyPolicy: AppPrefsTask,
    val isDisclaimerShown: AppPrefsTask
) {
    val getSavedData: () -> Flow<List<DrataNiaModel>> = { history.history() }
    val readFlag: (String, String) -> Boolean? = (acceptPrivacyPolicy.repo.e as AppPreferences)::getToggleValue
    val toggleFlag: (String, String) -> Unit = toggleWriter0
    val hasGalleryFolders: () -> Boolean = { AppPrefsTask(acceptPrivacyPolicy.repo, 0).evaluate() == true }
}
