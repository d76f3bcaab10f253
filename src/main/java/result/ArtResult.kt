package result

/**
 * What one generation request ends in, as SharedViewModel.generate dispatches it.
 */
sealed interface ArtResult

/** data is the saved image's Uri (or the list a batch produced). */
data class ArtSuccess(val data: Any?) : ArtResult

data class ArtError(val message: String) : ArtResult

/** No network for a user without a subscription. */
data object ArtUnavailable : ArtResult

data object ArtCanceled : ArtResult

data object EventIdle : ArtResult

/**
 * A generation that throws returns its exception as a Result failure, not as an ArtResult;
 * SharedViewModel.generate takes that as an error.
 */
fun Any?.asArtResult(): ArtResult = this as? ArtResult ?: ArtError("Error generating art from prompt")
