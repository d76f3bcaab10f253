package usecase

import content.ProfanityFilterJob
import kotlinx.coroutines.coroutineScope

/**
 * Whether a prompt contains a word of the profanity list (compared by whole words, ignoring case).
 */
class CheckProfanityUseCase(private val profanityFilter: ProfanityFilterJob) {
    suspend operator fun invoke(prompt: String): Boolean = coroutineScope {
        val words = profanityFilter(this).words.map { it.lowercase() }.toSet()
        prompt.lowercase().split(Regex("\\W+")).any { it in words }
    }
}
