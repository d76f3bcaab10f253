package testing

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.MediaStore
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.GenerationServer

/** The stand-in generation server, as asInstalledApp starts it (the phone online, the server setting at it). */
object StandInGeneration {
    fun start() {
        generationServerUrl
    }
}

/** A photo of one colour in the phone's gallery (MediaStore), readable by the app as a user allows it. */
fun galleryPhoto(name: String, colour: Int): File {
    val context = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    val photo = File(context.getExternalFilesDir("DCIM"), name)
    photo.outputStream().use { Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.Images.Media.DATA, photo.path)
        put(MediaStore.Images.Media.DISPLAY_NAME, name)
        put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
        put(MediaStore.Images.Media.DATE_ADDED, 1L)
    })
    return photo
}

/** How many pixels of the screen satisfy [test] (an ARGB colour in, true to count it). */
fun AndroidComposeTestRule<*, *>.shownPixels(test: (Int) -> Boolean): Int {
    val screen = onAllNodes(isRoot())[0].captureToImage().asAndroidBitmap()
    val pixels = IntArray(screen.width * screen.height)
    screen.getPixels(pixels, 0, screen.width, 0, 0, screen.width, screen.height)
    return pixels.count(test)
}

/** Waits until [condition] holds; on a timeout fails with the screen's tree. */
fun AndroidComposeTestRule<*, *>.waitUntilTrue(what: String, timeoutMillis: Long = 30000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        if (System.currentTimeMillis() > end) {
            throw AssertionError("$what: not within $timeoutMillis ms; the screen:\n" + onAllNodes(isRoot())[0].printToString())
        }
        waitFor(100)
    }
}
