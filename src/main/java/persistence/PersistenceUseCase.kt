package persistence

import app.dratania.DrataNiaModel
import app.settings.AppPreferences
import app.settings2.AppPrefsTask
import cache.CacheRepository
import kotlinx.coroutines.flow.Flow
import repository.ArtGenerationDepsHolder

/**
 * The stored data the home reads, built from the DI's tasks (case 36, the ones that exist, in
 * that order): the prompt history (getSavedData) and its save (saveHistory), the stored toggles
 * of the advanced settings (readFlag(group, key) = AppPreferences.getToggleValue of the pair the
 * tasks hold), and whether gallery folders are enabled.
 */
class PersistenceUseCase(
    val history: CacheRepository,
    val saveHistory: ArtGenerationDepsHolder,
    val setGalleryFolders: (Any?) -> Any?, // DeferredRepoAction(c0_2, 2)
    val acceptPrivacyPolicy: AppPrefsTask,
    val isDisclaimerShown: AppPrefsTask
) {
    val getSavedData: () -> Flow<List<DrataNiaModel>> = { history.history() }
    val readFlag: (String, String) -> Boolean? = (acceptPrivacyPolicy.repo.e as AppPreferences)::getToggleValue
    val hasGalleryFolders: () -> Boolean = { AppPrefsTask(acceptPrivacyPolicy.repo, 0).evaluate() == true }
}
