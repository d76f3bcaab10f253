/*
 * Stands in for the device gallery so that tests can read photos from it. putPhotos registers
 * TestMediaProvider under MediaStore's authority, writes one PNG per name into the cache directory
 * and inserts a row for each through the content resolver. The provider keeps its rows in memory,
 * and a row's id is its 1-based position in the list. openFile and update look a row up by id
 * minus one, and query filters on the display name.
 */
package testing

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import java.io.File

/** The device gallery's images table, as MediaStore's provider keeps it (Robolectric has none). */
class TestMediaProvider : ContentProvider() {
    /**
     * Row n has _ID n. delete removes nothing, so positions never shift and every id handed out
     * keeps pointing at its own row.
     */
    private val rows = ArrayList<ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Ids are one more than the current row count, so the first insert gets id 1 and the third
        // gets id 3.
        val id = rows.size + 1L
        val row = ContentValues(values).apply { put(MediaStore.Images.Media._ID, id) }
        // A picture the app saves gets its file from the provider.
        if (row.getAsString(MediaStore.Images.Media.DATA) == null) row.put(MediaStore.Images.Media.DATA, File(context!!.cacheDir, "media-$id").path)
        rows.add(row)
        // The returned uri ends in the new id, which openFile and update parse back.
        return ContentUris.withAppendedId(uri, id)
    }
    /**
     * For a uri ending in /3, this opens the file named in the DATA column of rows[2], with the
     * mode string turned into ParcelFileDescriptor flags.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(rows[ContentUris.parseId(uri).toInt() - 1].getAsString(MediaStore.Images.Media.DATA)), ParcelFileDescriptor.parseMode(mode))
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // The cursor's columns are the projection, in the caller's order, so a query needs a
        // non-null projection.
        val cursor = MatrixCursor(projection)
        // Only the first selection argument is used, and the selection text is ignored. For
        // example, "%fox%" becomes "fox" and matches "Red_Fox.png", because the match is a
        // case-insensitive contains.
        val filter = args?.firstOrNull()?.trim('%')
        rows.filter { filter == null || it.getAsString(MediaStore.Images.Media.DISPLAY_NAME).contains(filter, true) }
            .forEach { row -> cursor.addRow(projection!!.map { row.get(it) }) }
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        // Merges the new values into the stored row and always reports one row changed.
        rows[ContentUris.parseId(uri).toInt() - 1].putAll(values)
        return 1
    }
}

/** Puts one-colour PNG photos into the device gallery's "Camera" album, as a phone keeps them; returns their files. */
fun putPhotos(vararg photos: Pair<String, Int>, width: Int = 40, height: Int = 30): List<File> {
    val context = ApplicationProvider.getApplicationContext<Application>()
    Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
    return photos.map { (name, color) ->
        val file = File(context.cacheDir, name)
        // Fills a width × height bitmap with the single colour and writes it as PNG.
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, file.path)
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
            // Every photo gets the same DATE_ADDED, so no photo is newer than another.
            put(MediaStore.Images.Media.DATE_ADDED, 1L)
        })
        file
    }
}
