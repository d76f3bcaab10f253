/*
 * Turns the repository's saved avatar tasks into AvatarItem rows for the home list. On creation it
 * launches loadAvatars three times in viewModelScope. Each run reads every task, maps it by its
 * status ordinal and replaces the whole list in itemsState, so the run that finishes last decides
 * what items shows.
 */
package com.prinolix.avatar_me.ui.screens.avatar_home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import avatarlist.AvatarItem
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.AvatarMeRepositoryImpl

class AvatarHomeViewModel(
    private val repository: AvatarMeRepositoryImpl
) : ViewModel() {

    private val itemsState = MutableStateFlow<List<AvatarItem>>(emptyList())
    val items: StateFlow<List<AvatarItem>> = itemsState

    init {
        viewModelScope.launch {
            loadAvatars()
        }
        viewModelScope.launch {
            loadAvatars()
        }
        viewModelScope.launch {
            loadAvatars()
        }
    }

    private suspend fun loadAvatars() {
        // Branches on the position of the task's status in its enum
        itemsState.value = repository.avatarRepository.loadAvatars().map {
            // Ordinal 2 yields Processing with isError true. Ordinals other than 2, 3 and 4 also
            // yield Processing, but the same check then gives isError false.
            when (it.task.status.ordinal) {
                2 -> AvatarItem.Processing(
                    taskId = it.task.id,
                    status = formatTimeLeft(it.task.createdAt),
                    isError = it.task.status.ordinal == 2
                )

                // Needs at least one image, since images[0] throws on an empty list. A task with
                // batchCount 4 and batchSize 10 shows "40 Avatars".
                3 -> AvatarItem.Completed(
                    taskId = it.task.id,
                    title = it.task.title,
                    avatars = "${it.task.batchCount * it.task.batchSize} Avatars",
                    imagePath = it.images[0].path
                )

                4 -> AvatarItem.Failed(taskId = it.task.id)
                else -> AvatarItem.Processing(
                    taskId = it.task.id,
                    status = formatTimeLeft(it.task.createdAt),
                    isError = it.task.status.ordinal == 2
                )
            }
        }
    }

    // Minutes left of an estimated 20-minute run, counted from the task's start time
    private fun formatTimeLeft(createdAt: Long): String {
        val instant = Instant.ofEpochMilli(createdAt)
        // Minutes come from integer division, so a task started 299 seconds ago gives 20 - 4 = 16.
        // From 19 minutes on, the result is under 2 and the longer-than-expected text is returned
        // instead.
        val minutesLeft = 20 - (Instant.now().epochSecond - instant.epochSecond) / 60
        return if (minutesLeft < 2L) "Taking slightly longer than expected" else "$minutesLeft minutes left"
    }
}
