package usecase

import c6.StyleStatus
import kotlinx.coroutines.flow.Flow

/**
 * The saved statuses of the styles (favourite and when), as a flow the home merges into its styles.
 */
class GetImageRemix(private val source: () -> Flow<List<StyleStatus>>) {
    constructor(store: HomeDataStore) : this(store::styleStatuses)

    operator fun invoke(): Flow<List<StyleStatus>> = source()
}
