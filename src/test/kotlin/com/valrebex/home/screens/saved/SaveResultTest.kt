package com.valrebex.home.screens.saved

import android.graphics.BitmapFactory
import android.content.ContentUris
import android.provider.MediaStore
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import com.mirator.aiart.ui.activity.ImagineActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testing.asInstalledApp
import testing.dumpOnFailure
import testing.generateFromHome
import testing.waitFor
import testing.waitUntilShown
import java.io.ByteArrayOutputStream

/** J7: from the start, a generated result is saved through the saved screen into MediaStore and read back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SaveResultTest {
    val rule = createAndroidComposeRule<ImagineActivity>(StandardTestDispatcher())

    @get:Rule
    val host = asInstalledApp(rule)

    @Test
    fun aResultIsSavedToTheGallery() = rule.dumpOnFailure {
        rule.generateFromHome("a lighthouse in the fog")
        // Robolectric's MediaStore keeps what the app inserts; the saved image's bytes land in this stream.
        val resolver = shadowOf(rule.activity.contentResolver)
        val saved = ByteArrayOutputStream()
        resolver.setNextDatabaseIdForInserts(1)
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        rule.onNode(hasContentDescription("Save"), useUnmergedTree = true).performTouchInput { longClick() }
        rule.waitUntilShown("Saved to your gallery")
        rule.waitFor(3000)
        val values = resolver.insertStatements.single().contentValues
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertEquals("Pictures/Imagine/", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertNotNull(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()))
    }
}
