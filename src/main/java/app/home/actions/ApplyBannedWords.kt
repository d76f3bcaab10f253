package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * Loads the banned words list and folds it into the current UI state.
 */
suspend fun applyBannedWords(vm: SharedViewModel) {
    val bannedWords = vm.getBannedWords.invoke()
    // Copies the current state, replacing only bannedWords and keeping every other field.
    vm.updateUiState(vm.uiState.value.copy(bannedWords = bannedWords))
}
