/*
 * Validates a username as it is typed and asks whether it is free, exposing the status through a
 * StateFlow. Each UsernameChanged runs cheap local checks first. Only input that passes them
 * starts an availability lookup, and starting one cancels the lookup made for earlier input.
 * Submission is handed to submitUsername on the IO dispatcher.
 */
package com.prinolix.profile.presentation.profile.edit.username

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bl.Invoker
import com.prinolix.profile.R
import e5.UsernameEditEvent
import el.UsernameValidator
import go.UsernameChanged
import go.UsernameEditState
import go.UsernameSubmitted
import app.logging.AdDebug as Logger
import app.logging.AppLogger as Logging
import java.util.regex.Pattern
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ll.UsernameAvailable
import ll.UsernameChecking
import ll.UsernameEmpty
import ll.UsernameError

class UsernameEditViewModel(
    private val repository: Invoker,
    private val validator: UsernameValidator,
    private val availabilityChecker: Invoker,
) : ViewModel() {
    private val state = MutableStateFlow(UsernameEditState(UsernameEmpty, false, false, false, false))
    val uiState = state.asStateFlow()
    /**
     * Holds the latest availability lookup so that the next keystroke can cancel it.
     */
    private var checkJob: Deferred<Unit>? = null

    init {
        viewModelScope.async(Dispatchers.IO) { uiState.observeUsername(state, validator, availabilityChecker, viewModelScope) }
    }

    private suspend fun checkAvailability(input: String) {
        val control = availabilityChecker(input)
        Logging.tag("tester")
        Logger.log()
        // A true answer from the checker marks the name as available. False maps to the
        // already-taken error for that same input.
        state.update { it.copy(status = if (control) UsernameAvailable(input) else UsernameError(input, R.string.username_already_taken)) }
    }

    fun onEvent(event: UsernameEditEvent) {
        when (event) {
            is UsernameChanged -> {
                state.update {
                    val stat = event.username
                    checkJob?.cancel()
                    // The checks run in order: empty, then a length of 3 to 16, then a pattern
                    // that allows only lowercase letters, digits, dot and underscore. For example,
                    // "Ab" fails on length before case is checked, and "Abc" fails the pattern.
                    val newStatus = when {
                        stat.isEmpty() ->  UsernameEmpty
                        stat.length !in 3..16 -> UsernameError(stat, R.string.username_length_err)
                        !Pattern.compile("^[._a-z0-9]*$").matcher(stat).matches() -> UsernameError(stat, R.string.username_invalid_err)
                        else -> {
                            val status = UsernameChecking(stat)
                            checkJob?.cancel()
                            // The status is set to checking at once, and checkAvailability
                            // replaces it when the lookup returns.
                            checkJob = viewModelScope.async { checkAvailability(stat) }
                            status
                        }
                    }
                    it.copy(status = newStatus, isChecking = false)
                }
            }
            is UsernameSubmitted -> {
                viewModelScope.async(Dispatchers.IO) { uiState.submitUsername(state, repository) }
            }
        }
    }
}
