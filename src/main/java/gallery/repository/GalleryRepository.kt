package gallery.repository

import app.data.Resource
import app.gallery.batch.LorbeRioItem
import app.gallery.select.SelectableGalleryItem
import app.tasks.TaskHandleFactory
import media.Media

/**
 * The device gallery as albums. The default album (source.settings.defaultKey) holds every picture
 * and comes first, selected; the others follow by name.
 */
class GalleryRepository(val source: TaskHandleFactory) {

    /** Fails with SecurityException while the gallery permission is not granted. */
    fun getFolders(): Resource<List<SelectableGalleryItem>> {
        val images = source.queryImages()
        val defaultKey = source.settings.defaultKey
        val albums = ArrayList<SelectableGalleryItem>()
        albums.add(SelectableGalleryItem(LorbeRioItem(defaultKey, images.firstOrNull()?.uri, images), true))
        images.groupBy { it.albumName }.toSortedMap().forEach { (name, items) ->
            albums.add(SelectableGalleryItem(LorbeRioItem(name, items.first().uri, items), false))
        }
        return Resource.Success(albums)
    }

    /** The pictures whose file name holds the query. */
    fun search(query: String): List<Media> = source.queryImages(query)
}
