package repository

import app.model.Model
import kotlinx.coroutines.flow.Flow

/**
 * The per-day generation counts of the text-to-image models (LimitGenerationRepositoryImpl).
 */
interface LimitGenerationRepository {
    suspend fun observeLimitCounts(): Flow<List<Model>>

    suspend fun incrementLimitCount(modelId: Int)
}
