package repository

/**
 * Counts one more generation of a model against its daily limit.
 */
class ArtCountUpdater(private val repository: LimitGenerationRepository) {
    suspend operator fun invoke(modelId: Int) {
        repository.incrementLimitCount(modelId)
    }
}
