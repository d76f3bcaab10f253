/*
 * Callable wrapper that runs the repository's search service for one fixed tag.
 */
package gallery.repository

class TagFetchLambda(
    val repository: ImageRepository,
    val tag: String
) {
    suspend operator fun invoke() = repository.tagService.searchImages(tag)
}
