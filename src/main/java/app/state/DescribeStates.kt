package app.state

/**
 * States that DescribeImageCoroutine sends while a photo is turned into a prompt.
 */
sealed interface LoadStatus {
    data object Loading : LoadStatus
    data object Idle : LoadStatus
}

data class ArtFailure(val message: String)

/** text is the prompt the server wrote for the photo. */
data class ImageDescription(val text: String?)
