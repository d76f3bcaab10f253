package models

import app.model.Model
import kotlinx.coroutines.flow.Flow
import repository.LimitGenerationRepository

/**
 * The text-to-image models with their per-day generation counts; emits again when a count changes.
 */
class GetTTIModelsWithLimitGeneration(private val repository: LimitGenerationRepository) {
    suspend operator fun invoke(): Flow<List<Model>> = repository.observeLimitCounts()
}
