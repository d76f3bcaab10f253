package vyro.ai.localization.presentation.screen

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language.CurrentLocaleLoader
import app.language.LanguageSettingsUiState
import app.language2.LanguageListFunction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import languages.LanguageOption

class LanguageSettingsViewModel(
    val repository: LanguageListFunction,
    val analytics: AnalyticsTracker,
) : ViewModel() {

    val uiState = MutableStateFlow(LanguageSettingsUiState(emptyList<LanguageOption>(), 0))
    val uiStateReadOnly = uiState


    init {
        // The list is in place before the app's current language is selected in it.
        viewModelScope.launch {
            loadLanguages()
            CurrentLocaleLoader(this@LanguageSettingsViewModel, null).invoke(this, null)
        }

    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadLanguages() {
        // The provider is a compiled suspend function: it takes the continuation and returns the
        // list without suspending.
        val languages = suspendCoroutineUninterceptedOrReturn<Any?> { repository.invoke(it) } as List<LanguageOption>
        uiState.value = LanguageSettingsUiState(languages, uiState.value.selectedLanguageIndex)
    }

    /**
     * This is an exact, case-sensitive match on the language name. An empty or unmatched query
     * selects no language.
     */
    fun filterLanguages(query: String) {
        // Retry until the state was replaced without a concurrent change in between
        do {
            val state = uiState.value
            val updated = LanguageSettingsUiState(
                state.languages,
                state.languages.indexOfFirst { (it as LanguageOption).name == query }
            )
        } while (!uiState.compareAndSet(state, updated))
    }

    /** Selects the language whose code is the given language part of a tag ("en"). */
    fun selectLanguage(code: String) {
        val state = uiState.value
        uiState.value = LanguageSettingsUiState(
            state.languages,
            state.languages.indexOfFirst { (it as LanguageOption).code.tag == code }
        )
    }

}
