package usecase

import content.ProfanityFilterJob
import kotlinx.coroutines.coroutineScope

/**
 * The words a prompt may not contain, kept in SharedUiState.bannedWords: the remote profanity list
 * (the same one CheckProfanityUseCase reads).
 */
class GetBannedWords(private val profanityFilter: ProfanityFilterJob) {
    suspend operator fun invoke(): List<String> = coroutineScope { profanityFilter(this).words }
}
