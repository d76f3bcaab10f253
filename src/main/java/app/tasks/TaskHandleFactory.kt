/*
 * Reads the device's pictures from MediaStore's external image collection into Media objects,
 * sorted newest first by date added and optionally narrowed by a file-name match. queryImages
 * builds the query, walks the cursor row by row and returns a plain list.
 */
package app.tasks

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.tasks.store.TaskStore
import media.Media

/** The device gallery: the pictures MediaStore lists, newest first. */
class TaskHandleFactory(
    val context: Context,
    val settings: TaskStore,
) {
    /** Every picture, or those whose file name holds nameFilter (ignoring case). */
    fun queryImages(nameFilter: String? = null): List<Media> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        )
        // With nameFilter null, both selection and selectionArgs stay null, so every image is
        // returned. With "cat", the clause is DISPLAY_NAME LIKE ? and the bound argument is %cat%,
        // which matches any name containing cat; the placeholder keeps the filter text out of the
        // SQL string.
        val selection = nameFilter?.let { "${MediaStore.Images.Media.DISPLAY_NAME} LIKE ?" }
        val selectionArgs = nameFilter?.let { arrayOf("%$it%") }
        val images = ArrayList<Media>()
        // If the resolver returns null, the use block is skipped and an empty list is returned;
        // use closes the cursor even if reading a row throws.
        context.contentResolver.query(
            collection, projection, selection, selectionArgs, "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            // getColumnIndexOrThrow throws if a column is absent, but all four columns are in the
            // projection.
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                // The item's content uri is the collection uri with this row id appended.
                val id = cursor.getLong(idColumn)
                // Null path or name values become empty strings, so every Media field is non-null.
                images.add(
                    Media(
                        id = id,
                        uri = ContentUris.withAppendedId(collection, id),
                        path = cursor.getString(dataColumn).orEmpty(),
                        name = cursor.getString(nameColumn).orEmpty(),
                        albumName = cursor.getString(bucketColumn) ?: "",
                    )
                )
            }
        }
        return images
    }
}
