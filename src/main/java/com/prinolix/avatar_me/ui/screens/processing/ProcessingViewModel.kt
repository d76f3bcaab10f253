package com.prinolix.avatar_me.ui.screens.processing

import androidx.lifecycle.ViewModel
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import processingstate.ProcessingState
import repository.AvatarMeRepositoryImpl

class ProcessingViewModel(
    private val repository: AvatarMeRepositoryImpl
) : ViewModel() {

    private val stateFlow = MutableStateFlow<ProcessingState>(ProcessingState.Loading)
    val state: StateFlow<ProcessingState> = stateFlow

    /**
     * Publishes the task's state and then calls itself every two seconds. It returns once the task
     * is done, or stops earlier when the calling coroutine is cancelled.
     */
    tailrec suspend fun loadData(taskId: String) {
        val task = repository.avatarRepository.loadTask(taskId)
        // title holds createdAt in epoch milliseconds, and avatars is the image count, e.g. 3 × 4
        // = 12.
        val (title, avatars) = task.run { this.createdAt to this.batchCount * this.batchSize }
        val timeLeft = Instant.ofEpochMilli(title)
        val timeTaken = Instant.now().epochSecond.minus(timeLeft.epochSecond) / 60
        val timeRemaining = 20 - timeTaken

        // The cutoff here is under 1 minute, including overdue tasks, not the 2 used on the home
        // screen.
        val (runTime, message) = if (timeRemaining < 1)
            "Less than a minute left" to "This may take a little longer than expected due to server load. We’ll notify you when it’s done, feel free to close the app."
        else
            "$timeRemaining minutes" to "When it’s finished, you’ll get $avatars images generated for you. Feel free to close the app."
        // isDone is true only for status ordinal 3.
        stateFlow.value = ProcessingState.Loaded(
            taskId = taskId,
            runTime = runTime,
            message = message,
            isDone = task.status.ordinal == 3
        )
        // Poll the task again after two seconds
        if (task.status.ordinal == 3) return
        delay(2_000L)
        loadData(taskId)
    }
}
